/*
 * Exposes the 1758 channel's user functions to the platform by forwarding each call to the
 * Cm1758SDK singleton. Creating it initializes that SDK with the activity and the platform's SDK
 * parameters, and isSupportMethod answers only for the names in its fixed list.
 */
package com._65.sdk;

import android.app.Activity;

import com.belvenor.sdk.UserExtraData;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk._65UserAdapter;
import com.belvenor.sdk.utils.Arrays;

public class Cm1758User extends _65UserAdapter {

    /**
     * isSupportMethod checks names against this list, so a name that is not listed is reported as
     * unsupported.
     */
    private String[] supportedMethods = new String[] {
            "login",
            "logout",
            "submitExtraData",
            "exit",
            "switchLogin",
    };

    private Activity context;

    public Cm1758User(Activity context) {
        this.context = context;
        // Initialization happens here, so this object has to be created before login or pay can
        // work.
        Cm1758SDK.getInstance().initSDK(this.context, _65SDK.getInstance().getSDKParams());
    }


    @Override
    public void login() {
        Cm1758SDK.getInstance().login(context);
    }

    @Override
    public void logout() {
        Cm1758SDK.getInstance().logout(context);
    }

    @Override
    public boolean isSupportMethod(String methodName){
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        Cm1758SDK.getInstance().submitExtraData(extraData);
    }

    @Override
    public String get65Uid() {
        return Cm1758SDK.getInstance().get65Uid();
    }

    @Override
    public void exit() {
        Cm1758SDK.getInstance().exit();
    }

    @Override
    public void switchLogin() {
        Cm1758SDK.getInstance().switchLogin();
    }
}
