/*
 * Runs each job the player sees end to end through the app that GameTestBase starts. The
 * assertions read three traces: log lines under BRSdkApi.TAG and "_65SDK", the scripts that
 * reached the JS bridge, and the requests SdkServer recorded. Jobs that need an account call
 * login() first. Jobs with delays or dialogs drive the main looper by hand, either with idle or
 * idleFor, so that posted work runs at a known moment.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.belvenor.sdk.DJApplication;
import com.belvenor.sdk.IActivityCallback;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk.server.SdkServer;
import com.brsdk.android.core.BRSdkApi;
import com.quicksdk.apiadapter.daofeng.ActivityAdapter;
import com.quicksdk.apiadapter.daofeng.ExtendAdapter;
import com.quicksdk.apiadapter.daofeng.PayAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** One test a job of the game, through the app as Android starts it. */
public class GameJobsTest extends GameTestBase {

    /**
     * The name _65SDK logs with each call it passes to the proxied application.
     */
    private static final String PROXY = "com._65.sdk.Cm1758Application";

    /**
     * Throws on an empty list.
     */
    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void appStartReachesTheBrSdkTheSdkAndTheProxy() {
        assertEquals("channel.daofeng", ActivityAdapter.tag);
        assertTrue(logs(BRSdkApi.TAG).containsAll(List.of("onAttach", "onAppCreate")));
        assertTrue(logs("_65SDK").containsAll(List.of("onProxyAttachBaseContext " + PROXY, "onProxyCreate " + PROXY)));

        Application app = RuntimeEnvironment.getApplication();
        // A configuration change and terminate must each reach both the channel SDK and the proxy.
        app.onConfigurationChanged(new Configuration());
        app.onTerminate();
        assertTrue(logs(BRSdkApi.TAG).containsAll(List.of("onConfiguration", "debug ")));
        assertTrue(logs("_65SDK").containsAll(List.of("onProxyConfigurationChanged " + PROXY, "onTerminate")));
    }

    @Test
    public void activityLifecycleReachesTheChannelsCallback() {
        NativeControl.initSDK();
        // Request code 7 with result -1 (Activity.RESULT_OK) must be passed on to the channel SDK
        // unchanged.
        activity.onActivityResult(7, -1, null);
        assertTrue(logs(BRSdkApi.TAG).contains("onActivityResult 7 -1"));

        List<String> calls = new ArrayList<>();
        // The recorder is installed after the first activity exists, so it sees only the second
        // activity's callbacks.
        _65SDK.getInstance().setActivityCallback(recorder(IActivityCallback.class, calls));
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class).setup();
        // Drives the second activity through pause, stop, restart, resume and a new intent, so
        // that each callback fires at least once.
        second.pause().stop().restart().resume().newIntent(new Intent());
        second.get().onActivityResult(1, 2, null);
        ActivityAdapter.getInstance().onConfigurationChanged(new Configuration());
        second.pause().stop().destroy();
        // "android:string/ok" names a resource that exists, so getResId must resolve it to a
        // non-zero id.
        assertNotEquals(0, ActivityAdapter.getResId("android:string/ok", null));
        List<String> names = calls.stream().map(call -> call.split(" ")[0]).collect(Collectors.toList());
        assertTrue(names.toString(), names.containsAll(List.of("onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onNewIntent", "onActivityResult", "onConfigurationChanged", "onDestroy")));
    }

    @Test
    public void initSdkAnswersOnceFromTheChannelThenAtOnce() {
        NativeControl.initSDK();
        // The first initSDK waits for the channel and answers 1; the second answers at once, so
        // the channel logs onInit only once.
        assertEquals(List.of("window.SDK.sdkInitBack(1)"), scripts());
        NativeControl.initSDK();
        assertEquals(List.of("window.SDK.sdkInitBack(1)", "window.SDK.sdkInitBack(1)"), scripts());
        assertEquals(1, logs(BRSdkApi.TAG).stream().filter("onInit"::equals).count());

        // A later failing init result from the channel still reaches the game, as sdkInitBack(2).
        _65SDK.getInstance().onInitResult(2, "init error");
        assertEquals("window.SDK.sdkInitBack(2)", last(scripts()));
    }

    @Test
    public void sdkLoginAnswersWithTheUidThatThe65ServerConfirmed() throws Exception {
        assertTrue(login());
        JSONObject back = payload(last(scripts()));
        assertEquals(_65SDK.getInstance().getUid(), back.getString("uid"));
        // The game gets the uid that _65SDK holds after login.php, while the channel uid from
        // onLogin appears only inside that request's data.
        assertTrue(back.getString("uid").startsWith("65"));
        assertFalse(back.getString("token").isEmpty());
        String channelUid = last(logs(BRSdkApi.TAG).stream().filter(l -> l.startsWith("onLogin uid="))
                .collect(Collectors.toList())).substring("onLogin uid=".length());
        assertTrue(SdkServer.last("login.php").get("data").contains("\"" + channelUid + "\""));
    }

    @Test
    public void submitExtraDataReportsTheRoleToTheChannelAndThe65Server() {
        assertTrue(login());
        // Data type 2 is reported to the channel as a create event.
        NativeControl.submitExtraData("{\"dataType\":2,\"roleId\":\"r5\",\"roleName\":\"关羽\",\"roleLev\":\"9\","
                + "\"serverId\":\"3\",\"serverName\":\"三区\"}");
        assertTrue(waitFor(() -> SdkServer.last("role.php") != null && "r5".equals(SdkServer.last("role.php").get("roleid"))));
        assertTrue(logs(BRSdkApi.TAG).contains(
                "onUpRole roleId=r5, roleName=关羽, roleLevel=9, serverId=3, serverName=三区, roleEvent=create"));
        Map<String, String> role = SdkServer.last("role.php");
        assertEquals("关羽", role.get("rolename"));
        assertEquals("9", role.get("rolelevel"));
        assertEquals(_65SDK.getInstance().getUid(), role.get("s_uid"));
    }

    @Test
    public void aPaidOrderAnswersSdkBackPay() throws Exception {
        assertTrue(login());
        // Only with the pay marked as paid does the channel succeed, so that sdkBackPay is sent.
        BRSdkApi.setPaid(true);
        String cpOrderId = "cp-6-" + System.nanoTime();
        NativeControl.sdkPay("{\"cpOrderId\":\"" + cpOrderId + "\",\"productId\":\"p6\",\"productName\":\"礼包\","
                + "\"price\":600,\"extension\":\"e6\"}");
        assertTrue(waitFor(() -> anyScript("sdkBackPay")));
        JSONObject back = payload(last(scripts()));
        assertEquals(cpOrderId, back.getString("cpOrderID"));
        assertEquals("e6", back.getString("extrasParams"));
        assertFalse(back.getString("sdkOrderID").isEmpty());
    }

    @Test
    public void logoutAnswersOnLogout() {
        assertTrue(login());
        NativeControl.logout();
        // Logout is answered synchronously, and onLogout is the channel's latest log line.
        assertEquals("window.SDK.onLogout()", last(scripts()));
        assertEquals("onLogout", last(logs(BRSdkApi.TAG)));
    }

    @Test
    public void exitGameFinishesOnlyWhenConfirmed() throws InterruptedException {
        NativeControl.initSDK();
        // Calls exitGame from another thread, as the engine's thread would; the dialog is posted
        // to the main looper, so the looper is idled after the join.
        Thread glThread = new Thread(NativeControl::exitGame);
        glThread.start();
        glThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        // The negative button only closes the dialog, and the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        NativeControl.exitGame();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button calls the channel's exit and then finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(activity::isFinishing));
        assertTrue(logs(BRSdkApi.TAG).contains("onExit"));

        AppActivity direct = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Finishes the activity built just above at once, with no dialog.
        NativeControl.exitGameDirectly();
        assertTrue(direct.isFinishing());
    }

    @Test
    public void accountSwitchLogsOutThenLogsInThreeSecondsLater() throws Exception {
        NativeControl.initSDK();
        // Code 35 with JSON logs the game out at once and sends sdkBackLogin with the new uid and
        // token 3000 ms later; at 2900 ms nothing has arrived yet, and the next 100 ms delivers
        // it.
        _65SDK.getInstance().onSwitchAccount(35, "{\"s_uid\":\"650999\",\"s_token\":\"t9\",\"c_uid\":\"c9\"}");
        assertEquals("window.SDK.onLogout()", last(scripts()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(anyScript("sdkBackLogin"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        JSONObject back = payload(last(scripts()));
        assertEquals("650999", back.getString("uid"));
        assertEquals("t9", back.getString("token"));

        int before = scripts().size();
        // A payload that is not JSON sends no script at all, not even onLogout, within 4 s.
        _65SDK.getInstance().onSwitchAccount(35, "switch");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(before, scripts().size());
    }

    @Test
    public void appidAndChannelsComeFromTheManifestOrTheirDefaults() {
        assertEquals("31279629", NativeControl.getAppid());
        assertEquals("daofeng", NativeControl.getCurrChannel());
        assertEquals("lehui_dfgh1", NativeControl.getSubChannel());

        // Clearing the metaData makes each lookup fall back: the appid stays the same, while the
        // channel and sub-channel switch to their defaults.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = null;
        assertEquals("31279629", NativeControl.getAppid());
        assertEquals("ANDROID_SDK", NativeControl.getCurrChannel());
        assertEquals("lehui_qkgh1", NativeControl.getSubChannel());
    }

    @Test
    public void extendAdapterSupportsFunctionZeroAndPayParamsComeFromAppConfig() {
        assertTrue(ExtendAdapter.getInstance().isFunctionSupported(0));
        assertFalse(ExtendAdapter.getInstance().isFunctionSupported(1));
        // The pay params string comes from the app config.
        assertEquals("channel_pay_key=65sdk&channel_game_id=1001", PayAdapter.getInstance().getPayParams());
    }

    @Test
    public void destroyStatusIsWrittenWhenTheLastTrackedActivityIsDestroyed() {
        DJApplication app = (DJApplication) RuntimeEnvironment.getApplication();
        app.getResisterActivityLifecycleCallbacks();
        ActivityController<AppActivity> first = Robolectric.buildActivity(AppActivity.class).create();
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class).create();
        // The flag stays false while one tracked activity is still alive, and turns true only when
        // the last one is destroyed.
        first.destroy();
        assertFalse(app.getSharedPreferences("65sdk", 0).getBoolean("app_destory_status", false));
        second.destroy();
        assertTrue(app.getSharedPreferences("65sdk", 0).getBoolean("app_destory_status", false));
    }
}
