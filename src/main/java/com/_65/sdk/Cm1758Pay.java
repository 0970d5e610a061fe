/*
 * Channel pay plugin that DJPay creates by reflection with the game Activity. It passes each
 * order, together with that same Activity, to the Cm1758SDK singleton.
 */
package com._65.sdk;

import android.app.Activity;

import com.belvenor.sdk.IPay;
import com.belvenor.sdk.PayParams;

public class Cm1758Pay implements IPay {

    private Activity context;

    public Cm1758Pay(Activity context) {
        this.context = context;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method as supported.
        return true;
    }

    @Override
    public void pay(PayParams data) {
        // Uses the activity given at construction.
        Cm1758SDK.getInstance().pay(context, data);
    }
}
