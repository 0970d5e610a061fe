/*
 * Set through _65SDK.setSDKListener. _65SDK's channel-result methods call the matching method here
 * and drop the result while no listener is set.
 */
package com.belvenor.sdk;

/**
 * The game's listener for every channel result, each a code and a message or data text.
 */
public interface IDJSDKListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, String data);

    void onLogoutResult(int code, String data);

    void onSwitchAccount(int code, String data);

    void onPayResult(int code, String data);

    void onExit(int code, String data);

    void onAntiAddiction(int code, String data);

    void onResult(int code, String data);
}
