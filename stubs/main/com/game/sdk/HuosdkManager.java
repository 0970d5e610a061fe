/*
 * Stand-in for the Huosdk channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what m57sdkSDK calls.
 */
package com.game.sdk;

import android.content.Context;
import android.util.Log;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RealcallBack;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every call is logged under TAG and answered at once: init, logout and the role submit succeed;
 * a login gets a mem_id and a token of its own; a switch logs out with type 3; a pay answers
 * unpaid, unless a test has called setPaid(true).
 */
public class HuosdkManager {
    public static final String TAG = "HuosdkManager";
    private static final HuosdkManager INSTANCE = new HuosdkManager();
    private static boolean paid;

    private final AtomicInteger users = new AtomicInteger(30000);
    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;

    public static HuosdkManager getInstance() {
        return INSTANCE;
    }

    /** For a test's own call only. */
    public static void setPaid(boolean paid) {
        HuosdkManager.paid = paid;
    }

    public void setDirectLogin(boolean directLogin) {
    }

    public void setFloatInitXY(int x, int y) {
    }

    public void isShowReal(boolean showReal) {
    }

    public void initSdk(Context context, OnInitSdkListener listener) {
        Log.i(TAG, "initSdk");
        listener.initSuccess("1", "init success");
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void showLogin(boolean showLogin) {
        LogincallBack callBack = new LogincallBack();
        callBack.mem_id = String.valueOf(users.incrementAndGet());
        callBack.user_token = UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "showLogin mem_id=" + callBack.mem_id);
        loginListener.loginSuccess(callBack);
    }

    public void setRealInfo(RealcallBack callBack) {
    }

    public void showFloatView() {
        Log.i(TAG, "showFloatView");
    }

    public void logout() {
        Log.i(TAG, "logout");
        logoutListener.logoutSuccess(1, "200", "logout");
    }

    public void switchAccount() {
        Log.i(TAG, "switchAccount");
        logoutListener.logoutSuccess(3, "200", "switch account");
    }

    public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
        Log.i(TAG, "showPay " + payParam);
        if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo());
        } else {
            PaymentErrorMsg info = new PaymentErrorMsg();
            info.msg = "unpaid";
            listener.paymentError(info);
        }
    }

    public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        Log.i(TAG, "setRoleInfo " + roleInfo);
        callBack.submitSuccess();
    }

    public void recycle() {
        Log.i(TAG, "recycle");
    }
}
