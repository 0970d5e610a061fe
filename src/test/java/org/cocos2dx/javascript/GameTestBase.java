/*
 * Gives every test, under Robolectric, the app started from its manifest and a fresh AppActivity.
 * SdkServer listens on the port named by the SDK config's loginUrl, and every pay SDK is set to
 * unpaid. The helpers read results back from ShadowLog: log lines by tag, the scripts sent to the
 * JS bridge, and the JSON inside those scripts. waitFor idles the main looper until asynchronous
 * work has finished, and recorder builds a dynamic proxy that records each call made on a listener
 * or callback.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvenor.sdk._65SDK;
import com.belvenor.sdk.server.SdkServer;
import com.brsdk.android.core.BRSdkApi;
import com.game.sdk.HuosdkManager;
import com.kyzh.sdk2.init.KyzhLib;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The app as Android starts it (ChannelApplication from the manifest, then AppActivity), with the
 * _65 server's stand-in on the port that the SDK config names, and every pay stand-in unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame() throws Exception {
        // The server starts before the activity, so the first requests made during setup find it
        // listening; taking the port from loginUrl means the SDK config needs no change.
        SdkServer.start(URI.create(_65SDK.getInstance().getSDKParams().getString("loginUrl")).getPort());
        // Pays start unpaid, so a test has to opt in to a successful pay.
        BRSdkApi.setPaid(false);
        KyzhLib.setPaid(false);
        HuosdkManager.setPaid(false);
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** What was logged under the tag, in order. */
    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The scripts that reached the engine's JS bridge, in order. */
    protected static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    protected static boolean anyScript(String part) {
        return scripts().stream().anyMatch(script -> script.contains(part));
    }

    /** The JSON that a script such as sdkBackLogin(JSON.stringify({...})) hands the game. */
    protected static JSONObject payload(String script) throws JSONException {
        // Takes the text from the first '{' to the last '}' inclusive, so nested objects are kept;
        // a script with no braces makes substring throw.
        return new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
    }

    /** Stands in for a listener or callback: records each call as its name and arguments. */
    @SuppressWarnings("unchecked")
    protected static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods are answered here instead of being recorded: equals by identity,
            // hashCode by identity hash, and toString as the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // A call without arguments is recorded as its bare name, such as "onSuccess". Because
            // null is always returned, calling a method with a primitive return type would throw
            // when the result is unboxed.
            calls.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            return null;
        });
    }

    /** Runs the main looper until the condition holds; false when 10 s pass first. */
    protected static boolean waitFor(BooleanSupplier condition) {
        // The condition is checked before anything else, so one that already holds returns true
        // without idling; the 10 s deadline is checked before each idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background threads, such as HTTP requests and downloads,
                // make progress between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    /** initSDK and sdkLogin as the game's scripts call them, until the login reaches the game. */
    protected static boolean login() {
        NativeControl.initSDK();
        NativeControl.sdkLogin();
        // Earlier scripts are never cleared, so a second login in the same test returns true as
        // soon as it starts, without waiting for a new sdkBackLogin.
        return waitFor(() -> anyScript("sdkBackLogin"));
    }
}
