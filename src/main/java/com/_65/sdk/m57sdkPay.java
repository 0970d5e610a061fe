/*
 * Keeps the activity it was built with and forwards each payment to m57sdkSDK's pay, reporting
 * every method name as supported.
 */
package com._65.sdk;

import android.app.Activity;

import com.belvenor.sdk.IPay;
import com.belvenor.sdk.PayParams;

public class m57sdkPay implements IPay {
    private Activity context;

    public m57sdkPay(Activity context){
        this.context = context;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Answers true for any name, including null.
        return true;
    }

    @Override
    public void pay(PayParams data) {
        m57sdkSDK.getInstance().pay(context, data);
    }

}
