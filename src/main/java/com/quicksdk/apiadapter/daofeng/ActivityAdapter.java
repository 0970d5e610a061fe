/*
 * Singleton that relays QuickSDK activity lifecycle calls to _65SDK and remembers the context and
 * current activity. onApplicationInit must run first: it stores the context used by getResId and
 * builds the channel log tag. onCreate records the current activity. onNewIntent and
 * onConfigurationChanged get no activity of their own, so they use that one. onDestroy clears both
 * references when they point at the destroyed activity.
 */
package com.quicksdk.apiadapter.daofeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.belvenor.sdk._65SDK;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

/**
 * Singleton that forwards QuickSDK activity events to _65SDK. Context, current activity and tag are
 * static, so they are shared by every caller.
 */
public class ActivityAdapter implements IActivityAdapter {

    /**
     * Set by onApplicationInit; getResId returns 0 while it is null.
     */
    private static Context mContext;
    /**
     * Last activity passed to onCreate; null before the first onCreate and after that activity is
     * destroyed, and while null, new intents and configuration changes are not forwarded.
     */
    private static Activity sCurrentActivity;
    //Log打印使用的渠道标签
  public static String tag = "";

    /**
     * The nested class is initialized on the first getInstance call, and the JVM runs that
     * initialization once, so every caller gets the same adapter.
     */
    private static class Holder {
        private static final ActivityAdapter INSTANCE = new ActivityAdapter();
    }

    public static ActivityAdapter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns 0 when no context is stored, which is before onApplicationInit. Returns -1 if the
     * lookup throws. Otherwise it returns getIdentifier's result, which is also 0 for an unknown
     * name.
     */
    public static int getResId(String resName, String resType) {
        if (mContext != null) {
            try {
                return mContext.getResources().
                        getIdentifier(resName, resType, mContext.getPackageName());
            } catch (Exception e) {

            }
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public Resources getResources() {
        return null;
    }

    @Override
    public ClassLoader getClassLoader() {
        return null;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(tag,"onActivityResult");
        _65SDK.getInstance().onActivityResult(requestCode, resultCode, data,activity);
    }

    /**
     * 在Application.onCreate()中调用，保存全局context并设置日志标签
     */

    @Override
    public void onApplicationInit( Context context) {
        mContext = context;
        String channelName= AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        // E.g. a channel name "df" gives "channel.df"; a null config value gives "channel.null"
        // through string concatenation.
        tag="channel."+channelName;
        Log.i(tag,"onApplicationInit");
    }

    /**
     * 记录当前Activity并转发onCreate
     */
    @Override
    public void onCreate(Activity activity) {
        Log.i(tag,"onCreate");
        sCurrentActivity = activity;
        // The first _65SDK argument is always null here.
        _65SDK.getInstance().onCreate(null,activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(tag,"onRestart");
        _65SDK.getInstance().onRestart(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Log.i(tag,"onStart");
        _65SDK.getInstance().onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(tag,"onResume");
        _65SDK.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(tag,"onPause");
        _65SDK.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(tag,"onStop");
        _65SDK.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(tag,"onDestroy");
        _65SDK.getInstance().onDestroy(activity);
        // Compares references, so destroying an older activity after a newer one was created keeps
        // the newer one as current.
        if (sCurrentActivity == activity) {
            sCurrentActivity = null;
        }
        // Cleared only when the stored context is the destroyed activity; the application's stays.
        if (mContext == activity) {
            mContext = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(tag,"onNewIntent");
        // The intent is dropped while no current activity is stored.
        if (sCurrentActivity != null) {
            _65SDK.getInstance().onNewIntent(intent, sCurrentActivity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Like onNewIntent, skipped when no activity is current.
        if (sCurrentActivity != null) {
            _65SDK.getInstance().onConfigurationChanged(newConfig, sCurrentActivity);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }


    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void startActivityForResult(Intent intent, int resultCode) {
    }

}
