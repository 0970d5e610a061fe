/*
 * Stand-in for the QuickSDK aggregator (outside code, not served by any registry): only what the
 * daofeng adapter and NativeControl call.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.utility.a;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        a.a().adtUser().login(activity);
    }

    public void logout(Activity activity) {
        a.a().adtUser().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        a.a().adtUser().setGameRoleInfo(activity, gameRoleInfo, isCreate);
    }
}
