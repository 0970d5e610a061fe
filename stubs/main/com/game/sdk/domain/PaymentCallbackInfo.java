/*
 * Stand-in for the Huosdk channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what m57sdkSDK calls.
 */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
}
