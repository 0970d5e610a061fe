/*
 * Channel Application that loads AppConfig before the DJApplication chain starts. After onCreate,
 * it gives the adapter factory's activity adapter the application context.
 */
package com.quicksdk.apiadapter.daofeng;

import android.content.Context;
import android.content.res.Configuration;

import com.belvenor.sdk.DJApplication;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.utility.AppConfig;
import com.quicksdk.utility.a;

public class ChannelApplication extends DJApplication {

	/**
	 * 初始化AppConfig
	 */
	@Override
	public void attachBaseContext(Context base) {
		// Initialized before super so AppConfig is ready before DJApplication's hooks run and
		// before onApplicationInit reads the channel name.
		AppConfig.getInstance().init(base);
		super.attachBaseContext(base);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	@Override
	public void onCreate() {
		super.onCreate();

		IAdapterFactory factory = a.a();
		// adtActivity is called twice; both calls return the same instance.
		if (factory != null && factory.adtActivity() != null) {

			// 通知渠道 ActivityAdapter 进行 Application 初始化
			factory.adtActivity().onApplicationInit(this);
		}
	}


	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
