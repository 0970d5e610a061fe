/*
 * Stand-in for the BR channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what BRApplication and Cm1758SDK call.
 */
package com.brsdk.android.ui;

import android.util.Log;

/** The SDK's debug view; this stand-in only logs. */
public class BRUIDebug {
    private static final BRUIDebug INSTANCE = new BRUIDebug();

    public static BRUIDebug g() {
        return INSTANCE;
    }

    public void b(String message) {
        Log.i("BRSdkApi", "debug " + message);
    }
}
