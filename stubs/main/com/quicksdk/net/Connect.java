/*
 * Stand-in for the QuickSDK aggregator (outside code, not served by any registry): only what the
 * daofeng adapter and NativeControl call.
 */
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * QuickSDK's own check of a channel login: it passes when the login has a uid and a token.
 */
public class Connect {
    private static final Connect INSTANCE = new Connect();

    public static Connect getInstance() {
        return INSTANCE;
    }

    private static boolean isValid(UserInfo userInfo) {
        return !TextUtils.isEmpty(userInfo.getUID()) && !TextUtils.isEmpty(userInfo.getToken());
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (notifier == null) return;
        if (isValid(userInfo)) {
            notifier.onSuccess(userInfo);
        } else {
            notifier.onFailed("login check failed: no uid or token", "");
        }
    }

    public void login(Activity activity, UserInfo userInfo, SwitchAccountNotifier notifier) {
        if (notifier == null) return;
        if (isValid(userInfo)) {
            notifier.onSuccess(userInfo);
        } else {
            notifier.onFailed("login check failed: no uid or token", "");
        }
    }
}
