/*
 * Stand-in for the BR channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what BRApplication and Cm1758SDK call.
 */
package com.brsdk.android.bean;

public class BRSdkUser {
    private final String uid;
    private final String token;

    public BRSdkUser(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
