/*
 * Stand-in for the QuickSDK aggregator (outside code, not served by any registry): only what the
 * daofeng adapter and NativeControl call.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
    boolean isFunctionSupported(int functionCode);

    void callFunctionWithParamsCallBack(Activity activity, int functionCode, BaseCallBack callback, Object... params);

    void callFunctionWithParams(Activity activity, int functionCode, Object... params);

    String callFunction(Activity activity, int functionCode);
}
