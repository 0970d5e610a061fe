/*
 * Payment adapter that reports every method as supported and forwards each pay call, with the
 * activity it was built with, to the zxwSDK singleton.
 */
package com._65.sdk;

import android.app.Activity;

import com.belvenor.sdk.IPay;
import com.belvenor.sdk.PayParams;

public class zxwPay implements IPay {
	private Activity context;

	public zxwPay(Activity context) {
		this.context = context;
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

	@Override
	public void pay(PayParams data) {
		zxwSDK.getInstance().pay(context,data);
	}
}
