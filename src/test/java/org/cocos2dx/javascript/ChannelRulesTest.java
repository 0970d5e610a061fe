/*
 * Covers the branches of NativeControl and DJPay that depend on what SdkServer answers. The tests
 * read two traces: the channel SDK's log lines under BRSdkApi.TAG, such as onUpRole and onPay, and
 * the last request SdkServer recorded for each endpoint. login() comes first wherever a request
 * has to carry ids that the server has already confirmed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvenor.sdk.PayParams;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk.plugin.DJPay;
import com.belvenor.sdk.server.SdkServer;
import com.belvenor.sdk.utils.AsynTaskDelegateBase;
import com.belvenor.sdk.utils.ParamsUtil;
import com.belvenor.sdk.utils.ReqTask;
import com.brsdk.android.core.BRSdkApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** NativeControl's branches and the 65 server's answers that the game's jobs rest on. */
public class ChannelRulesTest extends GameTestBase {

    /**
     * The onPay lines in order; an empty list means no channel pay was started.
     */
    private static List<String> channelPays() {
        return logs(BRSdkApi.TAG).stream().filter(l -> l.startsWith("onPay")).collect(Collectors.toList());
    }

    @Test
    public void submitExtraDataReportsTypes1And4AsOnlineAnd2AsCreateOnly() {
        assertTrue(login());
        // Submits data types 0 to 4, with role id t plus the type; only types 1, 2 and 4 reach the
        // channel.
        for (int type = 0; type <= 4; type++) {
            NativeControl.submitExtraData("{\"dataType\":" + type + ",\"roleId\":\"t" + type + "\",\"serverId\":\"1\"}");
        }
        // Reports are asynchronous, so the test waits until t4, the last one submitted, reaches
        // role.php.
        assertTrue(waitFor(() -> SdkServer.last("role.php") != null && "t4".equals(SdkServer.last("role.php").get("roleid"))));
        // The regex reduces each onUpRole line to "roleId roleEvent", for example "t2 create".
        List<String> roles = logs(BRSdkApi.TAG).stream().filter(l -> l.startsWith("onUpRole"))
                .map(l -> l.replaceAll(".*roleId=(\\w+).*roleEvent=(\\w+)", "$1 $2")).collect(Collectors.toList());
        assertEquals(List.of("t1 online", "t2 create", "t4 online"), roles);
    }

    @Test
    public void sdkPayCarriesTheWholeYuanPriceAndTheConfirmedLoginIds() {
        assertTrue(login());
        // The channel uid is read out of the data field of the login request.
        String channelUid = SdkServer.last("login.php").get("data").replaceAll(".*\"userId\":\"(\\w+)\".*", "$1");
        NativeControl.sdkPay("{\"cpOrderId\":\"cp605\",\"productId\":\"p\",\"productName\":\"礼包\",\"price\":605,\"extension\":\"e\"}");
        assertTrue(waitFor(() -> !channelPays().isEmpty()));
        Map<String, String> order = SdkServer.last("create_order.php");
        // A price of 605 reaches create_order as the whole yuan "6" and the channel as
        // productPrice=600, so the remainder of 5 is dropped.
        assertEquals("6", order.get("price"));
        assertTrue(channelPays().get(0).contains("productPrice=600"));
        assertEquals(_65SDK.getInstance().getUid(), order.get("s_uid"));
        assertEquals(channelUid, order.get("uid"));
        assertTrue(order.get("other").startsWith(channelUid + "__"));
        // The base class leaves every pay unpaid, so no sdkBackPay must be sent.
        assertFalse(anyScript("sdkBackPay"));
    }

    @Test
    public void aPayRefusedAtCheckPayOrCreateOrderShowsAToastAndNoChannelPay() {
        NativeControl.initSDK();
        // An order without a product id is refused at check_pay, which shows the toast below.
        PayParams noProduct = new PayParams();
        noProduct.setOrderID("np" + System.nanoTime());
        noProduct.setPrice(6);
        DJPay.getInstance().pay(noProduct);
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("当前已经禁止支付,请联系客服", ShadowToast.getTextOfLatestToast());
        assertTrue(channelPays().isEmpty());

        PayParams order = new PayParams();
        order.setOrderID("once" + System.nanoTime());
        order.setProductId("p");
        order.setPrice(6);
        DJPay.getInstance().pay(order);
        assertTrue(waitFor(() -> channelPays().size() == 1));
        // Paying the same order id a second time is refused at create_order with a toast, so the
        // count of channel pays stays at 1.
        DJPay.getInstance().pay(order);
        assertTrue(waitFor(() -> "创建订单失败,请重新下单".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, channelPays().size());
    }

    @Test
    public void aLoginCheckThatAnswersAnErrorLogsTheGameOut() throws Exception {
        NativeControl.initSDK();
        // Sends a login check straight to the server; its error answer must log the game out and
        // must not produce sdkBackLogin.
        new ReqTask(new AsynTaskDelegateBase(), ParamsUtil.loginMap("{\"userId\":\"u\"}"),
                _65SDK.getInstance().getSDKParams().getString("loginUrl")).execute();
        assertTrue(waitFor(() -> anyScript("onLogout")));
        assertFalse(anyScript("sdkBackLogin"));
    }
}
