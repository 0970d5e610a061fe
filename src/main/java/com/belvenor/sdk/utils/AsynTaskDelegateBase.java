/*
 * Serves as the ReqTask delegate for the login check, so it runs on the main thread and needs
 * _65SDK's application to be set.
 */
package com.belvenor.sdk.utils;

import android.content.Context;

import com.belvenor.sdk._65SDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 65 server's answer to a login check. With s_uid it is the confirmed login: the ids are
 * kept for later pays and the answer goes to the game as login code 4; otherwise code 5 with the
 * reason.
 */
public class AsynTaskDelegateBase implements AsynTaskDelegate {

    @Override
    public void execute(String result) {
        String reason;
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("s_uid")) {
                String sUid = json.getString("s_uid");
                Context context = _65SDK.getInstance().getApplication();
                SharedPreferencesHelper.getInstance().setUserUId(context, sUid);
                // c_uid falls back to s_uid, so a reply of {"s_uid":"77"} saves "77" for both ids.
                SharedPreferencesHelper.getInstance().setUserChannelId(context, json.optString("c_uid", sUid));
                // The ids are saved and the uid set before the game hears code 4, so its listener
                // can already read getUid.
                _65SDK.getInstance().setUid(sUid);
                _65SDK.getInstance().onLoginResult(4, result);
                return;
            }
            // A reply without s_uid fails with its msg, or with the whole reply when msg is
            // absent.
            reason = json.optString("msg", result);
        } catch (JSONException e) {
            // The "" that ReqTask gives after a failed request is not valid JSON, so it lands here
            // and also fails with code 5.
            reason = "login check failed: " + e.getMessage();
        }
        _65SDK.getInstance().onLoginResult(5, reason);
    }
}
