/*
 * Keeps the package name from init for its log lines. destory logs the name and clears it, so a
 * later destory without a new init logs null.
 */
package com.belvenor.sdk.log;

import android.content.Context;

/**
 * The SDK's log, opened with the application's base context and closed when it terminates.
 */
public class Log {

    private static final String TAG = "65SDK";
    private static String packageName;

    public static void init(Context context) {
        packageName = context.getPackageName();
        android.util.Log.i(TAG, "log init " + packageName);
    }

    public static void destory() {
        android.util.Log.i(TAG, "log destory " + packageName);
        packageName = null;
    }
}
