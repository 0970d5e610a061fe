/*
 * Calls each lifecycle step of the superclass first and then passes the event to NativeControl
 * with this activity. NativeControl therefore always runs after the framework's own handling of
 * that step.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity: hands its lifecycle to NativeControl, through which the game's scripts
 * reach the SDK.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first point at which NativeControl receives this activity.
        NativeControl.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        NativeControl.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        NativeControl.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NativeControl.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NativeControl.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NativeControl.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NativeControl.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent is passed; NativeControl gets no activity for this event.
        NativeControl.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes pass on unchanged, together with this activity.
        NativeControl.onActivityResult(this, requestCode, resultCode, data);
    }
}
