/*
 * Stand-in for the Huosdk channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what m57sdkSDK calls.
 */
package com.game.sdk.domain;

public class RealcallResultBean {
    public int age;
    public boolean oversea;
    public int id_type;
    public int verify_status;
    public String birthday;
    public String pi;
    public String truename;
    public String idcard;
}
