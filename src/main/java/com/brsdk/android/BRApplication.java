/*
 * Base Application that hands the context and each lifecycle event to BRSdkApi before the platform
 * Application handles it. Subclasses call super first and then run their own hooks.
 */
package com.brsdk.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.brsdk.android.core.BRSdkApi;
import com.brsdk.android.core.c;
import com.brsdk.android.ui.BRUIDebug;
import com.brsdk.android.utils.BRLogger;
import com.brsdk.android.utils.a;

/**
 * Description:渠道可以继承这个Application来实现SDK的初始化
 **/

public class BRApplication extends Application {

    public BRApplication() {
    }

    public BRApplication(int i) {
    }

    @Override
    protected void attachBaseContext(Context base) {
        a.a().a(base);
        // The context returned by BRSdkApi replaces base, so the Application is attached to that
        // context rather than the one it was given.
        base = BRSdkApi.getInstance().onAttach(base);

        super.attachBaseContext(base);
    }

    /**
     * The generic type follows def, so the caller chooses the returned type through its default
     * argument.
     */
    protected <T> T getSdkConfig(String key, T def) {
        return c.a(key, def);
    }

    protected <T> T getSdkChannel(String key, T def) {
        return c.b(key, def);
    }

    protected <T> T getEnvironment(String key, T def) {
        return c.c(key, def);
    }

    @Override
    public void onCreate() {
        // BRSdkApi is notified before Application.onCreate runs.
        BRSdkApi.getInstance().onAppCreate(this);

        super.onCreate();
        BRLogger.d("");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        BRSdkApi.getInstance().onConfiguration(newConfig);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        BRUIDebug.g().b("");
        super.onTerminate();
    }
}
