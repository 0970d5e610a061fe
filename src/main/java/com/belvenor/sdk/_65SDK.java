/*
 * Holds the process-wide SDK state and routes calls in both directions. onAppAttachBaseContext
 * must run first, because it sets the application and the config that init, DJPay and DJUser read.
 * The channel registers an IActivityCallback and the game an IDJSDKListener, and until each is set
 * the events meant for it are dropped.
 */
package com.belvenor.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belvenor.sdk.plugin.DJPay;
import com.belvenor.sdk.plugin.DJUser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The _65 SDK: reads its config, creates the channel's application proxy and plugins, hands the
 * game Activity's lifecycle to the channel and the channel's results to the game's listener.
 */
public class _65SDK {

    private static final String TAG = "_65SDK";
    /** The SDK config in the app's assets. */
    private static final String CONFIG_FILE = "65sdk_config.properties";

    /**
     * Created lazily by getInstance and never replaced, so every caller shares the same fields.
     */
    private static _65SDK instance;

    private Application application;
    /**
     * Set on every attach, even when the config asset is missing; in that case it wraps empty
     * Properties and every getString gives null.
     */
    private SDKParams sdkParams;
    /**
     * Stays null when the proxy class cannot be created, which turns the later application
     * callbacks into no-ops.
     */
    private IApplicationListener applicationListener;
    private IDJSDKListener listener;
    private IActivityCallback activityCallback;
    private String uid;

    private _65SDK() {
    }

    public static _65SDK getInstance() {
        if (instance == null) {
            instance = new _65SDK();
        }
        return instance;
    }

    //<editor-fold desc="Application">
    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
        Properties params = new Properties();
        // Reading through a UTF-8 reader, rather than Properties.load on the raw stream (which
        // assumes ISO-8859-1), lets config values hold non-ASCII text. Try-with-resources closes
        // the asset.
        try (InputStream in = base.getAssets().open(CONFIG_FILE)) {
            params.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "no SDK config " + CONFIG_FILE, e);
        }
        sdkParams = new SDKParams(params);
        try {
            // The class named by application_proxy is built with its no-argument constructor. An
            // absent key hands Class.forName a null name; the resulting NullPointerException, like
            // a ClassCastException for a class of the wrong type, is caught by the
            // RuntimeException branch.
            applicationListener = (IApplicationListener) Class.forName(sdkParams.getString("application_proxy"))
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "no application proxy", e);
            // Returning here skips the attach call, since there is no proxy to receive it.
            return;
        }
        Log.d(TAG, "onProxyAttachBaseContext " + applicationListener.getClass().getName());
        applicationListener.onProxyAttachBaseContext(base);
    }

    public void onAppCreate(Application application) {
        if (applicationListener != null) {
            Log.d(TAG, "onProxyCreate " + applicationListener.getClass().getName());
            applicationListener.onProxyCreate(application);
        }
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        if (applicationListener != null) {
            Log.d(TAG, "onProxyConfigurationChanged " + applicationListener.getClass().getName());
            applicationListener.onProxyConfigurationChanged(newConfig);
        }
    }

    /**
     * Only logs; the proxy is not told.
     */
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }
    //</editor-fold>

    //<editor-fold desc="Game">
    public void setSDKListener(IDJSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the channel's pay and user plugins on the game Activity; the user plugin starts the
     * channel's init, whose outcome comes back through onInitResult.
     */
    public void init(Activity activity) throws ReflectiveOperationException {
        // Throws a NullPointerException if onAppAttachBaseContext has not run, since both plugins
        // read getSDKParams. Reflection errors reach the caller, and if the pay plugin fails the
        // user plugin is never created.
        DJPay.getInstance().init(activity);
        DJUser.getInstance().init(activity);
    }

    /**
     * Runs the task at once when called on the main thread and otherwise queues it there. A call
     * from a worker thread therefore returns before the task has run.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void onCreate(Bundle bundle, Activity activity) {
        // Each lifecycle method forwards only while a callback is registered; events that arrive
        // before setActivityCallback are lost, not replayed.
        if (activityCallback != null) activityCallback.onCreate(bundle, activity);
    }

    public void onStart(Activity activity) {
        if (activityCallback != null) activityCallback.onStart(activity);
    }

    public void onRestart(Activity activity) {
        if (activityCallback != null) activityCallback.onRestart(activity);
    }

    public void onResume(Activity activity) {
        if (activityCallback != null) activityCallback.onResume(activity);
    }

    public void onPause(Activity activity) {
        if (activityCallback != null) activityCallback.onPause(activity);
    }

    public void onStop(Activity activity) {
        if (activityCallback != null) activityCallback.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        if (activityCallback != null) activityCallback.onDestroy(activity);
    }

    public void onNewIntent(Intent intent, Activity activity) {
        if (activityCallback != null) activityCallback.onNewIntent(intent, activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (activityCallback != null) activityCallback.onActivityResult(requestCode, resultCode, data, activity);
    }

    public void onConfigurationChanged(Configuration newConfig, Activity activity) {
        if (activityCallback != null) activityCallback.onConfigurationChanged(newConfig, activity);
    }
    //</editor-fold>

    //<editor-fold desc="Channel">
    public void setActivityCallback(IActivityCallback activityCallback) {
        // Replaces any earlier callback, so only one channel receives lifecycle events; null stops
        // the forwarding.
        this.activityCallback = activityCallback;
    }

    public void onInitResult(int code, String msg) {
        // Each channel result reaches the game only if a listener is set; a result from before
        // setSDKListener is dropped.
        if (listener != null) listener.onInitResult(code, msg);
    }

    public void onLoginResult(int code, String msg) {
        if (listener != null) listener.onLoginResult(code, msg);
    }

    public void onLogoutResult(int code, String msg) {
        if (listener != null) listener.onLogoutResult(code, msg);
    }

    public void onSwitchAccount(int code, String msg) {
        if (listener != null) listener.onSwitchAccount(code, msg);
    }

    public void onPayResult(int code, String msg) {
        if (listener != null) listener.onPayResult(code, msg);
    }

    public void onExit(int code, String msg) {
        if (listener != null) listener.onExit(code, msg);
    }

    /**
     * The uid of the last login that the 65 server confirmed.
     */
    public String getUid() {
        // Null until setUid is called. It is kept only in memory, while AsynTaskDelegateBase also
        // saves the uid in SharedPreferences.
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    //</editor-fold>
}
