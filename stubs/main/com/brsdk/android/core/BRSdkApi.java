/*
 * Stand-in for the BR channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what BRApplication and Cm1758SDK call.
 */
package com.brsdk.android.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.event.BREventListener;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every call is logged under TAG and answered at once through the event listener: the protocol,
 * init, login, logout, role upload and exit succeed; a login gets a uid and a token of its own;
 * a pay answers failed, unpaid, unless a test has called setPaid(true).
 */
public class BRSdkApi {
    public static final String TAG = "BRSdkApi";
    private static final BRSdkApi INSTANCE = new BRSdkApi();
    private static boolean paid;

    private final AtomicInteger users = new AtomicInteger(10000);
    private BREventListener listener;

    public static BRSdkApi getInstance() {
        return INSTANCE;
    }

    /** For a test's own call only. */
    public static void setPaid(boolean paid) {
        BRSdkApi.paid = paid;
    }

    public Context onAttach(Context base) {
        Log.i(TAG, "onAttach");
        return base;
    }

    public void onAppCreate(Application application) {
        Log.i(TAG, "onAppCreate");
    }

    public void onConfiguration(Configuration configuration) {
        Log.i(TAG, "onConfiguration");
    }

    public void setEventListener(BREventListener listener) {
        this.listener = listener;
    }

    public void onProtocol() {
        Log.i(TAG, "onProtocol");
        listener.onProtocolEnd(BRSdkState.success());
    }

    public void onInit() {
        Log.i(TAG, "onInit");
        listener.onInitFinished(BRSdkState.success());
    }

    public void onLogin() {
        BRSdkUser user = new BRSdkUser("br" + users.incrementAndGet(), UUID.randomUUID().toString().replace("-", ""));
        Log.i(TAG, "onLogin uid=" + user.getUid());
        listener.onLoginFinished(BRSdkState.success(), user);
    }

    public void onLogout() {
        Log.i(TAG, "onLogout");
        listener.onLogoutFinished(BRSdkState.success());
    }

    public void onPay(BRSdkPay pay) {
        Log.i(TAG, "onPay " + pay);
        listener.onPayFinished(paid ? BRSdkState.success() : new BRSdkState(BRSdkState.Code.failed, "unpaid"), pay);
    }

    public void onUpRole(BRSdkRole role) {
        Log.i(TAG, "onUpRole " + role);
        listener.onUpRoleFinished(BRSdkState.success(), role);
    }

    public void onExit() {
        Log.i(TAG, "onExit");
        listener.onExitFinished(BRSdkState.success());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
