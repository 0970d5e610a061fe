/*
 * Drives four channel plugins, each on its own vendor SDK, through the same login, role, pay and
 * logout round, then through their own extra calls. A recording listener is swapped into _65SDK
 * for each test. Assertions wait on the recorded result text, on SdkServer's last request for a
 * path, or on the vendor SDK's logs.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.belvenor.sdk.IDJSDKListener;
import com.belvenor.sdk.PayParams;
import com.belvenor.sdk.UserExtraData;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk._65UserAdapter;
import com.belvenor.sdk.server.SdkServer;
import com.brsdk.android.core.BRSdkApi;
import com.game.sdk.HuosdkManager;
import com.kyzh.sdk2.init.KyzhLib;
import com.quicksdk.apiadapter.daofeng.DaoFengUnifiedListener;

import org.cocos2dx.javascript.GameTestBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Each channel plugin's public calls, on its vendor's SDK, as _65SDK's listener hears them. */
public class ChannelPluginsTest extends GameTestBase {

    private final List<String> results = new ArrayList<>();

    @Before
    public void listen() {
        // _65SDK is a process-wide singleton, so the recording listener replaces the game's
        // listener for this test only.
        _65SDK.getInstance().setSDKListener(recorder(IDJSDKListener.class, results));
    }

    @After
    public void restoreListener() {
        // Puts DaoFengUnifiedListener's instance back as the listener once the test ends.
        _65SDK.getInstance().setSDKListener(DaoFengUnifiedListener.getInstance());
    }

    private boolean heard(String result) {
        // Waits until any recorded result starts with the given text, so a prefix such as
        // "onLoginResult [4" matches however the rest reads.
        return waitFor(() -> results.stream().anyMatch(r -> r.startsWith(result)));
    }

    /**
     * A role on server "5" with data type 2. Its id is chosen per channel so the role report can
     * be matched on roleid.
     */
    private static UserExtraData role(String roleId, String level) {
        UserExtraData role = new UserExtraData();
        role.setDataType(2);
        role.setRoleID(roleId);
        role.setRoleName("张飞");
        role.setRoleLevel(level);
        role.setServerID("5");
        role.setServerName("五区");
        return role;
    }

    /**
     * A six-yuan order with an id chosen by the caller.
     */
    private static PayParams order(String orderId) {
        PayParams params = new PayParams();
        params.setOrderID(orderId);
        params.setProductId("p1");
        params.setProductName("元宝");
        params.setPrice(6);
        params.setExtension("ext");
        return params;
    }

    /** Login, role, an unpaid and a paid order, logout and the uid, through one plugin. */
    private void runUserAndPay(_65UserAdapter user, com.belvenor.sdk.IPay pay, String orderPath, Runnable setPaid) {
        // Every plugin tested here must report exit and switchLogin as supported, unlike
        // _65UserAdapter's default of false.
        assertTrue(user.isSupportMethod("exit") && user.isSupportMethod("switchLogin"));
        user.login();
        assertTrue(heard("onLoginResult [4"));
        // The plugin's uid must equal the one _65SDK kept from the confirmed login.
        assertEquals(_65SDK.getInstance().getUid(), user.get65Uid());

        user.submitExtraData(role("r-" + orderPath, "8"));
        assertTrue(waitFor(() -> SdkServer.last("role.php") != null
                && ("r-" + orderPath).equals(SdkServer.last("role.php").get("roleid"))));

        // The first order goes out before the vendor is set to paid and must give pay result 11;
        // the nanoTime suffix keeps the order ids distinct.
        pay.pay(order(orderPath + System.nanoTime()));
        assertTrue(heard("onPayResult [11"));
        // The order path must carry the channel's name and the "1.0.0" of _65SDKAdapter2.cver, as
        // in /api/zxw/1.0.0/.
        assertTrue(SdkServer.last("create_order.php").get("path").startsWith("/api/" + orderPath + "/1.0.0/"));
        // Switching the vendor to paid makes the second order give result 10 instead.
        setPaid.run();
        pay.pay(order(orderPath + System.nanoTime()));
        assertTrue(heard("onPayResult [10"));

        user.logout();
        assertTrue(heard("onLogoutResult [8"));
    }

    @Test
    public void cm1758RunsOnTheBrSdk() {
        // The proxy is created with a null Application, and constructing the user plugin then
        // brings init result 1.
        new Cm1758Application().onProxyCreate(null);
        Cm1758User user = new Cm1758User(activity);
        assertTrue(heard("onInitResult [1"));
        runUserAndPay(user, new Cm1758Pay(activity), "cm1758", () -> BRSdkApi.setPaid(true));
        assertTrue(logs(BRSdkApi.TAG).stream().anyMatch(l -> l.startsWith("onUpRole roleId=r-cm1758")));
        user.switchLogin();
        // switchLogin must leave onLogout as the vendor's last log entry.
        assertEquals("onLogout", logs(BRSdkApi.TAG).get(logs(BRSdkApi.TAG).size() - 1));
        user.exit();
        assertTrue(heard("onExit [34"));
    }

    @Test
    public void jssRunsOnKyzhLib() {
        new JssApplication().onProxyCreate(null);
        assertTrue(logs(KyzhLib.TAG).contains("KyzhSdk.init"));
        JssUser user = new JssUser(activity);
        assertTrue(heard("onInitResult [1"));
        runUserAndPay(user, new JssPay(activity), "jinshanshan", () -> KyzhLib.setPaid(true));
        assertTrue(logs(KyzhLib.TAG).stream().anyMatch(l -> l.startsWith("pushRoleInfo roleId=r-jinshanshan")));
        user.switchLogin();
        JssSDK.getInstance().showSdkFloatWindow();
        JssSDK.getInstance().hideSdkFloatWindow();
        assertTrue(logs(KyzhLib.TAG).containsAll(List.of("setChangeAmountListener", "openFloatingView", "closeFloatingView")));
        user.exit();
        // Confirming the exit dialog must finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(activity::isFinishing));
    }

    @Test
    public void zxwRunsOnKyzhLib() {
        new zxwApplication().onProxyCreate(null);
        assertTrue(logs(KyzhLib.TAG).contains("KyzhSdk.init"));
        zxwUser user = new zxwUser(activity);
        assertTrue(heard("onInitResult [1"));
        assertTrue(logs(KyzhLib.TAG).containsAll(List.of("setChangeAmountListener", "setChangeSmallListener")));
        runUserAndPay(user, new zxwPay(activity), "zxw", () -> KyzhLib.setPaid(true));
        user.queryAntiAddiction();
        user.showSdkFloatWindow();
        user.hideSdkFloatWindow();
        user.exit();
        // The negative button dismisses the dialog and must leave the activity running. The wait's
        // result is not asserted, only the finishing state after it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void m57sdkRunsOnHuosdk() {
        new m57sdkApplication().onProxyCreate(null);
        m57sdkUser user = new m57sdkUser(activity);
        assertTrue(heard("onInitResult [1"));
        runUserAndPay(user, new m57sdkPay(activity), "m57", () -> HuosdkManager.setPaid(true));
        assertTrue(logs(HuosdkManager.TAG).stream().anyMatch(l -> l.startsWith("setRoleInfo role_id=r-m57")));
        assertTrue(logs(HuosdkManager.TAG).contains("showFloatView"));
        // No m57sdkSDK log line may contain idcard or truename.
        assertTrue(logs("m57sdkSDK").stream().noneMatch(l -> l.contains("idcard") || l.contains("truename")));

        // Clearing the results first makes the next login result 4 come from the account switch
        // rather than the earlier login.
        results.clear();
        user.switchLogin();
        assertTrue(heard("onSwitchAccount [35"));
        assertTrue(heard("onLoginResult [4"));
        user.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(activity::isFinishing));
    }
}
