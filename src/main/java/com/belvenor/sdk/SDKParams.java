/*
 * Wraps the loaded config for lookups by key. getString gives null for an absent key, and contains
 * lets a caller check first.
 */
package com.belvenor.sdk;

import java.util.Properties;

/**
 * The SDK config: which channel plugins to load and the channel's values.
 */
public class SDKParams {

    private final Properties params;

    public SDKParams(Properties params) {
        this.params = params;
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    public String getString(String key) {
        return params.getProperty(key);
    }
}
