/*
 * DJPay creates the implementation by reflection through a public constructor taking an Activity.
 */
package com.belvenor.sdk;

/**
 * A channel's pay plugin, named in the SDK config.
 */
public interface IPay {

    boolean isSupportMethod(String methodName);

    void pay(PayParams data);
}
