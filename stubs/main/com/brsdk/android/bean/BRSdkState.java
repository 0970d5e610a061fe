/*
 * Stand-in for the BR channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what BRApplication and Cm1758SDK call.
 */
package com.brsdk.android.bean;

public class BRSdkState {
    public enum Code { success, cancel, failed }

    private final Code code;
    private final String msg;

    public BRSdkState(Code code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static BRSdkState success() {
        return new BRSdkState(Code.success, "success");
    }

    public Code getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
