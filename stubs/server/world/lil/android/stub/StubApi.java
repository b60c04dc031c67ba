// Stand-in for the app's API server's logic: answers each path of the app's ApiServiceInterface
// from StubData, in the app's own response classes written through the app's Gson setup
// (DateTypeAdapter for dates). Not part of the app.
package world.lil.android.stub;

import com.google.gson.FieldAttributes;
import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToLongFunction;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import world.lil.android.data.item.*;
import world.lil.android.data.response.*;
import world.lil.android.data.signing.DateTypeAdapter;
import world.lil.android.stub.StubData.*;

/** The endpoints. Every call runs under the lock of this object. */
class StubApi {
    static final int TOKEN_INVALID = 9;
    static final int REPLY = 8, UPVOTE = 9, MENTIONED = 10, OFFICIAL = 11;

    private final StubData data;
    private final StubServer server;
    private final Gson gson;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // the codes still open
    private final Map<String, String> sent = new HashMap<>(); // the last code sent to each number
    private final Set<String> verified = new HashSet<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final byte[] uploadSecret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final Random random = new Random();
    private List<String> ipTable;

    /** A failed call: its status code and text. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String text) {
            super(text);
            this.code = code;
        }
    }

    static class Upload {
        final int code;
        final String json;

        Upload(int code, String json) {
            this.code = code;
            this.json = json;
        }
    }

    StubApi(StubData data, StubServer server) {
        this.data = data;
        this.server = server;
        // the app's Gson setup (main/di/MainModule), less the vote-state subject CommentItem keeps
        gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaredClass().getName().startsWith("rx.");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();
    }

    String ok() {
        return gson.toJson(new BaseResponse());
    }

    synchronized String call(String path, Map<String, String> p) {
        BaseResponse r;
        try {
            r = dispatch(path, p);
            if (r == null) return null;
        } catch (Fail f) {
            r = new BaseResponse();
            r.statusCode = f.code;
            r.status = f.getMessage();
        }
        if (r instanceof NotificationListResponse) return notificationsJson((NotificationListResponse) r);
        return gson.toJson(r);
    }

    private BaseResponse dispatch(String path, Map<String, String> p) {
        switch (path) {
            case "/video/v2/getlist": return videoList(p, null);
            case "/video/getfollowlist": return videoList(p, auth(p));
            case "/video/videobrief/getlist": return seriesVideos(p);
            case "/video/getdetail": return videoDetail(p);
            case "/video/getcollectlist": return collected(p);
            case "/video/collect": return collect(p, true);
            case "/video/uncollect": return collect(p, false);
            case "/video/mark": return mark(p);
            case "/journalists/getprofile": return hostProfile(p);
            case "/journalists/getvideos": return hostVideos(p);
            case "/journalists/getcomments": return hostComments(p);
            case "/followship/follow": return follow(p, true);
            case "/followship/unfollow": return follow(p, false);
            case "/followship/getfollowees": return followees(p);
            case "/comment/getcommentbyids": return commentsByIds(p);
            case "/comment/getlistbyuser": return userComments(p);
            case "/comment/post": return postComment(p);
            case "/comment/reply": return postReply(p);
            case "/comment/destroy": return destroyComment(p);
            case "/comment/vote": return voteComment(p);
            case "/comment/getscore": return score(p);
            case "/comment/getqareplylist": return qaReplies(p);
            case "/qa/questions": return questions(p, false);
            case "/qa/history": return questions(p, true);
            case "/qa/refresh": return refreshQuestion(p);
            case "/qa/votechoice": return voteChoice(p);
            case "/account/getqalist": return userAnswers(p);
            case "/notification/getlist": return notifications(p);
            case "/notification/unreadcnt": return unreadCount(p);
            case "/account/changenotif": return changeNotif(p);
            case "/search/search": return search(p);
            case "/search/suggest": return suggest(p);
            case "/account/requestsns": return requestCode(p);
            case "/account/checkvcode": return checkCode(p);
            case "/account/register": return register(p);
            case "/account/login": return login(p);
            case "/account/loginfromthird": return loginFromThird(p);
            case "/account/bindthirdaccount": return bindThird(p);
            case "/account/updateusername": return updateUsername(p);
            case "/account/updatemobile": return updateMobile(p);
            case "/account/updateuserpsd": return resetPassword(p);
            case "/account/update": return updateAccount(p);
            case "/account/qiniutoken": return imageToken(p);
            case "/account/changeheadpic": return changeHeadPic(p);
            case "/account/profile": return profile(p);
            case "/account/setclientid": return setClientId(p);
            case "/checkversion": return checkVersion(p);
            case "/getproxyips": return proxyIps(p);
            default: return null;
        }
    }

    // ---- helpers ----

    /** The caller by its access token; an unknown token fails with TOKEN_INVALID. */
    private User auth(Map<String, String> p) {
        User user = optionalAuth(p);
        if (user == null) throw new Fail(TOKEN_INVALID, "invalid token");
        return user;
    }

    /** The caller, or null for a call without a token; an unknown token still fails. */
    private User optionalAuth(Map<String, String> p) {
        String token = p.get("access_token");
        if (token == null || token.isEmpty()) return null;
        String uid = tokens.get(token);
        User user = uid != null ? data.userById(uid) : null;
        if (user == null) throw new Fail(TOKEN_INVALID, "invalid token");
        return user;
    }

    private static String need(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.isEmpty()) throw new Fail(1, "missing " + name);
        return value;
    }

    private static long num(Map<String, String> p, String name, long fallback) {
        try {
            return Long.parseLong(p.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static <T> List<T> page(List<T> newestFirst, ToLongFunction<T> key, Map<String, String> p) {
        return page(newestFirst, key, num(p, "startID", -1), num(p, "count", 20));
    }

    /** Items after the cursor: those whose key is below startId (all when startId <= 0), count at most. */
    private static <T> List<T> page(List<T> newestFirst, ToLongFunction<T> key, long startId, long count) {
        List<T> out = new ArrayList<>();
        if (count <= 0) count = 20;
        for (T item : newestFirst) {
            if (out.size() >= count) break;
            if (startId <= 0 || key.applyAsLong(item) < startId) out.add(item);
        }
        return out;
    }



    private String validUid(User u) {
        return u.mobile != null && !u.mobile.isEmpty() ? u.mobile : u.uid;
    }

    // ---- conversions to the app's classes ----

    /** Seed addresses name this server as {base}. */
    private String url(String address) {
        return address != null ? address.replace("{base}", server.baseUrl()) : null;
    }

    private VideoDataItem item(Video v, User viewer) {
        VideoDataItem item = new VideoDataItem();
        Series s = v.series;
        Host h = data.host(s.hostId);
        item.id = v.id;
        item.title = v.title;
        item.serialName = s.title;
        item.seriesId = s.id;
        item.logoUrl = url(s.logo);
        item.posterUrl = url(s.poster);
        item.host = h != null ? h.name : null;
        item.briefInfo = v.brief;
        item.hits = v.hits;
        item.duration = v.duration;
        item.updateTime = v.date;
        item.episodes = s.videos.size();
        if (viewer != null) {
            Long collectId = viewer.collects.get(v.id);
            item.collectId = collectId != null ? collectId : 0;
            item.watched = viewer.marks.containsKey(v.id) ? 1 : 0;
        }
        return item;
    }

    private VideoListResponse videoList(List<VideoDataItem> videos) {
        VideoListResponse r = new VideoListResponse();
        r.mVideoDataItemList = videos;
        r.mVideoSeries = new ArrayList<>();
        return r;
    }

    private List<VideoDataItem> items(List<Video> videos, User viewer) {
        List<VideoDataItem> out = new ArrayList<>();
        for (Video v : videos) out.add(item(v, viewer));
        return out;
    }

    private HostProfile hostProfile(Host h, User viewer) {
        HostProfile profile = new HostProfile();
        profile.id = h.id;
        profile.username = h.username;
        profile.name = h.name;
        profile.description = h.brief;
        profile.idForSearch = h.jid;
        profile.avatarUrl = url(h.avatar);
        for (User u : data.users) {
            if (u.follows.contains(h.id)) profile.followerCount++;
        }
        profile.setFollowingState(viewer != null && viewer.follows.contains(h.id));
        return profile;
    }

    private int authorScore(String uid) {
        int score = 0;
        for (Comment c : data.comments) {
            if (c.uid.equals(uid)) score += c.up - c.down;
        }
        return score;
    }

    private CommentItem commentItem(Comment c, User viewer, boolean withParent) {
        CommentItem item = new CommentItem();
        User author = data.userById(c.uid);
        Host host = data.hostOfUser(c.uid);
        item.id = c.id;
        item.content = c.content;
        item.postTime = StubData.parseTime(c.time);
        item.upVoted = c.up;
        item.downVoted = c.down;
        item.uid = c.uid;
        item.name = author != null ? author.username : null;
        item.avatarUrl = author != null ? url(author.avatar) : null;
        item.userType = host != null ? CommentItem.HOST : CommentItem.USER;
        item.hostId = host != null ? host.id : null;
        item.episodeId = c.videoId;
        Video v = data.video(c.videoId);
        if (v != null) {
            item.forEpisode = v.episode;
            item.espisodeName = v.series.title;
        }
        item.voteState = viewer != null && c.votes.containsKey(viewer.uid) ? c.votes.get(viewer.uid) : 0;
        item.commentScore = authorScore(c.uid);
        item.starred = c.star;
        item.toQuestion = c.qaId;
        item.currentChoice = c.choice;
        Qa q = data.question(c.qaId);
        Choice choice = q != null ? data.choice(q, c.choice) : null;
        item.currentChoiceText = choice != null ? choice.content : null;
        for (Comment other : data.comments) {
            if (other.to == c.id) item.replyNum++;
        }
        Comment parent = data.comment(c.to);
        if (parent != null) {
            User parentAuthor = data.userById(parent.uid);
            item.replyTo = parentAuthor != null ? parentAuthor.username : null;
            if (withParent) item.reply = commentItem(parent, viewer, false);
        }
        return item;
    }

    private List<CommentItem> commentItems(List<Comment> comments, User viewer) {
        List<CommentItem> out = new ArrayList<>();
        for (Comment c : comments) out.add(commentItem(c, viewer, true));
        return out;
    }

    /** Comments matching the filter, newest first. */
    private List<Comment> comments(java.util.function.Predicate<Comment> filter) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : data.comments) {
            if (filter.test(c)) out.add(c);
        }
        out.sort((a, b) -> Long.compare(b.id, a.id));
        return out;
    }

    private Question question(Qa q, User viewer) {
        Question out = new Question();
        out.id = q.id;
        out.type = q.type;
        out.title = q.title;
        out.content = q.content;
        out.date = StubData.parseTime(q.date);
        out.picUrls = new ArrayList<>();
        for (String pic : q.pics) out.picUrls.add(url(pic));
        out.videoUrl = url(q.video);
        out.choices = new ArrayList<>();
        for (Choice c : q.choices) {
            Question.Choice choice = out.new Choice();
            choice.id = c.id;
            choice.content = c.content;
            choice.voted = c.count;
            out.choices.add(choice);
            out.voteCount += c.count;
        }
        List<Comment> answers = comments(c -> c.qaId == q.id && c.to == 0);
        out.commentCount = answers.size();
        out.selectedComments = new ArrayList<>();
        out.plainComments = new ArrayList<>();
        boolean answered = false;
        for (Comment c : answers) {
            (c.star == 1 ? out.selectedComments : out.plainComments).add(commentItem(c, viewer, false));
            answered |= viewer != null && c.uid.equals(viewer.uid);
        }
        if (viewer != null && q.votes.containsKey(viewer.uid)) {
            out.currentChoice = q.votes.get(viewer.uid);
            answered = true;
        }
        out.answered = answered ? 1 : 0;
        return out;
    }

    private UserProfile userProfile(User u) {
        Host host = data.hostOfUser(u.uid);
        return new UserProfile.Builder()
                .uid(u.uid).username(u.username).name(u.name)
                .weiboUid(u.weiboUid).weiboUsername(u.weiboName)
                .wechatUid(u.wechatUid).wechatUsername(u.wechatName)
                .phoneNumber(u.mobile).avatar(url(u.avatar))
                .hostId(host != null ? host.id : u.hostId)
                .notificationPreference(u.notifFlag)
                .build();
    }

    private AccountInfoResponse signIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        AccountInfoResponse r = new AccountInfoResponse();
        r.accessToken = token;
        r.validUid = validUid(u);
        r.profile = userProfile(u);
        return r;
    }

    // ---- videos ----

    private BaseResponse videoList(Map<String, String> p, User follower) {
        User viewer = follower != null ? follower : optionalAuth(p);
        String utime = p.get("utime");
        Date before = utime == null || utime.equals("-1") ? null : StubData.parseTime(utime);
        long count = num(p, "count", 20);
        List<Video> out = new ArrayList<>();
        for (Video v : data.videos()) {
            if (out.size() >= count) break;
            if (before != null && !v.date.before(before)) continue;
            if (follower != null && !follower.follows.contains(v.series.hostId)) continue;
            out.add(v);
        }
        return videoList(items(out, viewer));
    }

    private BaseResponse seriesVideos(Map<String, String> p) {
        User viewer = optionalAuth(p);
        Series s = data.series(need(p, "videobriefID"));
        if (s == null) throw new Fail(1, "no such series");
        List<Video> videos = new ArrayList<>(s.videos);
        videos.sort((a, b) -> Integer.compare(b.episode, a.episode));
        return videoList(items(videos, viewer));
    }

    private BaseResponse videoDetail(Map<String, String> p) {
        User viewer = optionalAuth(p);
        Video v = data.video(num(p, "videoID", -1));
        if (v == null) throw new Fail(1, "no such video");
        v.hits++;
        Series s = v.series;
        VideoDetailItem d = new VideoDetailItem();
        d.id = v.id;
        d.title = v.title;
        d.standardUrl = url(v.url);
        d.hdUrl = url(v.hdUrl);
        d.logoUrl = url(s.logo);
        d.posterUrl = url(s.poster);
        d.briefInfo = v.brief;
        Host h = data.host(s.hostId);
        d.host = h != null ? hostProfile(h, viewer) : null;
        d.hits = v.hits;
        d.duration = v.duration;
        d.updateTime = v.date;
        d.collect(viewer != null && viewer.collects.containsKey(v.id));
        d.totalEpisodes = s.videos.size();
        d.episode = v.episode;
        d.shareId = String.valueOf(v.id);
        d.mEpisodeList = new ArrayList<>();
        for (Video other : s.videos) {
            Episode e = new Episode();
            e.id = other.id;
            e.episodes = other.episode;
            e.title = other.title;
            e.briefInfo = other.brief;
            e.logoUrl = url(s.logo);
            e.posterUrl = url(s.poster);
            e.postTime = other.date;
            e.hits = other.hits;
            e.duration = other.duration;
            d.mEpisodeList.add(e);
        }
        d.mComments = commentItems(comments(c -> c.videoId == v.id && c.qaId == 0), viewer);
        VideoDetailResponse r = new VideoDetailResponse();
        r.detail = d;
        return r;
    }

    private BaseResponse collected(Map<String, String> p) {
        User u = auth(p);
        Map<Long, Long> collects = u.collects;
        List<Video> videos = new ArrayList<>();
        for (Long id : collects.keySet()) videos.add(data.video(id));
        videos.sort((a, b) -> Long.compare(collects.get(b.id), collects.get(a.id)));
        return videoList(items(page(videos, v -> collects.get(v.id), p), u));
    }

    private BaseResponse collect(Map<String, String> p, boolean on) {
        User u = auth(p);
        Video v = data.video(num(p, "videoID", -1));
        if (v == null) throw new Fail(1, "no such video");
        if (on && !u.collects.containsKey(v.id)) u.collects.put(v.id, data.newId());
        if (!on) u.collects.remove(v.id);
        return new BaseResponse();
    }

    private BaseResponse mark(Map<String, String> p) {
        User u = auth(p);
        Video v = data.video(num(p, "videoID", -1));
        if (v == null) throw new Fail(1, "no such video");
        u.marks.put(v.id, (int) num(p, "percent", 1));
        return new BaseResponse();
    }

    // ---- hosts and followships ----

    private BaseResponse hostProfile(Map<String, String> p) {
        User viewer = optionalAuth(p);
        Host h = data.host(need(p, "journalistsID"));
        if (h == null) throw new Fail(1, "no such host");
        HostProfileResponse r = new HostProfileResponse();
        r.profile = hostProfile(h, viewer);
        return r;
    }

    private BaseResponse hostVideos(Map<String, String> p) {
        Host h = data.host(need(p, "journalistsID"));
        if (h == null) throw new Fail(1, "no such host");
        List<Video> videos = new ArrayList<>();
        for (Video v : data.videos()) {
            if (v.series.hostId.equals(h.id)) videos.add(v);
        }
        videos.sort((a, b) -> Long.compare(b.id, a.id));
        return videoList(items(page(videos, v -> v.id, p), null));
    }

    private BaseResponse hostComments(Map<String, String> p) {
        Host h = data.host(need(p, "journalistsID"));
        if (h == null) throw new Fail(1, "no such host");
        CommentListResponse r = new CommentListResponse();
        r.comments = commentItems(page(comments(c -> c.uid.equals(h.uid)), c -> c.id, p), null);
        return r;
    }

    private BaseResponse follow(Map<String, String> p, boolean on) {
        User u = auth(p);
        Host h = data.host(need(p, "touserID"));
        if (h == null) throw new Fail(1, "no such host");
        if (on) u.follows.add(h.id); else u.follows.remove(h.id);
        return new BaseResponse();
    }

    private BaseResponse followees(Map<String, String> p) {
        User u = auth(p);
        ListFollowingsResponse r = new ListFollowingsResponse();
        r.followings = new ArrayList<>();
        for (Host h : data.hosts) {
            if (u.follows.contains(h.id)) r.followings.add(hostProfile(h, u));
        }
        return r;
    }

    // ---- comments ----

    private BaseResponse commentsByIds(Map<String, String> p) {
        User viewer = optionalAuth(p);
        List<Comment> found = new ArrayList<>();
        // a video without comments asks with an empty id list: it gets an empty list
        for (String id : p.getOrDefault("ids", "").split("_")) {
            try {
                Comment c = data.comment(Long.parseLong(id.trim()));
                if (c != null) found.add(c);
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        CommentListResponse r = new CommentListResponse();
        r.comments = commentItems(found, viewer);
        return r;
    }

    private BaseResponse userComments(Map<String, String> p) {
        User u = auth(p);
        CommentListResponse r = new CommentListResponse();
        r.comments = commentItems(page(comments(c -> c.uid.equals(u.uid)), c -> c.id, p), u);
        return r;
    }

    private Comment newComment(User u, Map<String, String> p) {
        Comment c = new Comment();
        c.id = data.newId();
        c.uid = u.uid;
        c.content = need(p, "content");
        c.time = StubData.formatTime(new Date());
        if ("1".equals(p.get("opcode"))) {
            Qa q = data.question((int) num(p, "qaID", -1));
            if (q == null) throw new Fail(1, "no such question");
            c.qaId = q.id;
            Integer choice = q.votes.get(u.uid);
            c.choice = choice != null ? choice : 0;
        } else {
            Video v = data.video(num(p, "videoID", -1));
            if (v == null) throw new Fail(1, "no such video");
            c.videoId = v.id;
        }
        return c;
    }

    private BaseResponse postComment(Map<String, String> p) {
        User u = auth(p);
        Comment c = newComment(u, p);
        data.comments.add(c);
        PublishCommentResponse r = new PublishCommentResponse();
        r.comment = commentItem(c, u, true);
        return r;
    }

    private BaseResponse postReply(Map<String, String> p) {
        User u = auth(p);
        Comment parent = data.comment(num(p, "tocommentID", -1));
        if (parent == null) throw new Fail(1, "no such comment");
        Comment c = newComment(u, p);
        c.to = parent.id;
        data.comments.add(c);
        boolean qa = c.qaId > 0;
        Set<String> told = new HashSet<>();
        told.add(u.uid);
        tell(parent.uid, REPLY, u, c, qa ? 0x40 : 0x10, told);
        if (p.get("touserID") != null) tell(p.get("touserID"), REPLY, u, c, qa ? 0x40 : 0x10, told);
        String mentions = p.get("at_userids");
        if (mentions != null) {
            for (String uid : mentions.split("_")) tell(uid, MENTIONED, u, c, 0x20, told);
        }
        PublishReplyResponse r = new PublishReplyResponse();
        r.reply = commentItem(c, u, true);
        return r;
    }

    /** A notification for the user (once per call, not for the actor, and only if their flags allow it). */
    private void tell(String uid, int type, User by, Comment c, long flag, Set<String> told) {
        User to = data.userById(uid);
        if (to == null || told.contains(uid) || (to.notifFlag & flag) == 0) return;
        told.add(uid);
        Note n = new Note();
        n.nid = data.newId();
        n.type = type;
        n.forUid = uid;
        n.byUid = by.uid;
        n.commentId = c.id;
        n.time = StubData.formatTime(new Date());
        data.notes.add(n);
    }

    private BaseResponse destroyComment(Map<String, String> p) {
        User u = auth(p);
        Comment c = data.comment(num(p, "commentID", -1));
        if (c == null) throw new Fail(1, "no such comment");
        if (!c.uid.equals(u.uid)) throw new Fail(1, "not your comment");
        PublishCommentResponse r = new PublishCommentResponse();
        r.comment = commentItem(c, u, false);
        data.comments.remove(c);
        return r;
    }

    private BaseResponse voteComment(Map<String, String> p) {
        User u = auth(p);
        Comment c = data.comment(num(p, "commentID", -1));
        if (c == null) throw new Fail(1, "no such comment");
        int state = (int) num(p, "state", 0);
        state = state > 0 ? 1 : state < 0 ? -1 : 0;
        Integer old = c.votes.get(u.uid);
        if (old != null && old == 1) c.up--;
        if (old != null && old == -1) c.down--;
        if (state == 0) c.votes.remove(u.uid); else c.votes.put(u.uid, state);
        if (state == 1) c.up++;
        if (state == -1) c.down++;
        if (state == 1 && (old == null || old != 1)) {
            Set<String> told = new HashSet<>();
            told.add(u.uid);
            tell(c.uid, UPVOTE, u, c, 0x8, told);
        }
        return new BaseResponse();
    }

    private BaseResponse score(Map<String, String> p) {
        User u = auth(p);
        CommentScoreResponse r = new CommentScoreResponse();
        r.score = authorScore(u.uid);
        return r;
    }

    private BaseResponse qaReplies(Map<String, String> p) {
        User viewer = optionalAuth(p);
        long to = num(p, "tocommentID", -1);
        CommentListResponse r = new CommentListResponse();
        r.comments = commentItems(page(comments(c -> c.to == to), c -> c.id, p), viewer);
        return r;
    }

    // ---- questions ----

    private BaseResponse questions(Map<String, String> p, boolean history) {
        User viewer = optionalAuth(p);
        List<Qa> list = new ArrayList<>();
        for (Qa q : data.questions) {
            if (q.history == history) list.add(q);
        }
        list.sort((a, b) -> Integer.compare(b.id, a.id));
        if (history) list = page(list, q -> q.id, p);
        QuestionListResponse r = new QuestionListResponse();
        r.questions = new ArrayList<>();
        for (Qa q : list) r.questions.add(question(q, viewer));
        return r;
    }

    private BaseResponse refreshQuestion(Map<String, String> p) {
        User viewer = optionalAuth(p);
        Qa q = data.question((int) num(p, "qaID", -1));
        if (q == null) throw new Fail(1, "no such question");
        GetQuestionResponse r = new GetQuestionResponse();
        r.question = question(q, viewer);
        return r;
    }

    private BaseResponse voteChoice(Map<String, String> p) {
        User u = auth(p);
        Qa q = data.question((int) num(p, "qaID", -1));
        if (q == null) throw new Fail(1, "no such question");
        Choice choice = data.choice(q, (int) num(p, "choiceID", -1));
        if (choice == null) throw new Fail(1, "no such choice");
        Integer old = q.votes.get(u.uid);
        if (old != null && data.choice(q, old) != null) data.choice(q, old).count--;
        q.votes.put(u.uid, choice.id);
        choice.count++;
        return new BaseResponse();
    }

    private BaseResponse userAnswers(Map<String, String> p) {
        User u = auth(p);
        GetUserAnswerListResponse r = new GetUserAnswerListResponse();
        r.answers = commentItems(page(comments(c -> c.uid.equals(u.uid) && c.qaId > 0 && c.to == 0), c -> c.id, num(p, "startid", -1), num(p, "cnt", 20)), u);
        return r;
    }

    // ---- notifications ----

    private BaseResponse notifications(Map<String, String> p) {
        User u = auth(p);
        int type = (int) num(p, "showtype", 0);
        List<Note> mine = new ArrayList<>();
        for (Note n : data.notes) {
            if (n.forUid.equals(u.uid) && (type == 0 || n.type == type) && live(n)) mine.add(n);
        }
        mine.sort((a, b) -> Long.compare(b.nid, a.nid));
        NotificationListResponse r = new NotificationListResponse();
        r.notifications = new ArrayList<>();
        for (Note n : page(mine, n -> n.nid, num(p, "nid", -1), num(p, "count", 20))) {
            n.read = true;
            r.notifications.add(notification(n));
        }
        return r;
    }

    private final Map<Notification, Note> noteOf = new HashMap<>();

    /** An official notice, or one whose comment is still there. */
    private boolean live(Note n) {
        return n.type == OFFICIAL || data.comment(n.commentId) != null;
    }

    private Notification notification(Note n) {
        Notification out = new Notification();
        noteOf.put(out, n);
        out.nid = n.nid;
        out.type = n.type;
        out.createTime = StubData.parseTime(n.time);
        if (n.type == OFFICIAL) {
            out.username = "Lil World";
            out.content = n.text;
            out.comment = n.text;
            return out;
        }
        User by = data.userById(n.byUid);
        Comment c = data.comment(n.commentId);
        Comment to = data.comment(c.to);
        out.avatarUrl = url(by.avatar);
        out.username = by.username;
        Host host = data.hostOfUser(by.uid);
        out.hostId = host != null ? host.id : null;
        Comment subject = n.type == UPVOTE ? c : to != null ? to : c;
        out.commentId = c.id;
        out.content = c.content;
        out.comment = c.content;
        if (n.type != UPVOTE && to != null) {
            out.toCommentId = to.id;
            out.toCommentContent = to.content;
            User toUser = data.userById(to.uid);
            out.toUsername = toUser != null ? toUser.username : null;
        }
        if (subject.qaId > 0) out.qaId = subject.qaId;
        Video v = data.video(subject.videoId);
        if (v != null) {
            out.videoId = v.id;
            out.videoTitle = v.title;
            out.videoEpisode = String.valueOf(v.episode);
        }
        return out;
    }

    /** The list with the private flags of Notification (is_journalists etc.) filled in. */
    private String notificationsJson(NotificationListResponse r) {
        JsonObject json = gson.toJsonTree(r).getAsJsonObject();
        if (r.notifications != null) {
            for (int i = 0; i < r.notifications.size(); i++) {
                Notification n = r.notifications.get(i);
                Note note = noteOf.remove(n);
                Comment c = data.comment(note.commentId);
                JsonObject item = json.getAsJsonArray("notifications").get(i).getAsJsonObject();
                item.addProperty("is_journalists", data.hostOfUser(note.byUid) != null ? 1 : 0);
                item.addProperty("is_official", note.type == OFFICIAL ? 1 : 0);
                item.addProperty("is_video_comment", c != null && c.qaId == 0 ? 1 : 0);
            }
        }
        return gson.toJson(json);
    }

    private BaseResponse unreadCount(Map<String, String> p) {
        User u = auth(p);
        NotificationCount count = new NotificationCount();
        for (Note n : data.notes) {
            if (!n.forUid.equals(u.uid) || n.read || !live(n)) continue;
            if (n.type == REPLY) count.replyCount++;
            if (n.type == UPVOTE) count.upvotedCount++;
            if (n.type == MENTIONED) count.mentionedCount++;
            if (n.type == OFFICIAL) count.generalCount++;
        }
        NotificationCountResponse r = new NotificationCountResponse();
        r.count = count;
        return r;
    }

    private BaseResponse changeNotif(Map<String, String> p) {
        User u = auth(p);
        u.notifFlag = num(p, "notif_flag", u.notifFlag);
        return new BaseResponse();
    }

    // ---- search ----

    private BaseResponse search(Map<String, String> p) {
        User viewer = optionalAuth(p);
        String q = p.get("q") != null ? p.get("q").trim() : "";
        String needle = q.toLowerCase();
        if (!q.isEmpty()) {
            Integer n = data.searches.get(q);
            data.searches.put(q, n == null ? 1 : n + 1);
        }
        SearchResultResponse r = new SearchResultResponse();
        r.q = q;
        r.mData = r.new Result();
        r.mData.videos = new ArrayList<>();
        r.mData.series = new ArrayList<>();
        r.mData.hosts = new ArrayList<>();
        if (needle.isEmpty()) return r;
        for (Video v : data.videos()) {
            Host h = data.host(v.series.hostId);
            if (v.title.toLowerCase().contains(needle) || (h != null && h.name.toLowerCase().contains(needle))) {
                r.mData.videos.add(item(v, viewer));
            }
        }
        for (Series s : data.series) {
            if (s.title.toLowerCase().contains(needle) && !s.videos.isEmpty()) {
                List<Video> episodes = new ArrayList<>(s.videos);
                episodes.sort((a, b) -> Integer.compare(b.episode, a.episode));
                r.mData.series.add(item(episodes.get(0), viewer));
            }
        }
        for (Host h : data.hosts) {
            if (h.name.toLowerCase().contains(needle) || (h.username != null && h.username.toLowerCase().contains(needle))) {
                r.mData.hosts.add(hostProfile(h, viewer));
            }
        }
        return r;
    }

    private BaseResponse suggest(Map<String, String> p) {
        optionalAuth(p);
        List<String> words = new ArrayList<>(data.searches.keySet());
        words.sort((a, b) -> data.searches.get(b) - data.searches.get(a));
        for (String word : data.hotKeywords) {
            if (!words.contains(word)) words.add(word);
        }
        SearchHintResponse r = new SearchHintResponse();
        r.hints = new ArrayList<>(words.subList(0, Math.min(10, words.size())));
        return r;
    }

    // ---- accounts ----

    private BaseResponse requestCode(Map<String, String> p) {
        String mobile = need(p, "mobile");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        sent.put(mobile, code);
        verified.remove(mobile);
        StubServer.LOG.info("SMS to " + mobile + ": verify code " + code + " (opcode " + p.get("opcode") + ")");
        return new BaseResponse();
    }

    private BaseResponse checkCode(Map<String, String> p) {
        String mobile = need(p, "mobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(p.get("vcode"))) throw new Fail(1, "wrong verify code");
        codes.remove(mobile);
        verified.add(mobile);
        return new BaseResponse();
    }

    String lastCode(String mobile) {
        synchronized (this) {
            return sent.get(mobile);
        }
    }

    private BaseResponse register(Map<String, String> p) {
        String mobile = need(p, "mobile");
        if (data.userByMobile(mobile) != null) throw new Fail(1, "number already registered");
        if (!verified.remove(mobile)) throw new Fail(1, "number not verified");
        User u = new User();
        u.uid = "u" + data.newId();
        u.mobile = mobile;
        u.username = need(p, "username");
        u.name = u.username;
        u.password = need(p, "password");
        data.users.add(u);
        return signIn(u);
    }

    private BaseResponse login(Map<String, String> p) {
        User u = data.userByMobile(need(p, "mobile"));
        if (u == null || u.password == null || !u.password.equalsIgnoreCase(p.get("password"))) {
            throw new Fail(1, "wrong number or password");
        }
        return signIn(u);
    }

    private static boolean weibo(String type) {
        String t = type == null ? "" : type.toLowerCase();
        return t.contains("sina") || t.contains("weibo");
    }

    private User userByThird(String type, String tuin) {
        for (User u : data.users) {
            if (tuin.equals(weibo(type) ? u.weiboUid : u.wechatUid)) return u;
        }
        return null;
    }

    private static void bind(User u, String type, String tuin, String nickname) {
        if (weibo(type)) {
            u.weiboUid = tuin;
            u.weiboName = nickname;
        } else {
            u.wechatUid = tuin;
            u.wechatName = nickname;
        }
    }

    private BaseResponse loginFromThird(Map<String, String> p) {
        String tuin = need(p, "tuin");
        User u = userByThird(p.get("ttype"), tuin);
        if (u == null) {
            u = new User();
            u.uid = "u" + data.newId();
            u.username = p.get("nickname");
            u.name = u.username;
            u.avatar = p.get("headpicurl");
            bind(u, p.get("ttype"), tuin, p.get("nickname"));
            data.users.add(u);
        }
        return signIn(u);
    }

    private BaseResponse bindThird(Map<String, String> p) {
        User u = auth(p);
        String tuin = need(p, "tuin");
        User other = userByThird(p.get("ttype"), tuin);
        if (other != null && other != u) throw new Fail(1, "account already bound");
        bind(u, p.get("ttype"), tuin, p.get("nickname"));
        return signIn(u);
    }

    private BaseResponse updateUsername(Map<String, String> p) {
        User u = auth(p);
        u.username = need(p, "newusername");
        return new BaseResponse();
    }

    private BaseResponse updateMobile(Map<String, String> p) {
        User u = auth(p);
        String mobile = need(p, "newmobile");
        if (data.userByMobile(mobile) != null) throw new Fail(1, "number already registered");
        if (!verified.remove(mobile)) throw new Fail(1, "number not verified");
        u.mobile = mobile;
        return new BaseResponse();
    }

    private BaseResponse resetPassword(Map<String, String> p) {
        String mobile = need(p, "mobile");
        User u = data.userByMobile(mobile);
        if (u == null) throw new Fail(1, "no such number");
        if (!verified.remove(mobile)) throw new Fail(1, "number not verified");
        u.password = need(p, "newuserpsd");
        return new BaseResponse();
    }

    private BaseResponse updateAccount(Map<String, String> p) {
        User u = auth(p);
        u.password = need(p, "password");
        return signIn(u);
    }

    private BaseResponse profile(Map<String, String> p) {
        UserProfileResponse r = new UserProfileResponse();
        r.profile = userProfile(auth(p));
        return r;
    }

    private BaseResponse setClientId(Map<String, String> p) {
        // an empty id clears it: the app sends one when the account signs out
        if (p.get("clientid") == null) throw new Fail(1, "missing clientid");
        auth(p).clientId = p.get("clientid");
        return new BaseResponse();
    }

    String clientId(String mobile) {
        synchronized (this) {
            User u = data.userByMobile(mobile);
            return u != null ? u.clientId : null;
        }
    }

    // ---- avatar upload (Qiniu form upload) ----

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(uploadSecret, "HmacSHA1"));
            return base64(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A token in Qiniu's form, "key:signature:policy", which the SDK reads before uploading. */
    private BaseResponse imageToken(Map<String, String> p) {
        auth(p);
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = base64(("{\"scope\":\"avatars\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        String token = "stub:" + sign(policy) + ":" + policy;
        uploadTokens.add(token);
        ImageTokenResponse r = new ImageTokenResponse();
        r.token = token;
        return r;
    }

    synchronized Upload upload(Map<String, String> p, byte[] file) {
        String token = p.get("token");
        String key = p.get("key");
        // Qiniu checks a token's signature against the account's secret key; this stub only looks
        // the whole string up among the tokens this object issued, so a well-formed token it did
        // not issue gets 401.
        if (token == null || !uploadTokens.contains(token)) return new Upload(401, "{\"error\":\"bad token\"}");
        String[] parts = token.split(":");
        String policy = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
        long deadline = Long.parseLong(policy.replaceAll(".*\"deadline\":(\\d+).*", "$1"));
        if (deadline < System.currentTimeMillis() / 1000) return new Upload(401, "{\"error\":\"token expired\"}");
        // Qiniu accepts a form without a key and names the file by its hash; this stub refuses
        // such a form with 400 instead.
        if (file == null || key == null) return new Upload(400, "{\"error\":\"file or key missing\"}");
        images.put(key, file);
        String hash;
        try {
            // Qiniu's hash is its etag, a marker byte before the SHA-1, with a further hash over 4
            // MB blocks for larger files; here it is only the URL-safe Base64 of the plain SHA-1
            // of the whole file.
            hash = base64(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        JsonObject json = new JsonObject();
        json.addProperty("hash", hash);
        json.addProperty("key", key);
        return new Upload(200, json.toString());
    }

    /** An uploaded image, or for the seed's "art-" names a plain square of one colour. */
    synchronized byte[] image(String key) {
        if (images.containsKey(key) || !key.startsWith("art-")) return images.get(key);
        java.awt.image.BufferedImage art = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) art.setRGB(x, y, key.hashCode() & 0x7F7F7F | 0x404040);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(art, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private BaseResponse changeHeadPic(Map<String, String> p) {
        User u = auth(p);
        String key = need(p, "headpicname");
        if (!images.containsKey(key)) throw new Fail(1, "no such image");
        u.avatar = "{base}images/" + key;
        return new BaseResponse();
    }

    // ---- versions and IP table ----

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int n = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (m != n) return Integer.compare(m, n);
        }
        return 0;
    }

    private BaseResponse checkVersion(Map<String, String> p) {
        CheckUpdateResponse r = new CheckUpdateResponse();
        String version = p.get("version") != null ? p.get("version") : "0";
        r.needUpdate = compareVersions(data.version.no, version) > 0;
        r.versionNumber = data.version.no;
        r.url = url(data.version.url);
        r.description = data.version.desc;
        r.suggestedCheckInterval = data.version.deltaHour;
        return r;
    }

    synchronized void setIpTable(List<String> ips) {
        ipTable = new ArrayList<>(ips);
    }

    private BaseResponse proxyIps(Map<String, String> p) {
        List<String> ips = ipTable != null ? ipTable : Collections.singletonList(server.hostAndPort());
        IpTableResponse r = new IpTableResponse();
        r.timestamp = Integer.toHexString(ips.hashCode());
        // an unchanged table (the caller already holds this ts) comes back empty
        r.ipTable = r.timestamp.equals(p.get("last_ts")) ? new ArrayList<>() : new ArrayList<>(ips);
        return r;
    }
}
