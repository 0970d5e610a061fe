/*
 * Adapts the framework's user interface to m57sdkSDK. Building it initializes the shared SDK with
 * the framework's parameters, and each user method forwards to that same singleton.
 */
package com._65.sdk;

import android.app.Activity;

import com.belvenor.sdk.UserExtraData;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk._65UserAdapter;
import com.belvenor.sdk.utils.Arrays;

public class m57sdkUser extends _65UserAdapter{


    private Activity context;

    /**
     * Construction calls the inherited two-argument initSDK, so the manager is set up before login
     * is called.
     */
    public m57sdkUser(Activity context) {
        this.context = context;
        m57sdkSDK.getInstance().initSDK(context, _65SDK.getInstance().getSDKParams());

    }

    @Override
    public void login(){
        m57sdkSDK.getInstance().login(context);
    }

    public void logout(){
        m57sdkSDK.getInstance().logout(context);
    }

    /**
     * Only these five names count as supported; the float-window and anti-addiction methods exist
     * but are not listed.
     */
    private String[] supportedMethods = {"login","logout","submitExtraData","exit","switchLogin"};

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods,methodName);
    }

    public void submitExtraData(UserExtraData data) {
        m57sdkSDK.getInstance().submitExtraData(data);
    }

    public String get65Uid() {
        return m57sdkSDK.getInstance().get65Uid();
    }

    public void exit(){
        m57sdkSDK.getInstance().exit();
    }


    public void queryAntiAddiction() {
        m57sdkSDK.getInstance().onAntiAddiction();
    }

    public void switchLogin(){
        m57sdkSDK.getInstance().switchLogin();
    }


    public void hideSdkFloatWindow() {
        m57sdkSDK.getInstance().hideSdkFloatWindow();
    }

    public void showSdkFloatWindow() {
        m57sdkSDK.getInstance().showSdkFloatWindow();
    }

}
