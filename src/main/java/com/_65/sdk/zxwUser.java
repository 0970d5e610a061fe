/*
 * Puts the zxwSDK singleton behind the framework's user adapter. Constructing it initializes the
 * SDK on the given activity with the framework's SDK params, and the overrides forward to zxwSDK,
 * passing that activity where a method needs one.
 */
package com._65.sdk;

import android.app.Activity;

import com.belvenor.sdk.UserExtraData;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk._65UserAdapter;
import com.belvenor.sdk.utils.Arrays;

public class zxwUser extends _65UserAdapter {
	private Activity context;

	/**
	 * Initialization happens here, so this must be constructed before login, logout or exit is
	 * used.
	 */
	public zxwUser(Activity context) {
		this.context = context;
		zxwSDK.getInstance().initSDK(this.context, _65SDK
				.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		zxwSDK.getInstance().login(context);
	}

	@Override
	public void logout() {
		zxwSDK.getInstance().logout(context);
	}

	/**
	 * Only these names are reported as supported, though the float window and anti-addiction
	 * methods here also forward.
	 */
	private String[] supportedMethods = new String[]{"login","logout","submitExtraData","exit","switchLogin"};

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		zxwSDK.getInstance().submitExtraData(data);

	}

	@Override
	public String get65Uid() {
		return zxwSDK.getInstance().get65Uid();
	}
	
	@Override
	public void exit() {
		zxwSDK.getInstance().exit();
	}
	
	@Override
	public void queryAntiAddiction() {
		zxwSDK.getInstance().onAntiAddiction();
	}

	@Override
	public void switchLogin() {
		zxwSDK.getInstance().switchLogin();
	}

	@Override
	public void hideSdkFloatWindow() {
		zxwSDK.getInstance().hideSdkFloatWindow();
		
	}
	
	@Override
	public void showSdkFloatWindow() {
		zxwSDK.getInstance().showSdkFloatWindow();
	}
	
}
