/*
 * Holds a question with its vote choices and two comment lists as Gson parses them. getCommentList
 * and removeCommentAt treat the starred comments followed by the plain comments as one indexed
 * list. Plain comments appear in getCommentList only once plainCommentInflated is set.
 */
package world.lil.android.data.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Question {
    @SerializedName(value = "qaID")
    public int id;

    @SerializedName(value = "qa_type")
    public int type;

    public String title;
    public String content;

    @SerializedName(value = "current_choice")
    public int currentChoice;

    @SerializedName(value = "vote_choice")
    public List<Choice> choices;

    @SerializedName(value = "votecnt")
    public long voteCount;

    @SerializedName(value = "commentcnt")
    public long commentCount;

    @SerializedName(value = "online_date")
    public Date date;

    @SerializedName(value = "pic_url")
    public List<String> picUrls;

    @SerializedName(value = "starcomments")
    public List<CommentItem> selectedComments;

    @SerializedName(value = "comments")
    public List<CommentItem> plainComments;

    @SerializedName(value = "is_answered")
    public int answered;

    @SerializedName(value = "video_url")
    public String videoUrl;

    /**
     * Stays false until a caller sets it; until then getCommentList leaves plain comments out.
     */
    public boolean plainCommentInflated = false;

    /**
     * Only type 1 takes votes.
     */
    public boolean votable() {
        return type == 1;
    }

    /**
     * Builds a new list on each call, so removing from it does not change the question;
     * removeCommentAt changes the stored lists.
     */
    public List<CommentItem> getCommentList() {
        List<CommentItem> commentItems = new ArrayList<>();
        if (selectedComments != null) {
            commentItems.addAll(selectedComments);
        }

        if (plainComments != null && plainCommentInflated) {
            commentItems.addAll(plainComments);
        }
        return commentItems;
    }

    /**
     * The index is in combined order: with 2 starred and 3 plain comments, index 1 removes a
     * starred comment and index 3 removes plain index 1. An index at or past the total does
     * nothing.
     */
    public void removeCommentAt(int index) {
        int selectedCount = selectedComments != null ? selectedComments.size() : 0;
        if (selectedComments != null && index < selectedCount) {
            selectedComments.remove(index);
        } else if (plainComments != null && index < plainComments.size() + selectedCount) {
            plainComments.remove(index - selectedCount);
        }
    }

    public class Choice {
        @SerializedName(value = "choiceID")
        public int id;

        @SerializedName(value = "choice_content")
        public String content;

        @SerializedName(value = "choice_cnt")
        public int voted;
    }

}
