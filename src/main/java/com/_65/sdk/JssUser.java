/*
 * Implements the user-facing adapter by forwarding each call to the JssSDK singleton. Building it
 * starts channel setup with the activity and the SDK parameters held by _65SDK, so login and the
 * other calls depend on that construction.
 */
package com._65.sdk;

import android.app.Activity;

import com.belvenor.sdk.UserExtraData;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk._65UserAdapter;
import com.belvenor.sdk.utils.Arrays;

public class JssUser extends _65UserAdapter {
    private Activity context;
    /**
     * Only these names answer true from isSupportMethod.
     */
    private String[] supportedMethods = new String[]{"login", "logout", "submitExtraData", "exit", "switchLogin"};

    public JssUser(Activity context){
        this.context = context;
        // Runs setup on every construction, using the parameters _65SDK currently holds.
        JssSDK.getInstance().initSDK(this.context, _65SDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        JssSDK.getInstance().login(context);
    }

    @Override
    public void logout() {
        JssSDK.getInstance().logout(context);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Delegates the exact-name check to the SDK's own Arrays utility, not java.util.Arrays.
        return Arrays.contain(supportedMethods, methodName);
    }
    @Override
    public void submitExtraData(UserExtraData extraData) {
        JssSDK.getInstance().submitExtraData(extraData);
    }

    @Override
    public String get65Uid() {
        return JssSDK.getInstance().get65Uid();
    }

    @Override
    public void exit() {
        JssSDK.getInstance().exit();
    }

    @Override
    public void switchLogin() {
        JssSDK.getInstance().switchLogin();
    }


}
