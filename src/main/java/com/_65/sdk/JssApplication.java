/*
 * Application listener whose create hook initializes the KyzhSdk with the platform's
 * _65Application instance; the attach and configuration hooks do nothing.
 */
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belvenor.sdk.IApplicationListener;
import com.belvenor.sdk._65Application;
import com.kyzh.sdk2.init.KyzhSdk;

public class JssApplication extends Application implements IApplicationListener {
    @Override
    public void onProxyCreate(Application application) {
        KyzhSdk.init(_65Application.getInstance());
    }

    @Override
    public void onProxyAttachBaseContext(Context context) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }
}
