/*
 * Stand-in for the KyzhLib channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what JssSDK, zxwSDK and their Application proxies call.
 */
package com.kyzh.sdk2.init;

import android.app.Application;
import android.util.Log;

public class KyzhSdk {
    public static void init(Application application) {
        Log.i(KyzhLib.TAG, "KyzhSdk.init");
    }
}
