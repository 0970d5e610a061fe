/*
 * Connects the game framework's _65SDK to the KyzhLib channel SDK. parseSDKParams reads the keys
 * and the server base URL, and initSDK starts KyzhLib and registers the account-switch listeners.
 * login, pay, logout and exit turn KyzhLib outcomes into _65SDK result calls with fixed codes.
 * submitExtraData caches the latest server and role values, and pay falls back to them when its
 * PayParams lack them. Payment makes two server requests in a row before KyzhLib's pay screen
 * opens, and one shared instance holds all of this state.
 */
package com._65.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belvenor.sdk.IActivityCallback;
import com.belvenor.sdk.PayParams;
import com.belvenor.sdk.SDKParams;
import com.belvenor.sdk.UserExtraData;
import com.belvenor.sdk._65SDK;
import com.belvenor.sdk._65SDKAdapter2;
import com.belvenor.sdk.utils.AsynTaskDelegate;
import com.belvenor.sdk.utils.AsynTaskDelegateBase;
import com.belvenor.sdk.utils.OtherUtil;
import com.belvenor.sdk.utils.ParamsUtil;
import com.belvenor.sdk.utils.ReqTask;
import com.belvenor.sdk.utils.SharedPreferencesHelper;
import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class zxwSDK extends _65SDKAdapter2 {
    private final String TAG = zxwSDK.class.getSimpleName();

    /**
     * Last server and role values cached by submitExtraData; pay uses them when the matching
     * PayParams field is empty, and they stay null until submitExtraData has run.
     */
    private String mServerName;
    private String mServerID;
    private String mRoleLevel;
    private String mRoleName;
    private String mRoleID;
    /**
     * appID, appKey and payKey come from parseSDKParams and are passed to KyzhLib.init; hostUrl is
     * the base that both pay requests are built on.
     */
    private String appID,appKey,payKey,hostUrl;

    private boolean
            switchBoolean = true;
    private static zxwSDK instance = null;
    private Activity mActivity;

    /**
     * Created on the first call and reused after that, so zxwUser and every other caller share the
     * same cached keys and role data.
     */
    public static zxwSDK getInstance() {
        if (instance == null) {
            instance = new zxwSDK();
        }
        return instance;
    }

    private zxwSDK() {
    }

    @Override
    protected void parseSDKParams(SDKParams params) {

        // Each key is optional: a missing key leaves its field unchanged, which is null if nothing
        // set it before.
        if (params.contains("AppKey")) {
            this.appKey = params.getString("AppKey");
        }
        if (params.contains("AppID")) {
            this.appID = params.getString("AppID");
        }
        if (params.contains("PayKey")) {
            this.payKey = params.getString("PayKey");
        }

        if (params.contains("activeUrl")) {
            // If activeUrl contains no '/', lastIndexOf returns -1, so the substring end is 0 and
            // hostUrl becomes the empty string.
            hostUrl = params.getString("activeUrl");
            // keep everything up to and including the last '/'
            hostUrl = hostUrl.substring(0, hostUrl.lastIndexOf("/") + 1);
        }
    }

    @Override
    protected void initSDK(Activity activity) {
        // Kept so that exit can build its confirmation dialog on this activity.
        mActivity = activity;
        try {
            // Needs appID, appKey and payKey already set by parseSDKParams. The outcome reaches
            // _65SDK as init code 1 on success or 2 on failure.
            KyzhLib.init(activity, appID, appKey,payKey , true,true, new InitListener() {
                public void success() {
                    //初始化成功
                    Log.e(TAG, "初始化成功");
                    _65SDK.getInstance().onInitResult(1, "init success");
                }

                @Override
                public void error() {
                    //初始化失败
                    Log.e(TAG, "初始化失败");
                    _65SDK.getInstance().onInitResult(2, "init failed");
                }
            });

            // Both this account-switch listener and the sub-account listener below report
            // onSwitchAccount with code 35 on success; failures are only logged, so the game is
            // told nothing when a switch fails.
            KyzhLib.setChangeAmountListener(new LogoutListener() {
                @Override
                public void success() {
                    Log.e(TAG, "切换账号成功");
                    _65SDK.getInstance().onSwitchAccount(35, "switch");
                }

                @Override
                public void error(String s) {
                    Log.e(TAG, "切换账号失败=" + s);
                }
            });

            //======= 切换大小号 可通过此回调
            KyzhLib.setChangeSmallListener(new AccountListener() {
                @Override
                public void success(String token, String uid) {
                    Log.e(TAG, "切换小号成功 uid=" + uid);
                    _65SDK.getInstance().onSwitchAccount(35, "switch");
                }

                @Override
                public void error(String s) {
                    Log.e(TAG, "切换小号失败=" + s);
                }
            });
        } catch (Exception e) {
            // An exception thrown while initializing or registering is printed and swallowed, and
            // the activity callback below is still set.
            e.printStackTrace();
        }
        // Every lifecycle hook is empty, so this class forwards no activity lifecycle events to
        // KyzhLib.
        _65SDK.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onCreate(Bundle savedInstanceState, Activity activity) {

            }

            @Override
            public void onStart(Activity activity) {

            }

            @Override
            public void onPause(Activity activity) {

            }

            @Override
            public void onResume(Activity activity) {

            }

            @Override
            public void onNewIntent(Intent intent, Activity activity) {

            }

            @Override
            public void onStop(Activity activity) {
            }

            @Override
            public void onDestroy(Activity activity) {


            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent, Activity activity) {
            }

            @Override
            public void onRestart(Activity activity) {

            }

            @Override
            public void onBackPressed(Activity activity) {
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig, Activity activity) {
            }
        });
    }

    @Override
    public void login(Activity context) {
        Log.e(TAG, "login start");
        // On success, the KyzhLib token and uid are posted to loginUrl as JSON fields token and
        // memId through ParamsUtil.loginMap. Login code 4 is reported right after that request
        // starts, without waiting for its response, which goes to the base delegate. Failure
        // reports code 5.
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void success(String token, String uid) {
                Log.e(TAG, "登录成功 uid=" + uid);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", token);
                    jsonObject.put("memId", uid);

                    AsynTaskDelegate delegate = new AsynTaskDelegateBase();
                    ReqTask reqTask = new ReqTask(delegate, ParamsUtil.loginMap(jsonObject.toString()), loginUrl);
                    reqTask.execute();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                _65SDK.getInstance().onLoginResult(4, "zxw login success");
            }

            @Override
            public void error(String s) {
                Log.e(TAG, "登录失败=" + s);
                _65SDK.getInstance().onLoginResult(5, "zxw login failed");
            }
        });
    }

    /**
     * Builds one parameter map and sends it to check_pay.php first. Only a JSON code of "0" sends
     * the same map on to create_order.php, and only another "0" opens KyzhLib.startPay. Every
     * refusal, parse error or KyzhLib error reports pay code 11, and KyzhLib success reports 10.
     * For example, hostUrl "x/" gives "x/check_pay.php" and then "x/api/zxw/" plus cver plus
     * "/create_order.php".
     */
    public void pay(final Activity context, final PayParams params) {
        final Map<String, String> infoMapOwn = new HashMap<String, String>();
        infoMapOwn.put("ctype", ctype);
        infoMapOwn.put("gid", gid);
        infoMapOwn.put("orderId", params.getOrderID());
        // other joins the channel user id and the extension with two underscores, so channel id
        // 123 and extension abc give "123__abc"; startPay later receives the same string.
        infoMapOwn.put("other", SharedPreferencesHelper.getInstance().getUserChannelId(context) +"__"+ params.getExtension());
        infoMapOwn.put("productID", params.getProductId());
        infoMapOwn.put("price", params.getPrice() + "");
        infoMapOwn.put("s_uid", SharedPreferencesHelper.getInstance().getUserUId(context));
        infoMapOwn.put("uid", SharedPreferencesHelper.getInstance().getUserChannelId(context));
        try {
            // Product name and description always carry the same URL-encoded text: the product
            // name if set, else the description, else a fixed default.
            if (!TextUtils.isEmpty(params.getProductName())) {
                infoMapOwn.put("productName", URLEncoder.encode(params.getProductName(), "utf-8"));
                infoMapOwn.put("productDesc", URLEncoder.encode(params.getProductName(), "utf-8"));
            } else if (!TextUtils.isEmpty(params.getProductDesc())) {
                infoMapOwn.put("productName", URLEncoder.encode(params.getProductDesc(), "utf-8"));
                infoMapOwn.put("productDesc", URLEncoder.encode(params.getProductDesc(), "utf-8"));
            } else {
                infoMapOwn.put("productName", URLEncoder.encode("钻石", "utf-8"));
                infoMapOwn.put("productDesc", URLEncoder.encode("钻石", "utf-8"));
            }
            // Server and role fields fall back to the values cached by submitExtraData. Names are
            // URL-encoded only when OtherUtil.isChinese accepts them, and ids are sent as they
            // are.
            if (!TextUtils.isEmpty(params.getServerId())) {
                infoMapOwn.put("serverid", params.getServerId());
            } else {
                infoMapOwn.put("serverid", mServerID);
            }
            if (!TextUtils.isEmpty(params.getServerName())) {
                if (OtherUtil.isChinese(params.getServerName())) {
                    infoMapOwn.put("servername", URLEncoder.encode(params.getServerName(), "utf-8"));
                } else {
                    infoMapOwn.put("servername", params.getServerName());
                }
            } else {
                if (OtherUtil.isChinese(mServerName)) {
                    infoMapOwn.put("servername", URLEncoder.encode(mServerName, "utf-8"));
                } else {
                    infoMapOwn.put("servername", mServerName);
                }
            }
        } catch (Exception e) {
            // An encoding failure is only printed: entries put before it stay in the map, and the
            // request is still sent.
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(params.getRoleId())) {
            infoMapOwn.put("roleid", params.getRoleId());
        } else {
            infoMapOwn.put("roleid", mRoleID);

        }
        try {
            if (!TextUtils.isEmpty(params.getRoleName())) {
                if (OtherUtil.isChinese(params.getRoleName())) {
                    infoMapOwn.put("rolename", URLEncoder.encode(params.getRoleName(), "utf-8"));
                } else {
                    infoMapOwn.put("rolename", params.getRoleName());
                }
            } else {
                if (OtherUtil.isChinese(mRoleName)) {
                    infoMapOwn.put("rolename", URLEncoder.encode(mRoleName, "utf-8"));
                } else {
                    infoMapOwn.put("rolename", mRoleName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsynTaskDelegate delegate = new AsynTaskDelegate() {
            @Override
            public void execute(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    if ("0".equals(code)) {
                        // Second stage, reached only when check_pay.php answered with code "0"; it
                        // handles the create_order.php response.
                        AsynTaskDelegate delegate = new AsynTaskDelegate() {
                            @Override
                            public void execute(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String code = jsonObject.optString("code");
                                    if (TextUtils.equals("0", code)) {

                                        // The CP order id falls back to the extension when
                                        // PayParams has no order id; the server and role ids use
                                        // the same fallbacks as the map above.
                                        String cpOrderId = TextUtils.isEmpty(params.getOrderID()) ? params.getExtension() : params.getOrderID();
                                        String serverId = !TextUtils.isEmpty(params.getServerId()) ? params.getServerId() : mServerID;
                                        String charid = !TextUtils.isEmpty(params.getRoleId()) ? params.getRoleId() : mRoleID;
                                        KyzhLib.startPay(context, cpOrderId,
                                                serverId, params.getPrice() + "", charid, SharedPreferencesHelper.getInstance().getUserChannelId(context)+"__" + params.getExtension(),
                                                new PayListener() {
                                                    @Override
                                                    public void success(String orderId) {
                                                        Log.e(TAG, "支付成功 orderId=" + orderId);
                                                        _65SDK.getInstance().onPayResult(10, "zxw pay success");
                                                    }

                                                    @Override
                                                    public void error(String error) {
                                                        Log.e(TAG, "支付失败=" + error);
                                                        _65SDK.getInstance().onPayResult(11, "zxw pay failed");
                                                    }
                                                });
                                    } else {
                                        //下单失败
                                        Toast.makeText(context, "创建订单失败,请重新下单", Toast.LENGTH_LONG).show();
                                        _65SDK.getInstance().onPayResult(11, "create order failed");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    _65SDK.getInstance().onPayResult(11, "create order failed");

                                }
                            }
                        };
                        ReqTask signReqTaskorder = new ReqTask(delegate, infoMapOwn, hostUrl+"api/zxw/" + cver + "/create_order.php");
                        signReqTaskorder.execute();
                    } else {
                        // Any code other than "0" from check_pay.php stops the payment with a
                        // toast before an order is created.
                        Toast.makeText(context, "当前已经禁止支付,请联系客服", Toast.LENGTH_LONG).show();
                        _65SDK.getInstance().onPayResult(11, "check pay failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    _65SDK.getInstance().onPayResult(11, "check pay failed");
                }
            }
        };
        ReqTask signReqTask = new ReqTask(delegate, infoMapOwn, hostUrl+"check_pay.php");
        signReqTask.execute();
    }

    /**
     * Caches the server and role data on every call, whatever the data type, so that later pay
     * calls can use it. Only data types 2 to 5 also push the role to KyzhLib, and the result of
     * that push is only logged.
     */
    public void submitExtraData(UserExtraData userExtraData) {
        try {
            subRoleMsg(userExtraData);
            Log.e(TAG, "serverName=" + userExtraData.getServerName());
            Log.e(TAG, "RoleName=" + userExtraData.getRoleName());
            mRoleID = userExtraData.getRoleID();
            mRoleName = userExtraData.getRoleName();
            mServerName = userExtraData.getServerName();
            // Order of choice: the numeric id if it is not zero, then the string id, then the hash
            // of the server name. For example, "S1" gives "2622"; other names can give negative
            // values, and a null name gives "0".
            if (0 != userExtraData.getServerID()) {
                mServerID = userExtraData.getServerID() + "";
            } else if (!TextUtils.isEmpty(userExtraData.getServerIDStr())) {
                mServerID = userExtraData.getServerIDStr();
            } else {
                mServerID = Objects.hashCode(mServerName) + "";
            }
            mRoleLevel = userExtraData.getRoleLevel();
            switch (userExtraData.getDataType()) {
                case 2:
                case 3:
                case 4:
                case 5:
                    KyzhLib.pushRoleInfo(mRoleName, mRoleID, mRoleLevel, "0", mServerID, mServerName, new GuestLoginListener() {
                        @Override
                        public void success() {
                            Log.e(TAG, "角色信息提交成功");
                        }

                        @Override
                        public void error(String s) {
                            Log.e(TAG, "角色信息提交失败=" + s);
                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (Exception e1) {
            // Any exception is printed and dropped, so the caller is never told that the
            // submission failed.
            e1.printStackTrace();
        }
    }

    public void logout(final Activity activity) {
        Log.e(TAG, "click logout");
        // KyzhLib.logOut runs on the UI thread of the given activity. Only success reports logout
        // code 8; failure is only logged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                KyzhLib.logOut(new LogoutListener() {
                    @Override
                    public void success() {
                        Log.e(TAG, "退出成功");
                        _65SDK.getInstance().onLogoutResult(8, "logout");
                    }

                    @Override
                    public void error(String s) {
                        Log.e(TAG, "退出失败=" + s);
                    }
                });
            }
        });
    }

    /**
     * Starts no switch by itself: it registers a listener identical to the one set in initSDK, so
     * onSwitchAccount with code 35 comes only when KyzhLib later calls success.
     */
    public void switchLogin() {
        Log.e(TAG, "click switch");
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                Log.e(TAG, "切换账号成功");
                _65SDK.getInstance().onSwitchAccount(35, "switch");
            }

            @Override
            public void error(String s) {
                Log.e(TAG, "切换账号失败=" + s);
            }
        });
    }


    /**
     * The float window and anti-addiction hooks do nothing for this channel.
     */
    @Override
    public void showSdkFloatWindow() {
    }

    @Override
    public void hideSdkFloatWindow() {
    }

    @Override
    public void onAntiAddiction() {

    }

    public void exit() {
        // Uses mActivity from initSDK, so initSDK must have run first. Cancel only dismisses the
        // dialog; confirm finishes the activity and then kills the whole process.
        new AlertDialog.Builder(mActivity).setMessage("是否退出游戏!").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }

        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

        }).create().show();
    }


    public String get65Uid() {
        // Returns the uid held by _65SDK, not the uid that KyzhLib passes to the login listener.
        return _65SDK.getInstance().getUid();
    }
}
