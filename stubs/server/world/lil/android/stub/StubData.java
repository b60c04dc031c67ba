// Stand-in for the app's API server's storage: the in-memory records of the stand-in server
// (StubServer), seeded from seed.json beside this file. Not part of the app.
package world.lil.android.stub;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** The server's records. Field names are those of seed.json; unlisted fields start empty. */
class StubData {
    static class User {
        String uid, username, name, mobile, password, avatar, hostId;
        String wechatUid, wechatName, weiboUid, weiboName, clientId;
        long notifFlag = 0x7F;
        Set<String> follows = new HashSet<>();
        Map<Long, Long> collects = new HashMap<>(); // video id -> collect id
        Map<Long, Integer> marks = new HashMap<>(); // video id -> percent watched
    }

    static class Host {
        String id, uid, name, username, brief, avatar, jid;
    }

    static class Video {
        long id;
        int episode;
        String title, brief, duration, time, url, hdUrl;
        long hits;
        transient Series series;
        transient Date date;
    }

    static class Series {
        String id, hostId, title, brief, logo, poster;
        List<Video> videos = new ArrayList<>();
    }

    static class Choice {
        int id, count;
        String content;
    }

    static class Qa {
        int id, type;
        String title, content, date, video;
        boolean history;
        List<String> pics = new ArrayList<>();
        List<Choice> choices = new ArrayList<>();
        Map<String, Integer> votes = new HashMap<>();
    }

    static class Comment {
        long id, videoId, to;
        int qaId, star, choice;
        String uid, content, time;
        long up, down;
        Map<String, Integer> votes = new HashMap<>();
    }

    static class Note {
        long nid, commentId;
        int type;
        String forUid, byUid, text, time;
        boolean read;
    }

    static class Version {
        String no, url, desc;
        int deltaHour;
    }

    List<User> users = new ArrayList<>();
    List<Host> hosts = new ArrayList<>();
    List<Series> series = new ArrayList<>();
    List<Qa> questions = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Note> notes = new ArrayList<>();
    List<String> hotKeywords = new ArrayList<>();
    Version version = new Version();

    // state made while running
    transient Map<String, Integer> searches;
    transient long nextId;

    static StubData load(String resource) {
        InputStream in = StubData.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("seed not found: " + resource);
        }
        StubData data;
        try {
            data = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), StubData.class);
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("seed unreadable: " + resource, e);
        }
        data.searches = new LinkedHashMap<>();
        long max = 0;
        for (Series s : data.series) {
            for (Video v : s.videos) {
                v.series = s;
                v.date = parseTime(v.time);
                max = Math.max(max, v.id);
            }
        }
        for (Comment c : data.comments) {
            max = Math.max(max, c.id);
        }
        for (Note n : data.notes) {
            max = Math.max(max, n.nid);
        }
        data.nextId = max + 1;
        return data;
    }

    static Date parseTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    static String formatTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    long newId() {
        return nextId++;
    }

    User userById(String uid) {
        for (User u : users) {
            if (u.uid.equals(uid)) return u;
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    Host host(String id) {
        for (Host h : hosts) {
            if (h.id.equals(id) || (h.jid != null && h.jid.equals(id))) return h;
        }
        return null;
    }

    Host hostOfUser(String uid) {
        for (Host h : hosts) {
            if (uid != null && uid.equals(h.uid)) return h;
        }
        return null;
    }

    Series series(String id) {
        for (Series s : series) {
            if (s.id.equals(id)) return s;
        }
        return null;
    }

    Video video(long id) {
        for (Series s : series) {
            for (Video v : s.videos) {
                if (v.id == id) return v;
            }
        }
        return null;
    }

    /** Every video, newest first. */
    List<Video> videos() {
        List<Video> all = new ArrayList<>();
        for (Series s : series) {
            all.addAll(s.videos);
        }
        all.sort((a, b) -> b.date.compareTo(a.date) != 0 ? b.date.compareTo(a.date) : Long.compare(b.id, a.id));
        return all;
    }

    Qa question(int id) {
        for (Qa q : questions) {
            if (q.id == id) return q;
        }
        return null;
    }

    Comment comment(long id) {
        for (Comment c : comments) {
            if (c.id == id) return c;
        }
        return null;
    }

    Choice choice(Qa q, int id) {
        for (Choice c : q.choices) {
            if (c.id == id) return c;
        }
        return null;
    }
}
