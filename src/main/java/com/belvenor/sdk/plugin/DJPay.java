/*
 * Singleton holding the one pay plugin. init must run before pay, because pay calls the plugin
 * without a check.
 */
package com.belvenor.sdk.plugin;

import android.app.Activity;

import com.belvenor.sdk.IPay;
import com.belvenor.sdk.PayParams;
import com.belvenor.sdk._65SDK;

/**
 * Hands the game's orders to the channel's pay plugin, named "pay_plugin" in the SDK config.
 */
public class DJPay {

    private static DJPay instance;

    private IPay payPlugin;

    public static DJPay getInstance() {
        if (instance == null) {
            instance = new DJPay();
        }
        return instance;
    }

    /**
     * The named class needs a public constructor taking an Activity; each init replaces the
     * earlier plugin.
     */
    public void init(Activity activity) throws ReflectiveOperationException {
        payPlugin = (IPay) Class.forName(_65SDK.getInstance().getSDKParams().getString("pay_plugin"))
                .getConstructor(Activity.class).newInstance(activity);
    }

    public void pay(PayParams params) {
        payPlugin.pay(params);
    }
}
