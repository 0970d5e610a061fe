/*
 * Plugs the 1758 channel's application class into the platform's application-listener hooks; all
 * three proxy hooks here do nothing.
 */
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.brsdk.android.BRApplication;
import com.belvenor.sdk.IApplicationListener;

public class Cm1758Application extends BRApplication implements IApplicationListener {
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
