/*
 * Connects the Cocos2d-x JavaScript layer to the QuickSDK Android SDK. Script code calls the
 * static methods to start init, login, logout, payment, role reporting and exit; each call is
 * posted to the UI thread and handed to an SDK singleton. Results come back through the notifiers
 * registered in onCreate, which build small JavaScript calls on window.SDK and queue them on the
 * GL thread through evalString. onCreate must run first, because it stores the activity that every
 * other method uses; the lifecycle methods only forward the host activity's callbacks to the SDK.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so one activity and one set of notifiers serve the whole process; a
 * later onCreate replaces both.
 */
public class NativeControl {

    private static final String TAG = "NativeControl";

    /**
     * Assigned only in onCreate; every other method dereferences it, so calling any of them before
     * onCreate throws a NullPointerException.
     */
    private static Activity mainActivity;

    /**
     * Set true only by the init success notifier and reset by each onCreate and by init failure;
     * initSDK reads it to answer the script at once instead of starting init again.
     */
    private static boolean isInit = false;
    /**
     * Overwritten by each login or switch-account success and sent to the script as both uid and
     * userName.
     */
    private static String uid = "";

    /**
     * These five fields keep the role values from the latest submitExtraData call, and that call
     * also builds its role info from them.
     */
    private static String roleId = "";             // 角色id
    private static String roleName = "";           // 角色名
    private static String roleLev = "";            // 角色等级
    private static String serverId = "";           // 区服
    private static String serverName = "";        // 区服名


    /**
     * 执行JS的方法实现类。
     */
    public static void evalString(String code) {
        Log.d("NativeControl", "code == " + code);
        // The script engine must only be touched on the GL thread, while SDK notifiers and
        // UI-thread code call this from other threads, so the code is queued rather than run here.
        // Callers build it by string concatenation, so it must already be valid JavaScript.
        Cocos2dxHelper.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(code);
            }
        });
    }

    /*
     * 退出游戏。
     */
    public static void exitGame() {
        // When the SDK shows its own exit dialog, exit is handed to it directly. Otherwise a local
        // confirm dialog asks first, and cancelling just closes it. The activity is finished only
        // by the ExitNotifier on success. Both dialogs are shown on the UI thread.
        mainActivity.runOnUiThread(() -> {
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Sdk.getInstance().exit(mainActivity);
            } else {
                new AlertDialog.Builder(mainActivity).setTitle("退出").setMessage("是否退出游戏?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Sdk.getInstance().exit(mainActivity);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
    }

    /*
     * 直接退出游戏。
     */
    public static void exitGameDirectly() {
        // Finishes the activity at once, with no SDK exit call and no confirmation, so the
        // ExitNotifier is not involved.
        mainActivity.finish();
    }

    /**
     * 获取QuickSDK应用ID。
     */
    public static String getAppid() {
        try {
            // The ProductKey entry is read as an int. Bundle.getInt returns the built-in default
            // when the key is missing or holds another type, and the same default is returned when
            // there is no metadata or the package lookup fails. "" + int turns the number into its
            // decimal text.
            ApplicationInfo appInfo = mainActivity.getPackageManager()
                    .getApplicationInfo(mainActivity.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return "" + appInfo.metaData.getInt("ProductKey", 31279629);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "31279629";
    }

    /**
     * 获取当前渠道。
     */
    public static String getCurrChannel() {
        try {
            // Bundle.getString returns the default only when main_channel is missing or maps to
            // null. The same default is returned when there is no metadata or the package lookup
            // fails.
            ApplicationInfo appInfo = mainActivity.getPackageManager()
                    .getApplicationInfo(mainActivity.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return appInfo.metaData.getString("main_channel", "ANDROID_SDK");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "ANDROID_SDK";
    }

    /**
     * Follows the same pattern as getCurrChannel, reading sub_channel with its own built-in
     * default.
     */
    public static String getSubChannel() {
        try {
            ApplicationInfo appInfo = mainActivity.getPackageManager()
                    .getApplicationInfo(mainActivity.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return appInfo.metaData.getString("sub_channel", "lehui_qkgh1");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "lehui_qkgh1";
    }

    /**
     * 初始化SDK。
     */
    public static void initSDK() {
        Log.d(TAG, "初始化 SDK");
        // After a successful init the reply 1 is sent right away. Otherwise init starts on the UI
        // thread and the answer arrives later through the InitNotifier: 1 on success, 2 on
        // failure. Every call made before success starts init again.
        if (isInit) {
            evalString("window.SDK.sdkInitBack(1)");
        } else {
            mainActivity.runOnUiThread(() -> Sdk.getInstance().init(mainActivity));
        }
    }

    /**
     * 登出。
     */
    public static void logout() {
        mainActivity.runOnUiThread(() -> User.getInstance().logout(mainActivity));
    }

    /**
     * Passes activity results to the SDK so that SDK screens started for a result can complete.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onCreate(Activity activity) {
        mainActivity = activity;
        Sdk.getInstance().onCreate(mainActivity);
        // The flag is reset so that a recreated activity goes through init again and does not
        // report a stale success.
        isInit = false;

        // These notifiers are the only path from SDK results back to the script, and onCreate,
        // which must come first, sets them before initSDK, sdkLogin or sdkPay can run.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onFailed(String error, String msg) {
                isInit = false;
                evalString("window.SDK.sdkInitBack(2)");
            }

            @Override
            public void onSuccess() {
                isInit = true;
                evalString("window.SDK.sdkInitBack(1)");
            }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onCancel() {
                // 用户取消登录
            }

            @Override
            public void onFailed(String error, String msg) {
                // The script learns of a failed login as a logout; a cancelled login sends it
                // nothing.
                evalString("window.SDK.onLogout()");
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                uid = userInfo.getUID();
                String token = userInfo.getToken();
                JSONObject obj = null;
                try {
                    obj = new JSONObject();
                    obj.put("uid", uid);
                    obj.put("userName", uid);
                    obj.put("token", token);
                    // Integer division turns milliseconds into whole seconds, for example 12345678
                    // ms becomes 12345.
                    obj.put("timestamp", (System.currentTimeMillis() / 1000));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (obj != null) {
                    // JSON text is a valid JavaScript literal, so the object is embedded as-is and
                    // JSON.stringify turns it back into the string that sdkBackLogin receives.
                    evalString("window.SDK.sdkBackLogin(JSON.stringify(" + obj.toString() + "))");
                }
            }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onFailed(String message, String trace) {

            }

            @Override
            public void onSuccess() {
                evalString("window.SDK.onLogout()");
            }
        });
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String message, String trace) {

            }

            @Override
            public void onSuccess(final UserInfo userInfo) {
                // The script is told to log out at once, and the new account is sent 3000 ms later
                // on the main looper, so the logout is handled before the new login arrives. The
                // payload matches a normal login success.
                evalString("window.SDK.onLogout()");
                //延时3秒处理
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        uid = userInfo.getUID();
                        String token = userInfo.getToken();
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject();
                            obj.put("uid", uid);
                            obj.put("userName", uid);
                            obj.put("token", token);
                            obj.put("timestamp", (System.currentTimeMillis() / 1000));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (obj != null) {
                            evalString("window.SDK.sdkBackLogin(JSON.stringify(" + obj.toString() + "))");
                        }
                    }
                }, 3000);
            }
        });
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onCancel(String cpOrderID) {
                // 用户取消支付
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                // 支付失败
            }

            // On success the script gets both order IDs and the extras string; on cancel or
            // failure it gets nothing.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // 支付成功
                JSONObject obj = null;
                try {
                    obj = new JSONObject();
                    obj.put("sdkOrderID", sdkOrderID);
                    obj.put("cpOrderID", cpOrderID);
                    obj.put("extrasParams", extrasParams);
                    obj.put("timestamp", (System.currentTimeMillis() / 1000));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (obj != null) {
                    evalString("window.SDK.sdkBackPay(JSON.stringify(" + obj.toString() + "))");
                }
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onFailed(String message, String trace) {
                // 退出失败
            }

            @Override
            public void onSuccess() {
                // 退出成功
                mainActivity.finish();
            }
        });

    }

    /**
     * This and the lifecycle methods below only forward the matching activity callback; the host
     * activity has to call each one for the SDK to follow its state.
     */
    public static void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    public static void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public static void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    public static void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    public static void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    public static void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    public static void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    /**
     * 调起登录界面。
     */
    public static void sdkLogin() {
        Log.d(TAG, "调起登录界面");
        mainActivity.runOnUiThread(() -> User.getInstance().login(mainActivity));
    }

    public static void sdkPay(String data) {
        // The JSON is parsed on the calling thread and only the pay call goes to the UI thread.
        // Missing keys become "" through optString and 0 through optInt or optLong. Malformed JSON
        // is caught: no payment starts and the script is not told.
        Log.d(TAG, "支付参数: " + data);
        try {
            JSONObject obj = new JSONObject(data);
            GameRoleInfo gameRole = new GameRoleInfo();
            gameRole.setServerID(obj.optString("serverID"));
            gameRole.setServerName(obj.optString("serverName"));
            gameRole.setGameRoleName(obj.optString("roleName"));
            gameRole.setGameRoleID(obj.optString("roleID"));
            gameRole.setRoleCreateTime(obj.optLong("roleCTime") + "");
            gameRole.setGameUserLevel(obj.optString("roleLevel")); // 玩家角色等级
            gameRole.setVipLevel(obj.optString("vip"));
            gameRole.setGameBalance(obj.optString("gold")); // 玩家角色游戏币数量
            gameRole.setPartyName(obj.optString("gname"));

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(obj.optString("cpOrderId"));
            orderInfo.setGoodsName(obj.optString("productName"));
            // Price is read as an int and used three ways. For price 648: count = 648 / 10 = 64
            // (integer division), amount = 648 / 100f = 6.48, and price stays 648.
            orderInfo.setCount(obj.optInt("price") / 10); // 通过计算购买时的金额来计算
            orderInfo.setAmount(obj.optInt("price") / 100f);
            orderInfo.setGoodsID(obj.optString("productId"));
            orderInfo.setGoodsDesc(obj.optString("productName")); // 描述
            orderInfo.setPrice(obj.optInt("price"));
            orderInfo.setExtrasParams(obj.optString("extension"));
            mainActivity.runOnUiThread(() -> Payment.getInstance().pay(mainActivity, orderInfo, gameRole));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void submitExtraData(String data) {
        Log.d(TAG, "提交参数: " + data);
        // Both parsing and the SDK call run inside the UI-thread runnable, so a JSON error is
        // caught and logged there and the caller never sees it.
        mainActivity.runOnUiThread(() -> {
            try {
                JSONObject obj = new JSONObject(data);
                roleId = obj.optString("roleId");
                roleName = obj.optString("roleName");
                roleLev = obj.optString("roleLev");
                serverId = obj.optString("serverId");
                serverName = obj.optString("serverName");
                GameRoleInfo gameRole = new GameRoleInfo();
                gameRole.setServerID(serverId);
                gameRole.setServerName(serverName);
                gameRole.setGameRoleName(roleName);
                gameRole.setGameRoleID(roleId);
                gameRole.setGameBalance(obj.optString("gold"));
                gameRole.setVipLevel(obj.optString("vipLev"));
                gameRole.setGameUserLevel(roleLev);
                gameRole.setPartyName(obj.optString("gname")); // 角色所属公会
                gameRole.setRoleCreateTime(obj.optLong("roleCTime") + "");
                // The int values are turned into strings. A missing gid or power becomes "0", and
                // a missing roleCTime also becomes "0".
                gameRole.setPartyId(obj.optInt("gid") + ""); // 帮派ID
                gameRole.setGameRoleGender(obj.optString("sex"));
                gameRole.setGameRolePower(obj.optInt("power") + ""); // 角色战力
                // These party, profession and friend-list values are fixed constants sent with
                // every report and are not read from the data.
                gameRole.setPartyRoleId("11"); // 帮派角色ID
                gameRole.setPartyRoleName("帮主"); // 帮派角色名称
                gameRole.setProfessionId("38"); // 角色职业id
                gameRole.setProfession("法师"); // 角色职业名
                gameRole.setFriendlist("无"); // 好友关系列表
                // dataType 1 and 4 call setGameRoleInfo with false, and 2 calls it with true. Type
                // 3, any other value and a missing key (0) call nothing and only update the fields
                // cached above.
                int type = obj.optInt("dataType");
                if (type == 1) {
                    User.getInstance().setGameRoleInfo(mainActivity, gameRole, false);
                } else if (type == 2) {
                    User.getInstance().setGameRoleInfo(mainActivity, gameRole, true);
                } else if (type == 3) {

                } else if (type == 4) {
                    User.getInstance().setGameRoleInfo(mainActivity, gameRole, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

}
