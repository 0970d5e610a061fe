/*
 * Application-proxy hooks in which only creation acts, initializing KyzhSdk with the
 * _65Application singleton rather than the application passed in; the other two hooks are empty.
 */
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belvenor.sdk.IApplicationListener;
import com.belvenor.sdk._65Application;
import com.kyzh.sdk2.init.KyzhSdk;

public class zxwApplication extends Application implements IApplicationListener {

	 

	@Override
	public void onProxyCreate(Application application) {
		KyzhSdk.init( _65Application.getInstance()) ;   
	}

	@Override
	public void onProxyAttachBaseContext(Context context) {

	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {

	}

}
