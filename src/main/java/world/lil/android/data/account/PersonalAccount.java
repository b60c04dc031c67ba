/*
 * Holds the signed-in user's access token, uid and profile, and stores them in the greenDAO
 * database as a single account row linked to the saved profile. getInstance reads that row back.
 * On a run where the table is empty, it instead moves an account kept as JSON in shared
 * preferences into the database and clears that preference. Instances cannot be changed;
 * newBuilder copies the fields into a Builder whose build makes a new account.
 */
package world.lil.android.data.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import world.lil.android.App;
import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.item.UserProfile;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.PersonalAccountItem;

public class PersonalAccount {
    public final String mAccessToken;
    public final UserProfile mProfile;
    public final String mValidUid;

    /**
     * The builder's profile must be set, since build is called on it here; an unset profile throws
     * NullPointerException.
     */
    private PersonalAccount(Builder builder) {
        mAccessToken = builder.accessToken;
        mProfile = builder.profile.build();
        mValidUid = builder.validUid;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * A null context does nothing. Deleting all rows before the insert keeps at most one account
     * row, always with id 0 and pointing at UserProfile.ID.
     */
    public void save(Context context) {
        if (context != null) {
            mProfile.save(context);
            DaoSession daoSession = DatabaseHolder.getInstance(context).getDaoSession();
            daoSession.getPersonalAccountDao().deleteAll();
            daoSession.insert(new PersonalAccountItem(0L, mAccessToken, mValidUid, UserProfile.ID));
        }
    }


    /**
     * Returns null when no account is stored, when the stored row cannot be turned back into an
     * account, or when the preference migration fails.
     */
    public @Nullable
    static PersonalAccount getInstance(Context context) {
        DaoSession daoSession = DatabaseHolder.getInstance(context).getDaoSession();
        List<PersonalAccountItem> accountItems = daoSession.getPersonalAccountDao()
                .loadAll();
        // Reached only when the account table is empty, so the preference is read at most until
        // the first successful save.
        if (accountItems.size() == 0) {
            // Move an account kept in shared preferences into the database
            SharedPreferences sharedPreferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
            if (!TextUtils.isEmpty(sharedPreferences.getString("personal-account", null))) {
                PersonalAccount account = null;
                try {
                    JSONObject jsonObject = new JSONObject(sharedPreferences.getString("personal-account", null));
                    account = new Builder()
                            .validUid(jsonObject.getString("d"))
                            .accessToken(jsonObject.getString("a"))
                            .profile(((App) context.getApplicationContext()).getComponent().exposeGson()
                                    .fromJson(jsonObject.getString("c"), UserProfile.class).newBuilder())
                            .build();
                    account.save(context);
                } catch (Throwable e) {
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Writing an empty string makes the isEmpty check above true on later calls, so
                // this branch is skipped.
                editor.putString("personal-account", "");
                editor.commit();
                return account;
            }
        } else {
            // Only the first row is read; save keeps the table to a single row.
            PersonalAccountItem accountItem = accountItems.get(0);
            try {
                return new Builder()
                        .validUid(accountItem.getLabel())
                        .accessToken(accountItem.getName())
                        .profile(UserProfile.from(accountItem.getRelatedItem()).newBuilder())
                        .build();
            } catch (Throwable t) {
                // A row that cannot be rebuilt is cleared together with every stored profile, so
                // the next call finds an empty table and returns null.
                daoSession.getPersonalAccountDao().deleteAll();
                daoSession.getUserProfileDao().deleteAll();
            }
        }
        return null;
    }

    /**
     * Only the account row is deleted; the saved profile stays in its own table.
     */
    public void remove(Context context) {
        DatabaseHolder.getInstance(context).getDaoSession().getPersonalAccountDao().deleteAll();
    }

    public String getValidUid() {
        return mValidUid;
    }

    public static class Builder {
        private String validUid;
        private String accessToken;
        private UserProfile.Builder profile;

        public Builder() {
        }

        /**
         * Copies every field and turns the stored profile back into a builder, so edits through
         * this builder leave the original account unchanged.
         */
        private Builder(PersonalAccount account) {
            this.validUid = account.mValidUid;
            this.accessToken = account.mAccessToken;
            this.profile = account.mProfile.newBuilder();
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder profile(UserProfile.Builder profile) {
            this.profile = profile;
            return this;
        }

        public Builder validUid(String validUid) {
            this.validUid = validUid;
            return this;
        }

        public PersonalAccount build() {
            return new PersonalAccount(this);
        }
    }
}
