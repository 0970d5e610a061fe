/*
 * Stand-in for the BR channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what BRApplication and Cm1758SDK call.
 */
package com.brsdk.android.core;

/**
 * The BR SDK's config, channel and environment values; this stand-in has none, so each read
 * answers the default it is given.
 */
public class c {
    public static <T> T a(String key, T def) {
        return def;
    }

    public static <T> T b(String key, T def) {
        return def;
    }

    public static <T> T c(String key, T def) {
        return def;
    }
}
