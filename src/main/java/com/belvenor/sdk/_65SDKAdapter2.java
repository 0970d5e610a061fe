/*
 * Holds the config values that every channel bridge shares and fixes the start-up order:
 * initSDK(activity, params) fills these values, then calls the channel's parseSDKParams and its
 * own initSDK(activity). A subclass implements the channel calls and may report a role to the 65
 * server through subRoleMsg, which posts to roleUrl.
 */
package com.belvenor.sdk;

import android.app.Activity;
import android.util.Log;

import com.belvenor.sdk.utils.ReqTask;
import com.belvenor.sdk.utils.SharedPreferencesHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of each channel's SDK bridge. initSDK reads the values that every channel shares, then
 * lets the channel parse its own and start its vendor's SDK.
 */
public abstract class _65SDKAdapter2 {

    /** The version in the 65 server's api paths, as in "api/zxw/1.0.0/create_order.php". */
    public static final String cver = "1.0.0";

    protected String ctype;
    protected String gid;
    protected String loginUrl;
    /**
     * Private, unlike the other fields, because only subRoleMsg uses it.
     */
    private String roleUrl;

    public void initSDK(Activity activity, SDKParams params) {
        ctype = params.getString("ctype");
        gid = params.getString("gid");
        loginUrl = params.getString("loginUrl");
        roleUrl = params.getString("roleUrl");
        // Runs after the shared fields are set, so the channel's parsing and start-up can already
        // read ctype, gid and loginUrl.
        parseSDKParams(params);
        initSDK(activity);
    }

    protected abstract void parseSDKParams(SDKParams params);

    protected abstract void initSDK(Activity activity);

    public abstract void login(Activity context);

    public abstract void pay(Activity context, PayParams params);

    public abstract void logout(Activity context);

    public abstract void switchLogin();

    public abstract void exit();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract String get65Uid();

    public abstract void showSdkFloatWindow();

    public abstract void hideSdkFloatWindow();

    public abstract void onAntiAddiction();

    /**
     * Reports the role to the 65 server, under the uid of the confirmed login.
     */
    protected void subRoleMsg(UserExtraData extraData) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        params.put("ctype", ctype);
        params.put("gid", gid);
        // s_uid is the in-memory uid of the confirmed login, null before any. uid is the saved
        // channel id, which is "" when none was saved.
        params.put("s_uid", _65SDK.getInstance().getUid());
        params.put("uid", SharedPreferencesHelper.getInstance().getUserChannelId(_65SDK.getInstance().getApplication()));
        params.put("dataType", extraData.getDataType() + "");
        params.put("roleid", extraData.getRoleID());
        // The names are URL-encoded because ReqTask sends values as given, while roleid, rolelevel
        // and serverid go raw. String.valueOf turns a null name into "null".
        params.put("rolename", URLEncoder.encode(String.valueOf(extraData.getRoleName()), "utf-8"));
        params.put("rolelevel", extraData.getRoleLevel());
        params.put("serverid", extraData.getServerIDStr());
        params.put("servername", URLEncoder.encode(String.valueOf(extraData.getServerName()), "utf-8"));
        // The reply is only logged; the game is not told the outcome.
        new ReqTask(result -> Log.d("_65SDK", "role report: " + result), params, roleUrl).execute();
    }
}
