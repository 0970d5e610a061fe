/*
 * Implemented by a class that _65SDK builds with its no-argument constructor. The attach call
 * always comes first, then create and configuration changes.
 */
package com.belvenor.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The channel's application proxy, named in the SDK config and driven by _65SDK.
 */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Context context);

    void onProxyCreate(Application application);

    void onProxyConfigurationChanged(Configuration configuration);
}
