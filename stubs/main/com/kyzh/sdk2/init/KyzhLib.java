/*
 * Stand-in for the KyzhLib channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what JssSDK, zxwSDK and their Application proxies call.
 */
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every call is logged under TAG and answered at once: init, logout and the role push succeed; a
 * login gets a uid and a token of its own; a pay answers unpaid, unless a test has called
 * setPaid(true).
 */
public class KyzhLib {
    public static final String TAG = "KyzhLib";
    private static final AtomicInteger users = new AtomicInteger(20000);
    private static boolean paid;

    /** For a test's own call only. */
    public static void setPaid(boolean paid) {
        KyzhLib.paid = paid;
    }

    public static void init(Activity activity, String appId, String appKey, String payKey, boolean landscape,
                            boolean debug, InitListener listener) {
        Log.i(TAG, "init appId=" + appId);
        listener.success();
    }

    public static void startLogin(AccountListener listener) {
        String uid = "ky" + users.incrementAndGet();
        Log.i(TAG, "startLogin uid=" + uid);
        listener.success(UUID.randomUUID().toString().replace("-", ""), uid);
    }

    public static void logOut(LogoutListener listener) {
        Log.i(TAG, "logOut");
        listener.success();
    }

    public static void setChangeAmountListener(LogoutListener listener) {
        Log.i(TAG, "setChangeAmountListener");
    }

    public static void setChangeSmallListener(AccountListener listener) {
        Log.i(TAG, "setChangeSmallListener");
    }

    public static void startPay(Context context, String cpOrderId, String serverId, String amount, String roleId,
                                String extInfo, PayListener listener) {
        Log.i(TAG, "startPay orderId=" + cpOrderId + ", amount=" + amount + ", serverId=" + serverId
                + ", roleId=" + roleId + ", extInfo=" + extInfo);
        if (paid) {
            listener.success(cpOrderId);
        } else {
            listener.error("unpaid");
        }
    }

    public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String power, String serverId,
                                    String serverName, GuestLoginListener listener) {
        Log.i(TAG, "pushRoleInfo roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", serverId=" + serverId + ", serverName=" + serverName);
        listener.success();
    }

    public static void openFloatingView(Activity activity) {
        Log.i(TAG, "openFloatingView");
    }

    public static void closeFloatingView(Activity activity) {
        Log.i(TAG, "closeFloatingView");
    }
}
