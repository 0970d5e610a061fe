/*
 * Stand-in for the Huosdk channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what m57sdkSDK calls.
 */
package com.game.sdk.domain;

public class LogincallBack {
    public String mem_id;
    public String user_token;
    public boolean isAuthenticated;
    public String birthday;
    public String pi;
    public String truename;
    public String idcard;
}
