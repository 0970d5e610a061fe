/*
 * Declares the Activity lifecycle callbacks that a channel registers through
 * _65SDK.setActivityCallback. _65SDK's lifecycle methods call the matching method only while one
 * is registered, and they pass the Activity along so the channel needs no stored reference.
 */
package com.belvenor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game Activity's lifecycle as a channel plugin receives it through _65SDK.
 */
public interface IActivityCallback {

    void onCreate(Bundle bundle, Activity activity);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Intent intent, Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Configuration newConfig, Activity activity);
}
