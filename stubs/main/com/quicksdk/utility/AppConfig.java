/*
 * Stand-in for the QuickSDK aggregator (outside code, not served by any registry): only what the
 * daofeng adapter and NativeControl call.
 */
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The QuickSDK config, read from the app's assets.
 */
public class AppConfig {
    private static final String CONFIG_FILE = "quicksdk_config.properties";
    private static final AppConfig INSTANCE = new AppConfig();

    private final Properties config = new Properties();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("quicksdk", "no config " + CONFIG_FILE, e);
        }
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public String getProductCode() {
        return config.getProperty("product_code");
    }
}
