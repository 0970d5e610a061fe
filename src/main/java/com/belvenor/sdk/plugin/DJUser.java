/*
 * Singleton holding the one user plugin, created in init and used by every later call, so init
 * must come first. Each call forwards unchanged to the plugin.
 */
package com.belvenor.sdk.plugin;

import android.app.Activity;

import com.belvenor.sdk.UserExtraData;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk._65UserAdapter;

/**
 * Hands the game's user calls to the channel's user plugin, named "user_plugin" in the SDK config.
 */
public class DJUser {

    private static DJUser instance;

    private _65UserAdapter userPlugin;

    public static DJUser getInstance() {
        if (instance == null) {
            instance = new DJUser();
        }
        return instance;
    }

    public void init(Activity activity) throws ReflectiveOperationException {
        // The named class needs a public Activity constructor. Building it is what starts the
        // channel's init, as _65SDK.init relies on, and a second init replaces the plugin.
        userPlugin = (_65UserAdapter) Class.forName(_65SDK.getInstance().getSDKParams().getString("user_plugin"))
                .getConstructor(Activity.class).newInstance(activity);
    }

    public void login() {
        userPlugin.login();
    }

    public void logout() {
        userPlugin.logout();
    }

    public void exit() {
        userPlugin.exit();
    }

    public void submitExtraData(UserExtraData extraData) {
        userPlugin.submitExtraData(extraData);
    }
}
