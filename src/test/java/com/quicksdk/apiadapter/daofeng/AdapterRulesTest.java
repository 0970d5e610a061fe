/*
 * Checks how the daofeng adapter turns channel result codes and inputs into calls on the QuickSDK
 * notifiers. Before each test, every notifier is replaced by a recorder, and all the recorders
 * write into one calls list. Each test then drives DaoFengUnifiedListener, PayAdapter or
 * CheckGameRoleInfo and compares what was recorded, in order. takeCalls cuts each entry down to
 * its method name and empties the list, so each group of assertions sees only the calls made since
 * the previous take. The pay-code checks first need SdkAdapter.init and a settled pay, so that the
 * listener has a current order to report against.
 */
package com.quicksdk.apiadapter.daofeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvenor.sdk.server.SdkServer;
import com.brsdk.android.core.BRSdkApi;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

import org.cocos2dx.javascript.GameTestBase;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules of the daofeng adapter that the jobs rest on, as the QuickSDK notifiers see them. */
public class AdapterRulesTest extends GameTestBase {

    /**
     * All five recorders share this list, so calls from different notifiers interleave in the
     * order they happened.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void listen() {
        QuickSDK.getInstance().setInitNotifier(recorder(InitNotifier.class, calls));
        QuickSDK.getInstance().setLoginNotifier(recorder(LoginNotifier.class, calls));
        QuickSDK.getInstance().setLogoutNotifier(recorder(LogoutNotifier.class, calls));
        QuickSDK.getInstance().setPayNotifier(recorder(PayNotifier.class, calls));
        QuickSDK.getInstance().setExitNotifier(recorder(ExitNotifier.class, calls));
    }

    private List<String> takeCalls() {
        List<String> taken = new ArrayList<>();
        // Splitting on the first space keeps only the method name, so "onFailed [cp1, ...]"
        // becomes "onFailed"; clearing after the copy means the next take sees only newer calls.
        for (String call : calls) taken.add(call.split(" ")[0]);
        calls.clear();
        return taken;
    }

    /**
     * Only the order id and the amount vary; the extras value "x" is what a pay success echoes
     * back as its third argument.
     */
    private static OrderInfo order(String cpOrderId, double amount) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID(cpOrderId);
        order.setGoodsID("g1");
        order.setGoodsName("元宝");
        order.setAmount(amount);
        order.setExtrasParams("x");
        return order;
    }

    /** Pays through PayAdapter and waits for the channel's unpaid answer. */
    private void payAndSettle(String sdkOrderId, OrderInfo order) {
        // Counts the onPay lines already logged, so the wait below passes only when a new one
        // appears and not because of an earlier pay in the same test.
        int pays = (int) logs(BRSdkApi.TAG).stream().filter(l -> l.startsWith("onPay")).count();
        PayAdapter.getInstance().pay(activity, sdkOrderId, null, order, new GameRoleInfo());
        assertTrue(waitFor(() -> logs(BRSdkApi.TAG).stream().filter(l -> l.startsWith("onPay")).count() > pays));
    }

    @Test
    public void unifiedListenerCodes() {
        DaoFengUnifiedListener listener = DaoFengUnifiedListener.getInstance();
        listener.onInitResult(1, "");
        listener.onInitResult(2, "no");
        assertEquals(List.of("onSuccess", "onFailed"), takeCalls());

        // Code 4 with both s_uid and s_token succeeds and sets the UID; code 4 without a token,
        // code 71, code 5 and code 4 with unparseable text give failed, cancel, failed and failed
        // in turn.
        listener.onLoginResult(4, "{\"s_uid\":\"u1\",\"s_token\":\"t1\"}");
        assertEquals("u1", UserAdapter.getInstance().getUserInfo(activity).getUID());
        listener.onLoginResult(4, "{\"s_uid\":\"u2\"}");
        listener.onLoginResult(71, "");
        listener.onLoginResult(5, "refused");
        listener.onLoginResult(4, "not json");
        assertEquals(List.of("onSuccess", "onFailed", "onCancel", "onFailed", "onFailed"), takeCalls());

        listener.onLogoutResult(8, "");
        listener.onLogoutResult(9, "no");
        assertEquals(List.of("onSuccess", "onFailed"), takeCalls());

        // The pay codes report against the order that PayAdapter started, so init and a settled
        // pay must come first; the clear drops whatever the pay itself recorded.
        SdkAdapter.getInstance().init(activity);
        payAndSettle("sdk1", order("cp1", 6));
        calls.clear();
        listener.onPayResult(10, "");
        listener.onPayResult(33, "");
        listener.onPayResult(11, "no");
        // Whole entries are compared here because the arguments carry the sdk order id, the cp
        // order id and the extras, and the failure message includes the code and msg.
        assertEquals(List.of("onSuccess [sdk1, cp1, x]", "onCancel [cp1]", "onFailed [cp1, onPayResult code=11 msg=no, ]"), calls);
        calls.clear();

        // Codes 8, 34 and 42 all count as a successful exit, and 44 as a failed one.
        listener.onExit(8, "");
        listener.onExit(34, "");
        listener.onExit(42, "");
        listener.onExit(44, "");
        assertEquals(List.of("onSuccess", "onSuccess", "onSuccess", "onFailed"), takeCalls());
    }

    @Test
    public void payAdapterCleansTheOrderIdRoundsTheAmountAndNeedsAnOrder() {
        SdkAdapter.getInstance().init(activity);
        // The nanoTime suffix makes the id unique on every run; the expected orderId drops '-' and
        // '_' and keeps the first 32 characters, which is "A123" followed by 28 x's.
        String cpOrderId = "A-12_3" + "x".repeat(40) + System.nanoTime();
        payAndSettle(null, order(cpOrderId, 6.9));
        assertEquals(("A123" + "x".repeat(40)).substring(0, 32), SdkServer.last("check_pay.php").get("orderId"));
        // An amount of 6.9 reaches check_pay as the whole-number price "7".
        assertEquals("7", SdkServer.last("check_pay.php").get("price"));
        // Every pay is unpaid, so the last call is onFailed, and it carries the original,
        // uncleaned cp order id.
        assertTrue(calls.get(calls.size() - 1).startsWith("onFailed [" + cpOrderId));

        calls.clear();
        // A null order fails at once, with an empty order id and empty extras.
        PayAdapter.getInstance().pay(activity, "sdk2", null, null, new GameRoleInfo());
        assertEquals(List.of("onFailed [, 没有订单信息, ]"), calls);
    }

    @Test
    public void checkGameRoleInfoDefaults() {
        // With no role set, each getter returns its default; an empty server id also falls back to
        // 9999, while the values that were set pass through and the unset role name keeps
        // "undefine".
        CheckGameRoleInfo.setGameRoleInfo(null);
        assertEquals(List.of("9999", "undefine", "1", "undefine"), List.of(CheckGameRoleInfo.getServerID(),
                CheckGameRoleInfo.getServerName(), CheckGameRoleInfo.getGameRoleID(), CheckGameRoleInfo.getGameRoleName()));
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("");
        role.setServerName("一区");
        role.setGameRoleID("r1");
        CheckGameRoleInfo.setGameRoleInfo(role);
        assertEquals(List.of("9999", "一区", "r1", "undefine"), List.of(CheckGameRoleInfo.getServerID(),
                CheckGameRoleInfo.getServerName(), CheckGameRoleInfo.getGameRoleID(), CheckGameRoleInfo.getGameRoleName()));
    }
}
