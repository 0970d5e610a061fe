/*
 * Builds the form fields for the login check.
 */
package com.belvenor.sdk.utils;

import com.belvenor.sdk.SDKParams;
import com.belvenor.sdk._65SDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ParamsUtil {

    /**
     * The login check sent to loginUrl: the game and channel, and the channel's login as JSON.
     */
    public static Map<String, String> loginMap(String json) throws UnsupportedEncodingException {
        // Needs onAppAttachBaseContext to have run, since getSDKParams is null before it.
        SDKParams params = _65SDK.getInstance().getSDKParams();
        Map<String, String> map = new HashMap<>();
        map.put("ctype", params.getString("ctype"));
        map.put("gid", params.getString("gid"));
        // Only data is URL-encoded, as ReqTask sends values as given: {"a":1} becomes
        // %7B%22a%22%3A1%7D.
        map.put("data", URLEncoder.encode(json, "utf-8"));
        return map;
    }
}
