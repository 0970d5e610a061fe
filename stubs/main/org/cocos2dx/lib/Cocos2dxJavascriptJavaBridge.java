/*
 * Stand-in for the cocos2d-x engine's JS bridge (outside code, not rebuilt here): there is no JS
 * engine, so each script that the game would run is logged under TAG for a run or a test to read.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJSBridge";

    public static void evalString(String script) {
        // Only logs the script, unlike cocos2d-x, where evalString runs it in the JS engine.
        Log.i(TAG, script);
    }
}
