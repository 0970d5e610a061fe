/*
 * Stand-in for the QuickSDK aggregator (outside code, not served by any registry): only what the
 * daofeng adapter and NativeControl call.
 */
package com.quicksdk;

/**
 * The callback that a game hands to an extended function.
 */
public interface BaseCallBack {
}
