/*
 * Runs the calls a game makes, in order, against SdkServer and the channel's vendor SDK: init,
 * login, role report, pay, logout, and exit with its confirmation. Each step waits for some sign
 * of an outcome, then prints the scripts sent to the game since the step before.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belvenor.sdk.server.SdkServer;
import com.brsdk.android.core.BRSdkApi;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The start: plays the game's scripts against the app under Robolectric, printing each script
 * that reaches the engine's JS bridge and each outcome. The role and the order are JSON from
 * -Drole and -Dorder, with an example of each by default.
 */
public class PlayGame extends GameTestBase {

    /**
     * Index of the first script not yet printed. It is kept across steps so each step prints only
     * its own scripts.
     */
    private int shown;

    @Test
    public void play() {
        String role = System.getProperty("role", "{\"dataType\":2,\"roleId\":\"10086\",\"roleName\":\"赵云\","
                + "\"roleLev\":\"12\",\"serverId\":\"1\",\"serverName\":\"一区\"}");
        // The time in the default cpOrderId gives each run a fresh order id.
        String order = System.getProperty("order", "{\"cpOrderId\":\"CP-" + System.currentTimeMillis() + "\","
                + "\"productId\":\"gold60\",\"productName\":\"60元宝\",\"price\":600,\"roleID\":\"10086\","
                + "\"roleName\":\"赵云\",\"roleLevel\":\"12\",\"serverID\":\"1\",\"serverName\":\"一区\",\"extension\":\"ext1\"}");

        step("initSDK", NativeControl::initSDK, () -> anyScript("sdkInitBack"));
        // Either a login answer or a logout script ends the wait, since both are outcomes worth
        // printing.
        step("sdkLogin", NativeControl::sdkLogin, () -> anyScript("sdkBackLogin") || anyScript("onLogout"));
        step("submitExtraData " + role, () -> NativeControl.submitExtraData(role), () -> SdkServer.last("role.php") != null);
        System.out.println("   65 server got role: " + SdkServer.last("role.php"));
        // Any of three signs ends the wait: a pay script, a toast, or a vendor log line starting
        // with onPay.
        step("sdkPay " + order, () -> NativeControl.sdkPay(order),
                () -> anyScript("sdkBackPay") || ShadowToast.getLatestToast() != null || logs(BRSdkApi.TAG).stream().anyMatch(l -> l.startsWith("onPay")));
        System.out.println("   65 server got order: " + SdkServer.last("create_order.php"));
        logs(BRSdkApi.TAG).stream().filter(l -> l.startsWith("onPay")).forEach(l -> System.out.println("   channel pay: " + l));
        if (ShadowToast.getLatestToast() != null) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        step("logout", NativeControl::logout, () -> anyScript("onLogout"));
        step("exitGame", NativeControl::exitGame, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Taken after the exit step, once the wait has seen an alert dialog; its positive button
        // is clicked next, and the activity should then finish.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("   dialog: " + Shadows.shadowOf(dialog).getMessage() + " -> 确定");
        step("confirm exit", () -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(), activity::isFinishing);
        System.out.println("   activity finished: " + activity.isFinishing());
    }

    private void step(String name, Runnable call, BooleanSupplier done) {
        System.out.println("> " + name);
        call.run();
        // A timed-out wait only prints a note, so the run goes on to the next step.
        if (!waitFor(done)) System.out.println("   (no answer within 10 s)");
        if (shown == scripts().size()) System.out.println("   (no script to the game)");
        for (; shown < scripts().size(); shown++) System.out.println("   JS <- " + scripts().get(shown));
    }
}
