/*
 * Stand-in for the QuickSDK aggregator (outside code, not served by any registry): only what the
 * daofeng adapter and NativeControl call.
 */
package com.quicksdk.utility;

import android.util.Log;

import com.quicksdk.apiadapter.IAdapterFactory;

/**
 * Finds the channel's AdapterFactory by the channel name in the QuickSDK config.
 */
public class a {
    private static IAdapterFactory factory;

    public static IAdapterFactory a() {
        if (factory == null) {
            String name = "com.quicksdk.apiadapter." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name") + ".AdapterFactory";
            try {
                factory = (IAdapterFactory) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.e("quicksdk", "no adapter factory " + name, e);
            }
        }
        return factory;
    }
}
