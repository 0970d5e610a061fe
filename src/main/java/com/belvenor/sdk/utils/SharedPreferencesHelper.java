/*
 * Stores the SDK's ids and flags under fixed keys in one private preferences file, fetched afresh
 * from the given Context on each call. The getters give "" for a key that was never written.
 */
package com.belvenor.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's values in the app's SharedPreferences.
 */
public class SharedPreferencesHelper {

    private static final String NAME = "65sdk";
    /**
     * Created eagerly with the class, so getInstance needs no null check.
     */
    private static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

    public static SharedPreferencesHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The 65 server's uid of the confirmed login. */
    public String getUserUId(Context context) {
        return prefs(context).getString("user_uid", "");
    }

    public void setUserUId(Context context, String uid) {
        // apply writes to disk in the background, but a later read in the same process already
        // sees the new value.
        prefs(context).edit().putString("user_uid", uid).apply();
    }

    /** The channel's uid of the confirmed login. */
    public String getUserChannelId(Context context) {
        return prefs(context).getString("user_channel_id", "");
    }

    public void setUserChannelId(Context context, String channelId) {
        prefs(context).edit().putString("user_channel_id", channelId).apply();
    }

    public void setAppDestoryStatus(Context context, boolean destroyed) {
        prefs(context).edit().putBoolean("app_destory_status", destroyed).apply();
    }
}
