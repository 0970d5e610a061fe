/*
 * Stand-in for the QuickSDK aggregator (outside code, not served by any registry): only what the
 * daofeng adapter and NativeControl call.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.utility.a;

import java.util.concurrent.atomic.AtomicInteger;

public class Payment {
    private static final Payment INSTANCE = new Payment();
    private final AtomicInteger orders = new AtomicInteger();

    public static Payment getInstance() {
        return INSTANCE;
    }

    /** Gives the order an sdk order id of its own and hands it to the channel's pay adapter. */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        String sdkOrderID = System.currentTimeMillis() + String.format("%04d", orders.incrementAndGet() % 10000);
        a.a().adtPay().pay(activity, sdkOrderID, null, orderInfo, roleInfo);
    }
}
