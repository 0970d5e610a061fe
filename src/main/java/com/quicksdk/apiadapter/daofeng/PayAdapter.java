/*
 * Turns a game order and role info into channel pay parameters and hands them to DJPay on the SDK
 * main thread, then reports the outcome to the QuickSDK pay notifier. pay stores the SDK order id
 * and order info in fields of the single shared instance. The cancel, failure and success
 * callbacks read those fields, so they always describe the most recent pay call. getPayParams
 * separately builds a query string from app config, and charge does nothing.
 */
package com.quicksdk.apiadapter.daofeng;

import android.app.Activity;
import android.util.Log;

import com.belvenor.sdk.PayParams;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk.plugin.DJPay;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {
    private String tag = ActivityAdapter.tag;
    /**
     * Overwritten by each pay call, so a callback arriving for an earlier order reports the latest
     * order's ids.
     */
    private OrderInfo qkOrderInfo;
    private String sdkOrderId;

    /**
     * Class initialization creates the instance only once, on the first getInstance call.
     */
    private static class Holder {
        private static final PayAdapter INSTANCE = new PayAdapter();
    }

    public static PayAdapter getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void charge(Activity activity, OrderInfo qkOrderInfo,GameRoleInfo roleInfo) {
    }

    @Override
    public String getPayParams() {
        try {
            String channelPayKey = AppConfig.getInstance().getConfigValue("channel_pay_key");
            String channelGameId =AppConfig.getInstance().getConfigValue("channel_game_id") ;
            // Missing config values become empty strings, e.g. key "k" with no game id gives
            // "channel_pay_key=k&channel_game_id="; any Throwable yields null instead.
            return "channel_pay_key="+(channelPayKey==null?"":channelPayKey)+"&channel_game_id="+(channelGameId==null?"":channelGameId);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void pay(Activity activity, String sdkOrderID, String channelOrderID, OrderInfo qkOrderInfo,GameRoleInfo roleInfo) {
        Log.d(tag, "pay entry, orderID=" + sdkOrderID);
        // Both fields are stored before validation so later callbacks, including the failure
        // below, see this call's order.
        this.sdkOrderId = sdkOrderID;
        this.qkOrderInfo = qkOrderInfo;
        // Without an order the failure is reported with an empty CP order id.
        if (qkOrderInfo == null) {
            payFailed("没有订单信息");
            return;
        }
        try {
            // Role data is stored before posting because the Runnable reads role and server fields
            // back through CheckGameRoleInfo getters.
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);

            _65SDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(tag, "pay runOnMainThread: building PayParams and calling DJPay.getInstance().pay()");
                    PayParams payParams = new PayParams();
                    // The SDK order id wins over the CP order id and is reduced to letters and
                    // digits, e.g. "ab-12_c" becomes "ab12c". If nothing is left, the current
                    // millisecond time is used, and the result is cut to at most 32 characters.
                    String orderIDToUse = sdkOrderID == null ? qkOrderInfo.getCpOrderID() : sdkOrderID;
                    if (orderIDToUse != null) {
                        orderIDToUse = orderIDToUse.replaceAll("[^0-9A-Za-z]", "");
                    }
                    if (orderIDToUse == null || orderIDToUse.isEmpty()) {
                        orderIDToUse = String.valueOf(System.currentTimeMillis());
                    }
                    if (orderIDToUse.length() > 32) {
                        orderIDToUse = orderIDToUse.substring(0, 32);
                    }
                    payParams.setOrderID(orderIDToUse);

                    // A missing goods id becomes empty, and a missing goods name falls back to the
                    // goods id; that name also serves as the description.
                    String goodsID = qkOrderInfo.getGoodsID() != null ? qkOrderInfo.getGoodsID() : "";
                    String goodsName = qkOrderInfo.getGoodsName() != null ? qkOrderInfo.getGoodsName() : goodsID;

                    payParams.setProductId(goodsID);
                    payParams.setProductName(goodsName);
                    payParams.setProductDesc(goodsName);

                    // Price defaults to 1. A Number or numeric text is rounded to whole yuan (6.9
                    // and "6.9" give 7); text that is not a number gives 1.
                    Object amountObj = qkOrderInfo.getAmount();
                    int price = 1;
                    if (amountObj != null) {
                        try {
                            // Math.round returns long for a double, so the cast to int is needed;
                            // values beyond int range wrap.
                            if (amountObj instanceof Number) price = (int) Math.round(((Number) amountObj).doubleValue());
                            else price = (int) Math.round(Double.parseDouble(String.valueOf(amountObj)));
                        } catch (Throwable t) {
                            price = 1;
                        }
                    }
                    // One item is bought at the rounded price, and the coin count equals the price
                    // at a ratio of 1.
                    payParams.setPrice(price);
                    payParams.setBuyNum(1);
                    payParams.setCoinNum(price);
                    payParams.setRatio(1);

                    // The extension carries the same cleaned order id sent as orderID.
                    String extension = orderIDToUse != null ? orderIDToUse : "";
                    if (extension.length() > 64) {
                        extension = extension.substring(0, 64);
                    }
                    payParams.setExtension(extension);

                    payParams.setRoleId(CheckGameRoleInfo.getGameRoleID());
                    payParams.setRoleName(CheckGameRoleInfo.getGameRoleName());
                    payParams.setServerId(CheckGameRoleInfo.getServerID());
                    payParams.setServerName(CheckGameRoleInfo.getServerName());
                    // VIP, level and app name are fixed values, not taken from the role info.
                    payParams.setVip("vip1");
                    payParams.setRoleLevel(1);
                    payParams.setAppName("game");

                    Log.w(tag, "pay params -> orderID=" + orderIDToUse + ", extension=" + extension + ", productId=" + goodsID + ", productName=" + goodsName + ", price=" + price);

                    DJPay.getInstance().pay(payParams);
                }
            });
        } catch (Exception e) {
            Log.e(tag, "pay exception: " + e.getMessage(), e);
            ExCollector.reportError(e,ExNode.PAY);
            // The order is known to be non-null here, so payFailed(Throwable) passes its guard and
            // reports the CP order id with the exception message.
            payFailed(e);
        }
    }

    public void payCanceled() {
        Log.d(tag, "pay canceled");
        // Each callback notifies only when a notifier and a stored order both exist, except
        // payFailed(String), which reports a missing order with an empty CP order id.
        if (QuickSDK.getInstance().getPayNotifier() != null && qkOrderInfo != null) {
            QuickSDK.getInstance().getPayNotifier().onCancel(qkOrderInfo.getCpOrderID());
        }
    }

    public void payFailed(String msg) {
        Log.e(tag, "pay failed: " + msg);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(qkOrderInfo == null ? "" : qkOrderInfo.getCpOrderID(), msg == null ? "" : msg, "");
        }
    }

    public void payFailed(Throwable e) {
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getPayNotifier() != null && qkOrderInfo != null) {
            // A null Throwable is reported with an empty message rather than failing.
            QuickSDK.getInstance().getPayNotifier().onFailed(qkOrderInfo.getCpOrderID(), e != null ? e.getMessage() : "", "");
        }
    }

    public void paySuccessed() {
        Log.d(tag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null && qkOrderInfo != null) {
            // The SDK order id is the one stored by the latest pay call and may be null if pay
            // received null.
            QuickSDK.getInstance().getPayNotifier().onSuccess(
                    sdkOrderId,
                    qkOrderInfo.getCpOrderID(),
                    qkOrderInfo.getExtrasParams()
            );
        }
    }
}
