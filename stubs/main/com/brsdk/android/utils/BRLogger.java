/*
 * Stand-in for the BR channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what BRApplication and Cm1758SDK call.
 */
package com.brsdk.android.utils;

import android.util.Log;

public class BRLogger {
    public static void d(String message) {
        Log.d("BRSdk", message);
    }
}
