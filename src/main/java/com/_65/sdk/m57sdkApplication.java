/*
 * Implements the proxy application hooks with empty bodies, so create, base-context and
 * configuration events are accepted but do nothing.
 */
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belvenor.sdk.IApplicationListener;

public class m57sdkApplication extends Application implements IApplicationListener {
    @Override
    public void onProxyCreate(Application application) {
    }

    @Override
    public void onProxyAttachBaseContext(Context context) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {

    }
}
