/*
 * Singleton that receives channel SDK results as integer codes plus text and turns them into
 * success, cancel or failure calls on SdkAdapter, UserAdapter and PayAdapter. Login and
 * account-switch payloads are parsed as JSON. The resulting user IDs and token go to UserAdapter
 * together with the activity set earlier through setLoginActivity. Anti-addiction and generic
 * results are only logged.
 */
package com.quicksdk.apiadapter.daofeng;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belvenor.sdk.IDJSDKListener;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 渠道 SDK 回调统一接口实现
 * <p>
 * 所有来自渠道 SDK 的回调，均在此集中处理，再转发给 QuickSDK 对应 Adapter。
 * <p>
 *
 * 设计要点：
 * 1. 单例
 * 2. 解析登录/切换账号返回 data 中的 s_uid、s_token、c_uid
 * 3. 登录 code 仅处理 4（成功）和 71（取消），其他全部失败
 * 4. 支付 code 仅处理 10（成功）和 33（取消），其他全部失败
 * 5. onExit code 8/34/42 视为退出成功，其他为退出失败
 */
public class DaoFengUnifiedListener implements IDJSDKListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so a stored activity can still be garbage collected; UserAdapter receives null
     * if none was set or it has been collected.
     */
    private WeakReference<Activity> loginActivityRef;

    private static class Holder {
        private static final DaoFengUnifiedListener INSTANCE = new DaoFengUnifiedListener();
    }

    public static DaoFengUnifiedListener getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 统一获取当前标签（与 ActivityAdapter 保持一致）
     */
    private static String getTag() {
        String t = ActivityAdapter.tag;
        if (t != null && !t.isEmpty()) return t;
        // Used while ActivityAdapter.tag is still empty or null, for example before
        // onApplicationInit.
        return "channel.daofeng";
    }

    //<editor-fold desc="Adapter 注入">
    /**
     * 设置登录/切换账号成功回调时传给 UserAdapter 的 Activity
     */
    public void setLoginActivity(Activity activity) {
        this.loginActivityRef = new WeakReference<>(activity);
    }

    private Activity getLoginActivity() {
        return loginActivityRef != null ? loginActivityRef.get() : null;
    }
    //</editor-fold>

    //<editor-fold desc="IDJSDKListener 回调实现">

    @Override
    public void onInitResult(int code, String msg) {
        Log.i(getTag(), "onInitResult code=" + code + " msg=" + msg);
        // Only code 1 counts as a successful init; the failure message repeats the code and text.
        if (code == 1) {
            SdkAdapter.getInstance().initSuccessed();
        } else {
            SdkAdapter.getInstance().initFailed("onInitResult code=" + code + " msg=" + msg);
        }
    }

    @Override
    public void onLoginResult(int code, String data) {
        Log.i(getTag(), "onLoginResult code=" + code + " data=" + data);
        if (code == 4) {
            try {
                // Data that is not a JSON object throws here. The catch also covers exceptions
                // from loginSuccessed, which are then reported as a login failure.
                JSONObject json = new JSONObject(data);
                String sToken = json.optString("s_token", "");
                String sUid   = json.optString("s_uid", "");
                // c_uid falls back to s_uid; e.g. {"s_uid":"u1","s_token":"t"} gives sUid "u1",
                // cUid "u1", sToken "t". A missing s_uid or s_token becomes "".
                String cUid   = json.optString("c_uid", sUid);
                Activity act = getLoginActivity();
                UserAdapter.getInstance().loginSuccessed(act, sUid, cUid, sToken);
            } catch (Exception e) {
                Log.e(getTag(), "onLoginResult parse error", e);
                UserAdapter.getInstance().loginFailed("login data parse error: " + e.getMessage());
            }
        } else if (code == 71) {
            UserAdapter.getInstance().loginCanceled();
        } else {
            UserAdapter.getInstance().loginFailed("onLoginResult code=" + code + " data=" + data);
        }
    }

    @Override
    public void onLogoutResult(int code, String data) {
        Log.i(getTag(), "onLogoutResult code=" + code + " msg=" + data);
        // Only code 8 counts as logout success; onExit also accepts 8 among its exit codes.
        if (code == 8) {
            UserAdapter.getInstance().logoutSuccessed();
        } else {
            UserAdapter.getInstance().logoutFailed("onLogoutResult code=" + code + " msg=" + data);
        }
    }

    @Override
    public void onSwitchAccount(int code, String data) {
        Log.i(getTag(), "onSwitchAccount code=" + code + " data=" + data);
        // Only code 35 succeeds, and there is no separate cancel case, so every other code goes to
        // switchAccountFailed.
        if (code == 35) {
            try {
                // Same fields and fallbacks as login; exceptions from switchAccountSuccessed also
                // land in the catch.
                JSONObject json = new JSONObject(data);
                String sToken = json.optString("s_token", "");
                String sUid = json.optString("s_uid", "");
                String cUid = json.optString("c_uid", sUid);
                Activity act = getLoginActivity();
                UserAdapter.getInstance().switchAccountSuccessed(act, sUid, cUid, sToken);
            } catch (Exception e) {
                Log.e(getTag(), "onSwitchAccount parse error", e);
                UserAdapter.getInstance().switchAccountFailed("switch data parse error: " + e.getMessage());
            }
        } else {
            UserAdapter.getInstance().switchAccountFailed("onSwitchAccount code=" + code + " data=" + data);
        }
    }

    @Override
    public void onPayResult(int code, String data) {
        Log.i(getTag(), "onPayResult code=" + code + " msg=" + data);
        if (code == 10) {
            PayAdapter.getInstance().paySuccessed();
        } else if (code == 33) {
            PayAdapter.getInstance().payCanceled();
        } else {
            PayAdapter.getInstance().payFailed("onPayResult code=" + code + " msg=" + data);
        }
    }

    @Override
    public void onExit(int code, String data) {
        Log.i(getTag(), "onExit code=" + code + " msg=" + data);
        if (code == 8 || code == 34 || code == 42) {
            SdkAdapter.getInstance().exitSuccessed();
        } else {
            SdkAdapter.getInstance().exitFailed("onExit code=" + code + " msg=" + data);
        }
    }

    @Override
    public void onAntiAddiction(int code, String data) {
        // Only logged; no adapter is notified.
        Log.i(getTag(), "onAntiAddiction code=" + code + " msg=" + data);
    }

    @Override
    public void onResult(int code, String data) {
        // Only logged as well.
        Log.i(getTag(), "onResult code=" + code + " msg=" + data);
    }
    //</editor-fold>
}
