/*
 * Adapts the game-side _65SDK interface to the KyzhLib channel library through one shared
 * singleton that caches configuration, the host activity and the last reported role and server.
 * parseSDKParams must fill the keys and hostUrl before initSDK hands them to KyzhLib, and initSDK
 * stores the activity that exit and the float-window calls later use. Login sends the channel's
 * uid and token to the game server, and submitExtraData records role and server values that pay
 * falls back on when PayParams leaves them empty. Results go back through _65SDK with fixed codes:
 * init 1 or 2, login failure 5, logout 8 or 9, pay 10 or 11.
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

public class JssSDK extends _65SDKAdapter2 {
    /**
     * The single shared instance, so every caller reads and writes the same cached keys, activity
     * and role fields.
     */
    private static JssSDK instance;
    private JssSDK() {
    }
    private final String TAG = this.getClass().getSimpleName();
    private String LoginKey, AppID, PayKey;
    private Activity mActivity;
    private String mRoleID, mServerID, mRoleName, mServerName, mRoleLevel;
    private String  hostUrl;

    public static JssSDK getInstance() {
        // Created on the first call, then reused by every later call.
        if (instance == null) {
            instance = new JssSDK();
        }
        return instance;
    }

    @Override
    protected void parseSDKParams(SDKParams params) {
        // Each key is read only when present, so a missing key leaves its field null, and null is
        // then passed on to KyzhLib.init.
        if (params.contains("LoginKey"))
            LoginKey = params.getString("LoginKey");
        if (params.contains("AppID"))
            AppID = params.getString("AppID");
        if (params.contains("PayKey"))
            PayKey = params.getString("PayKey");
        if (params.contains("activeUrl")){ //get the base url from the link
            hostUrl = params.getString("activeUrl");
            // Keeps everything up to and including the last slash, e.g. "a/b/active.php" becomes
            // "a/b/". With no slash, lastIndexOf gives -1 and substring(0, 0) leaves hostUrl
            // empty. Both pay URLs are built from this prefix.
            hostUrl  = hostUrl.substring(0, hostUrl.lastIndexOf("/")+1);
        }
    }

    @Override
    protected void initSDK(Activity activity) {
        // Saved for exit and the float-window methods, which have no activity argument of their
        // own.
        mActivity = activity;
        //初始化SDK
        try {
            // Init success reports code 1 and failure reports code 2 through _65SDK. An exception
            // thrown while starting init is only printed, so in that case no init result is
            // reported.
            KyzhLib.init(activity, AppID, LoginKey, PayKey, true, true, new InitListener() {
                @Override
                public void success() {
                    //初始化回调,成功
                    _65SDK.getInstance().onInitResult(1, "init success");
                }

                @Override
                public void error() {
                    //初始化回调,失败
                    _65SDK.getInstance().onInitResult(2, "init error");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registers lifecycle hooks with _65SDK. Every hook is empty, so activity events are not
        // forwarded to KyzhLib.
        _65SDK.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, android.content.Intent data, Activity activity) {
            }

            @Override
            public void onCreate(Bundle bundle, Activity activity) {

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
            public void onNewIntent(Intent newIntent, Activity activity) {

            }

            @Override
            public void onStop(Activity activity) {

            }

            @Override
            public void onDestroy(Activity activity) {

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
        //调用登录接口
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void success(String token, String uid) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId", uid);
                    jsonObject.put("token", token);
                    // Packs the uid and token as JSON, passes it through ParamsUtil.loginMap and
                    // posts it to the inherited loginUrl. This method does not report a login
                    // success to _65SDK; only the channel error path below reports code 5.
                    ReqTask reqTask = new ReqTask(new AsynTaskDelegateBase(), ParamsUtil.loginMap(jsonObject.toString()), loginUrl);
                    reqTask.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                // Code 5 with the channel's error text marks a failed login.
                _65SDK.getInstance().onLoginResult(5, error);
                //登录回调,失败
            }
        });
    }

    @Override
    public void pay(final Activity context, final PayParams params) {
        // One map holds the parameters sent to both check_pay and create_order, so every key added
        // below reaches both requests.
        final Map<String, String> infoMapOwn = new HashMap<>();
        infoMapOwn.put("ctype", ctype);
        infoMapOwn.put("gid", gid);
        infoMapOwn.put("orderId", params.getOrderID());//唯一的orderID
        // The channel user id and the game's extension are joined with "__". The same string is
        // sent later as extinfo to KyzhLib.startPay.
        infoMapOwn.put("other", SharedPreferencesHelper.getInstance().getUserChannelId(context) + "__" + params.getExtension());//自定义信息
        infoMapOwn.put("productID", params.getProductId());

        infoMapOwn.put("price", params.getPrice() + "");//金额
        infoMapOwn.put("s_uid", SharedPreferencesHelper.getInstance().getUserUId(context));
        infoMapOwn.put("uid", SharedPreferencesHelper.getInstance().getUserChannelId(context));

        try {
            // The product name wins, then the description, then a fixed default. Whichever is
            // chosen is URL-encoded as UTF-8 into both productName and productDesc.
            if (!TextUtils.isEmpty(params.getProductName())) {
                infoMapOwn.put("productName", URLEncoder.encode(params.getProductName(), "utf-8"));//商品名称
                infoMapOwn.put("productDesc", URLEncoder.encode(params.getProductName(), "utf-8"));//商品名称
            } else if (!TextUtils.isEmpty(params.getProductDesc())) {
                infoMapOwn.put("productName", URLEncoder.encode(params.getProductDesc(), "utf-8"));
                infoMapOwn.put("productDesc", URLEncoder.encode(params.getProductDesc(), "utf-8"));
            } else {
                infoMapOwn.put("productName", URLEncoder.encode("钻石", "utf-8"));//商品名称
                infoMapOwn.put("productDesc", URLEncoder.encode("钻石", "utf-8"));//商品名称
            }
            if (!TextUtils.isEmpty(params.getServerId())) {
                infoMapOwn.put("serverid", params.getServerId());
            } else {
                // Falls back to the id cached by submitExtraData. If that never ran, "" + null
                // puts the text "null" into the map.
                infoMapOwn.put("serverid", "" + mServerID);
            }
            if (!TextUtils.isEmpty(params.getServerName())) {
                // Only names that OtherUtil.isChinese accepts are URL-encoded; other names are
                // sent unchanged.
                if (OtherUtil.isChinese(params.getServerName()))
                    infoMapOwn.put("servername", URLEncoder.encode(params.getServerName(), "utf-8"));
                else
                    infoMapOwn.put("servername", params.getServerName());
            } else {
                if (OtherUtil.isChinese(mServerName))
                    infoMapOwn.put("servername", URLEncoder.encode(mServerName, "utf-8"));
                else
                    infoMapOwn.put("servername", "" + mServerName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same fallback order as the server id: a non-empty PayParams value first, then the cached
        // mRoleID, which gives "null" if unset.
        if (!TextUtils.isEmpty(params.getRoleId())) {
            infoMapOwn.put("roleid", params.getRoleId());
        } else {
            infoMapOwn.put("roleid", "" + mRoleID);
        }
        try {
            if (!TextUtils.isEmpty(params.getRoleName())) {
                if (OtherUtil.isChinese(params.getRoleName()))
                    infoMapOwn.put("rolename", URLEncoder.encode(params.getRoleName(), "utf-8"));
                else
                    infoMapOwn.put("rolename", params.getRoleName());
            } else {
                if (OtherUtil.isChinese(mRoleName))
                    infoMapOwn.put("rolename", URLEncoder.encode(mRoleName, "utf-8"));
                else
                    infoMapOwn.put("rolename", "" + mRoleName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Payment takes two server steps that share one parameter map. check_pay must answer code
        // "0" before create_order is sent, and create_order must answer code "0" before
        // KyzhLib.startPay opens the payment screen. Any other code shows a toast and reports a
        // pay failure (code 11).
        final ReqTask signReqTask = new ReqTask(new AsynTaskDelegate() {
            @Override
            public void execute(String result) {
                try {
                    // A response that is not JSON throws here and is reported in the catch below
                    // as "check pay failed" with code 11.
                    final JSONObject resultObj = new JSONObject(result);
                    String code = resultObj.optString("code"); //返回的不是0时不允许支付
                    if ("0".equals(code)) {
                        // The second step runs only inside the first step's callback, so
                        // create_order is never sent unless check_pay answered "0".
                        final ReqTask signReqTaskorder = new ReqTask(new AsynTaskDelegate() {
                            @Override
                            public void execute(String result) {
                                try {
                                    JSONObject resultObj = new JSONObject(result);
                                    String code = resultObj.optString("code");
                                    if (TextUtils.equals("0", code)) {
                                        String cpOrderId = params.getOrderID();//订单号,唯一
                                        // The server and role ids passed to startPay use the same
                                        // fallback as the map, but raw and unencoded.
                                        String serverId = !TextUtils.isEmpty(params.getServerId()) ? params.getServerId() : mServerID;
                                        String amount = params.getPrice() + "";//充值金额
                                        String charid = !TextUtils.isEmpty(params.getRoleId()) ? params.getRoleId() : mRoleID; //角色id
                                        String extinfo = SharedPreferencesHelper.getInstance().getUserChannelId(context) + "__" + params.getExtension();
                                        // The channel payment screen opens only after both server
                                        // steps answered "0". Its success reports code 10 and its
                                        // error reports code 11 with the channel's message.
                                        KyzhLib.startPay(context, cpOrderId, serverId, amount, charid, extinfo, new PayListener() {
                                            @Override
                                            public void success(String s) {
                                                // 支付成功回调接口
                                                _65SDK.getInstance().onPayResult(10, "pay success");
                                            }

                                            @Override
                                            public void error(String s) {
                                                //支付出错回调接口
                                                _65SDK.getInstance().onPayResult(11, s);
                                            }
                                        });//打开支付界面
                                    } else {
                                        //创建订单失败
                                        Toast.makeText(context, "创建订单失败,请重新下单", Toast.LENGTH_LONG).show();
                                        _65SDK.getInstance().onPayResult(11, "create order failed");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    _65SDK.getInstance().onPayResult(11, "create order failed");
                                }
                            }
                        }, infoMapOwn, hostUrl+"api/jinshanshan/" + cver + "/create_order.php");
                        signReqTaskorder.execute();
                    } else {
                        Toast.makeText(context, "当前已经禁止支付,请联系客服", Toast.LENGTH_LONG).show();
                        _65SDK.getInstance().onPayResult(11, "check pay failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    _65SDK.getInstance().onPayResult(11, "check pay failed");
                }
            }

        }, infoMapOwn, hostUrl+"check_pay.php");
        // Only the first request is started here; all later steps run from its callback.
        signReqTask.execute();

    }

    @Override
    public void logout(Activity activity) {
        // Logout success reports code 8 and failure reports code 9 with the channel's error text.
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                //登出成功回调
                _65SDK.getInstance().onLogoutResult(8, "logout success");
            }

            @Override
            public void error(String error) {
                _65SDK.getInstance().onLogoutResult(9, error);
                // 登出错误回调
            }
        });
    }

    @Override
    public void switchLogin() {
        // Does not start a switch itself. It registers a listener that KyzhLib calls when the
        // account changes, and the listener reports that change with the logout codes 8 and 9.
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                //登出成功回调
                _65SDK.getInstance().onLogoutResult(8, "switch login success");
            }

            @Override
            public void error(String error) {
                _65SDK.getInstance().onLogoutResult(9, error);
                // 登出错误回调
            }
        });
    }

    @Override
    public void exit() {
        // Uses the activity stored by initSDK, so exit needs initSDK to have run first. Cancel
        // only closes the dialog.
        new AlertDialog.Builder(mActivity).setMessage("是否退出游戏!")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //退出
                        mActivity.finish();
                        // Finishing the activity is followed by killing the whole process, so
                        // nothing after this runs.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }).create().show();
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        try {
            // subRoleMsg receives the data before the cached fields are overwritten.
            subRoleMsg(extraData);
            Log.e(TAG, "serverName=" + extraData.getServerName());
            Log.e(TAG, "RoleName=" + extraData.getRoleName());

            // These cached values become the fallbacks that pay uses when PayParams has no role or
            // server.
            mRoleID = extraData.getRoleID();
            mRoleName = extraData.getRoleName();
            mServerName = extraData.getServerName();
            // A non-zero numeric server ID wins, then the string ID, and otherwise the server
            // name's hash is used, e.g. "s1" gives "3614", and a null server name gives "0".
            if(extraData.getServerID()!=0){
                mServerID = extraData.getServerID()+"";
            }else if(!TextUtils.isEmpty(extraData.getServerIDStr())){
                mServerID = extraData.getServerIDStr();
            }else
                mServerID = "" + Objects.hashCode(mServerName);
            mRoleLevel = extraData.getRoleLevel();

            /*以下是上报接口*/
            String rolename = !TextUtils.isEmpty(extraData.getRoleName()) ? extraData.getRoleName() : mRoleName;
            String roleid = !TextUtils.isEmpty(extraData.getRoleID()) ? extraData.getRoleID() : mRoleID;
            String rolelevel = !TextUtils.isEmpty(extraData.getRoleLevel()) ? (extraData.getRoleLevel()) : mRoleLevel;
            String serverid = mServerID;
            String servername = mServerName;
            // Power is always reported as "0".
            String power = "0";
            // Upload success or failure is only logged; nothing is reported back to _65SDK.
            KyzhLib.pushRoleInfo(rolename, roleid, rolelevel, power, serverid, servername, new GuestLoginListener() {
                @Override
                public void success() {
                    Log.e(TAG, "jss role upload success");
                }

                @Override
                public void error(String s) {
                    Log.e(TAG, "jss role upload fail: " + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String get65Uid() {
        // Returns the uid held by _65SDK, not a value kept in this class.
        return _65SDK.getInstance().getUid();
    }

    @Override
    public void showSdkFloatWindow() {
        // Needs mActivity from initSDK; both float-window calls pass that stored activity.
        KyzhLib.openFloatingView(mActivity);
    }

    @Override
    public void hideSdkFloatWindow() {
        KyzhLib.closeFloatingView(mActivity);
    }

    @Override
    public void onAntiAddiction() {
        //jss没有防沉迷
    }
}
