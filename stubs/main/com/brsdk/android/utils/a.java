/*
 * Stand-in for the BR channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what BRApplication and Cm1758SDK call.
 */
package com.brsdk.android.utils;

import android.content.Context;

/** Keeps the application's base context for the SDK. */
public class a {
    private static final a INSTANCE = new a();
    private Context context;

    public static a a() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context;
    }
}
