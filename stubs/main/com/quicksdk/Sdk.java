/*
 * Stand-in for the QuickSDK aggregator (outside code, not served by any registry): only what the
 * daofeng adapter and NativeControl call.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.utility.a;

/**
 * Hands init, exit and the Activity's lifecycle to the channel's adapters.
 */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        a.a().adtSdk().init(activity);
    }

    public void exit(Activity activity) {
        a.a().adtSdk().exit(activity);
    }

    public void onCreate(Activity activity) {
        a.a().adtActivity().onCreate(activity);
    }

    public void onStart(Activity activity) {
        a.a().adtActivity().onStart(activity);
    }

    public void onRestart(Activity activity) {
        a.a().adtActivity().onRestart(activity);
    }

    public void onResume(Activity activity) {
        a.a().adtActivity().onResume(activity);
    }

    public void onPause(Activity activity) {
        a.a().adtActivity().onPause(activity);
    }

    public void onStop(Activity activity) {
        a.a().adtActivity().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        a.a().adtActivity().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        a.a().adtActivity().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        a.a().adtActivity().onActivityResult(activity, requestCode, resultCode, data);
    }
}
