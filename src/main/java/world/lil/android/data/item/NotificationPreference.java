/*
 * Keeps notification switches as bits of one long, stored in a private SharedPreferences file
 * under a single key. The context-only constructor loads the stored value and defaults to all
 * switches on; the value constructor starts from a given bitmask without reading storage. Each
 * getter tests its bit, and each xxxChecked setter changes the bit and saves at once, returning
 * this so calls can chain.
 */
package world.lil.android.data.item;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationPreference {

    /**
     * Preference key for the bitmask; the file name is the separate string passed to
     * getSharedPreferences.
     */
    private static final String NAME = "notification-preference-group";

    public static final long FLAG_GENERAL = 0x1;
    public static final long FLAG_RECOMMENDATION = 0x2;
    public static final long FLAG_NEW_EPISODE = 0x4;

    public static final long FLAG_UPVOTED = 0x8;
    public static final long FLAG_COMMENTED = 0x10;

    public static final long FLAG_MENTIONED = 0x20;

    public static final long FLAG_QUESTION_REPLY = 0x40;

    /**
     * The seven flags 0x1 to 0x40 sum to 0x7F, so every switch starts on.
     */
    private static final long DEFAULT_VALUE = 0x7F; // all on

    private long mValue;

    private final Context mContext;
    private final SharedPreferences mSharedPreferences;

    public NotificationPreference(Context context) {
        mContext = context;
        mSharedPreferences = mContext.getSharedPreferences("notification-preference", Context.MODE_PRIVATE);
        mValue = mSharedPreferences.getLong(NAME, DEFAULT_VALUE);
    }

    /**
     * Nothing is written until save() or a setter runs.
     */
    public NotificationPreference(Context context, long value) {
        mContext = context;
        mSharedPreferences = mContext.getSharedPreferences("notification-preference", Context.MODE_PRIVATE);
        mValue = value;
    }

    public long getValue() {
        return mValue;
    }

    public NotificationPreference save() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        mSharedPreferences.edit().putLong(NAME, mValue).apply();
        return this;
    }

    private void update(long flag, boolean on) {
        // Sets or clears one bit: from 0x7F, turning FLAG_UPVOTED (0x8) off gives 0x77, and
        // turning it on again gives 0x7F.
        mValue = on ? mValue | flag : mValue & ~flag;
    }

    public static NotificationPreference from(Context context) {
        return new NotificationPreference(context);
    }

    public static NotificationPreference from(Context context, long value) {
        return new NotificationPreference(context, value);
    }

    public boolean general() {
        return (mValue & FLAG_GENERAL) != 0;
    }

    /**
     * Each setter saves the whole mask, so an instance built from a value overwrites the stored
     * mask on its first change.
     */
    public NotificationPreference generalChecked(boolean on) {
        update(FLAG_GENERAL, on);
        save();

        return this;
    }

    public boolean recommendation() {
        return (mValue & FLAG_RECOMMENDATION) != 0;
    }

    public NotificationPreference recommendationChecked(boolean on) {
        update(FLAG_RECOMMENDATION, on);
        save();

        return this;
    }

    public boolean newEpisode() {
        return (mValue & FLAG_NEW_EPISODE) != 0;
    }

    public NotificationPreference newEpisodeChecked(boolean on) {
        update(FLAG_NEW_EPISODE, on);
        save();

        return this;
    }

    public boolean upvoted() {
        return (mValue & FLAG_UPVOTED) != 0;
    }

    public NotificationPreference upvotedChecked(boolean on) {
        update(FLAG_UPVOTED, on);
        save();

        return this;
    }

    public boolean commented() {
        return (mValue & FLAG_COMMENTED) != 0;
    }

    public NotificationPreference commentedChecked(boolean on) {
        update(FLAG_COMMENTED, on);
        save();

        return this;
    }

    public boolean mentioned() {
        return (mValue & FLAG_MENTIONED) != 0;
    }

    public NotificationPreference mentionedChecked(boolean on) {
        update(FLAG_MENTIONED, on);
        save();

        return this;
    }

    public boolean questionReply() {
        return (mValue & FLAG_QUESTION_REPLY) != 0;
    }

    public NotificationPreference questionReplyChecked(boolean on) {
        update(FLAG_QUESTION_REPLY, on);
        save();

        return this;
    }
}
