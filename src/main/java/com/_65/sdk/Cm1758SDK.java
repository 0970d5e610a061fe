/*
 * Connects the platform's channel adapter calls to the BR channel SDK, turning platform requests
 * into BRSdkApi calls and BR callbacks into _65SDK result codes. initSDK must run first: it
 * registers the single BREventListener, starts the protocol step whose success starts BR init, and
 * hooks activity events. A successful BR login is sent to a server check with the BR uid and
 * token. A payment first asks check_pay.php whether paying is allowed, then create_order.php for
 * an order, and only then opens BR payment. submitExtraData caches role and server details in the
 * shared singleton, and pay falls back to them when PayParams lacks them.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.core.BRSdkApi;
import com.brsdk.android.event.BREventListener;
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

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class Cm1758SDK extends _65SDKAdapter2 {

    private final String TAG = this.getClass().getSimpleName();

    private Activity mActivity;
    /**
     * Base directory taken from the activeUrl parameter and used as the prefix for both payment
     * requests; it stays null if that key is absent.
     */
    private String hostUrl;


    // 用户当前区服等信息，提交扩展信息时候需要使用
    private String mRoleID, mRoleName, mServerName, mServerID, mRoleLevel;

    private static Cm1758SDK instance;
    /**
     * Created on the first call and returned unchanged afterwards, so Cm1758User and any other
     * caller share the same listener setup and cached role fields.
     */
    public static Cm1758SDK getInstance()
    {
        if (instance == null)
        {
            instance = new Cm1758SDK();
        }
        return instance;
    }

    /**
     * Private so the only instance comes from getInstance.
     */
    private Cm1758SDK()
    {

    }

    @Override
    protected void parseSDKParams(SDKParams sdkParams) {
        // Keeps everything up to and including the last slash, e.g. "a/b/c.php" becomes "a/b/". A
        // value with no slash gives lastIndexOf -1, so the substring ends at 0 and hostUrl becomes
        // empty.
        if(sdkParams.contains("activeUrl")){
            hostUrl = sdkParams.getString("activeUrl");
            //只保留到最后一个"/"，去掉末尾的文件名
            hostUrl = hostUrl.substring(0, hostUrl.lastIndexOf("/")+1);
        }
    }

    @Override
    protected void initSDK(Activity activity) {
        Log.e(TAG, "initSDK=start");
        // Keeps the activity passed in by the platform at init time.
        mActivity = activity;

        try {
            // The listener is registered before onProtocol is called, so it is already in place
            // when the protocol step reports back. Each callback maps the BR state (success,
            // cancel or other) to a _65SDK result code paired with a message.
            BRSdkApi.getInstance().setEventListener(new BREventListener() {
                @Override
                public void onProtocolEnd(BRSdkState brSdkState) {
                    // Init runs in two stages: an accepted protocol triggers onInit, whose outcome
                    // arrives in onInitFinished. A rejected protocol reports init failure with
                    // code 2 and onInit is never called.
                    if (brSdkState.getCode() == BRSdkState.Code.success) {
                        Log.e(TAG, "initSDK=onInit");
                        BRSdkApi.getInstance().onInit();
                    } else {
                        Log.e(TAG, "initSDK=onProtocolEnd failed");
                        _65SDK.getInstance().onInitResult(2, "protocol rejected");
                    }
                }

                @Override
                public void onInitFinished(BRSdkState brSdkState) {
                    if (brSdkState.getCode() == BRSdkState.Code.success) {
                        Log.e(TAG, "initSDK=onInitFinished success");
                        _65SDK.getInstance().onInitResult(1, "init success");
                    } else {
                        Log.e(TAG, "initSDK=onInitFinished failed");
                        _65SDK.getInstance().onInitResult(2, brSdkState.getMsg());
                    }
                }

                @Override
                public void onLoginFinished(BRSdkState brSdkState, BRSdkUser brSdkUser) {
                    // A successful BR login is not reported to _65SDK here. The BR uid and token
                    // are sent as JSON to loginUrl, and the reply goes to the AsynTaskDelegateBase
                    // handed to the task. If building or sending the request throws, the error is
                    // only printed and no login result is reported.
                    if (brSdkState.getCode() == BRSdkState.Code.success) {
                        //走接口校验登录
                        try {
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("userId",brSdkUser.getUid());
                            jsonObject.put("token",brSdkUser.getToken());

                            ReqTask reqTask = new ReqTask(new AsynTaskDelegateBase(), ParamsUtil.loginMap(jsonObject.toString()),loginUrl);
                            reqTask.execute();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        // A BR login failure is reported at once with code 5 and the BR message.
                        _65SDK.getInstance().onLoginResult(5, brSdkState.getMsg());
                    }
                }

                @Override
                public void onPayFinished(BRSdkState brSdkState, BRSdkPay brSdkPay) {
                    // Success gives 10, cancel gives 33, and any other state gives 11 with the BR
                    // message.
                    if (brSdkState.getCode() == BRSdkState.Code.success) {
                        _65SDK.getInstance().onPayResult(10, "pay success");
                    } else if (brSdkState.getCode() == BRSdkState.Code.cancel) {
                        _65SDK.getInstance().onPayResult(33, "pay cancel");
                    } else {
                        _65SDK.getInstance().onPayResult(11, brSdkState.getMsg());
                    }
                }

                @Override
                public void onUpRoleFinished(BRSdkState brSdkState, BRSdkRole brSdkRole) {
                    // The role upload outcome is only logged; nothing is forwarded to _65SDK.
                    if(brSdkState.getCode() == BRSdkState.Code.success) {
                        Log.e(TAG, "cm1758 role upload success");
                    } else {
                        Log.e(TAG, "cm1758 role upload fail");
                    }
                }

                @Override
                public void onLogoutFinished(BRSdkState brSdkState) {
                    // Logout success gives 8, anything else gives 9 with the BR message.
                    if (brSdkState.getCode() == BRSdkState.Code.success) {
                        _65SDK.getInstance().onLogoutResult(8, "logout success");
                    } else {
                        _65SDK.getInstance().onLogoutResult(9, brSdkState.getMsg());
                    }
                }

                @Override
                public void onExitFinished(BRSdkState brSdkState) {
                    // Cancel and failure both report 44 and differ only in their message; success
                    // reports 34.
                    if (brSdkState.getCode() == BRSdkState.Code.success) {
                        _65SDK.getInstance().onExit(34, "exit success");
                    } else if (brSdkState.getCode() == BRSdkState.Code.cancel) {
                        _65SDK.getInstance().onExit(44, "exit cancel");
                    } else {
                        _65SDK.getInstance().onExit(44, brSdkState.getMsg());
                    }
                }
            });

            // Starts the init chain handled by onProtocolEnd. Any exception is caught, so the
            // activity callback below is still registered.
            BRSdkApi.getInstance().onProtocol();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only activity results, back presses and configuration changes are forwarded to BR; the
        // other lifecycle hooks do nothing.
        _65SDK.getInstance().setActivityCallback(new IActivityCallback() {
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
            public void onNewIntent(Intent intent, Activity activity) {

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
            public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
                BRSdkApi.getInstance().onActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onBackPressed(Activity activity) {
                // A back press starts BR exit, so its outcome reaches the platform through
                // onExitFinished.
                BRSdkApi.getInstance().onExit();
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig, Activity activity) {
                BRSdkApi.getInstance().onConfiguration(newConfig);
            }
        });
    }


    public String get65Uid() {
        // Returns the platform-side uid held by _65SDK, not the BR uid.
        return _65SDK.getInstance().getUid();
    }


    @Override
    public void showSdkFloatWindow() {

    }

    @Override
    public void hideSdkFloatWindow() {

    }

    @Override
    public void login(Activity context) {
        Log.e(TAG, "login=start");
        // Returns immediately; the result arrives later in onLoginFinished.
        BRSdkApi.getInstance().onLogin();
    }

    /**
     * 先检查是否允许支付，再创建订单，成功后调起渠道支付
     */
    @Override
    public void pay(Activity context, PayParams params) {


        // The same map is sent to both check_pay.php and create_order.php. "other" joins the
        // stored channel id and the extension with two underscores, e.g. channel id "abc" and
        // extension "x" give "abc__x".
        Map<String, String> infoMapOwn = new HashMap<>();
        infoMapOwn.put("ctype", ctype);
        infoMapOwn.put("gid", gid);
        infoMapOwn.put("orderId", params.getOrderID());
        infoMapOwn.put("other", SharedPreferencesHelper.getInstance().getUserChannelId(context) + "__" + params.getExtension());
        infoMapOwn.put("productID", params.getProductId());
        infoMapOwn.put("price", params.getPrice() + "");
        infoMapOwn.put("s_uid", SharedPreferencesHelper.getInstance().getUserUId(context));
        infoMapOwn.put("uid", SharedPreferencesHelper.getInstance().getUserChannelId(context));

        try {
            //中文需要utf-8编码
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
            //服务器id和名字
            if (!TextUtils.isEmpty(params.getServerId())) {
                infoMapOwn.put("serverid", params.getServerId());
            } else {
                // Before any submitExtraData call, mServerID is null and the concatenation sends
                // the text "null".
                infoMapOwn.put("serverid", "" + mServerID);
            }

            if (!TextUtils.isEmpty(params.getServerName())) {
                //判断是否是中文
                if (OtherUtil.isChinese(params.getServerName())) {
                    infoMapOwn.put("servername", URLEncoder.encode(params.getServerName(), "utf-8"));
                } else {
                    infoMapOwn.put("servername", params.getServerName());
                }

            } else {
                //判断是否是中文
                if (OtherUtil.isChinese(mServerName)) {
                    infoMapOwn.put("servername", URLEncoder.encode(mServerName, "utf-8"));
                } else {
                    infoMapOwn.put("servername", "" + mServerName);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //角色id和名字
        if (!TextUtils.isEmpty(params.getRoleId())) {
            infoMapOwn.put("roleid", params.getRoleId());
        } else {
            // Same fallback rule as the server id: with no cached role id, the text "null" is
            // sent.
            infoMapOwn.put("roleid", "" + mRoleID);
        }
        try {
            // This block is kept separate from the server block, so an encoding failure here does
            // not prevent the server keys from being added.
            if (!TextUtils.isEmpty(params.getRoleName())) {
                //判断是否是中文
                if (OtherUtil.isChinese(params.getRoleName())) {
                    infoMapOwn.put("rolename", URLEncoder.encode(params.getRoleName(), "utf-8"));
                } else {
                    infoMapOwn.put("rolename", params.getRoleName());
                }

            } else {
                if (OtherUtil.isChinese(mRoleName)) {
                    infoMapOwn.put("rolename", URLEncoder.encode(mRoleName, "utf-8"));
                } else {
                    infoMapOwn.put("rolename", "" + mRoleName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //判断当前是否禁止支付
        ReqTask signReqTask = new ReqTask(new AsynTaskDelegate() {
            @Override
            public void execute(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    if ("0".equals(code)) {
                        //获取订单
                        ReqTask signReqTaskorder = new ReqTask(new AsynTaskDelegate() {
                            @Override
                            public void execute(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String code = jsonObject.optString("code");
                                    // Unlike the map above, these fallbacks check only for null,
                                    // so an empty string from PayParams is passed to BR as is. The
                                    // price is multiplied by 100, e.g. 6 becomes 600. The count is
                                    // fixed at "1" and the exchange rate at "10".
                                    if (TextUtils.equals("0", code)) {

                                        BRSdkPay brPay = new BRSdkPay()
                                                .setExtInfo(SharedPreferencesHelper.getInstance().getUserChannelId(context) + "__" + params.getExtension())
                                                .setProductId(params.getProductId())
                                                .setProductName(params.getProductName())
                                                .setProductDesc(params.getProductDesc())
                                                .setProductCount("1")
                                                .setProductPrice(params.getPrice() * 100)
                                                .setCurrencyName("金币")
                                                .setExchangeRate("10")
                                                .setRoleId(params.getRoleId() != null ?params.getRoleId() : mRoleID)
                                                .setRoleName(params.getRoleName() != null?params.getRoleName() : mRoleName)
                                                .setServerId(params.getServerId() != null? params.getServerId() : mServerID)
                                                .setServerName(params.getServerName() != null?params.getServerName() : mServerName);
                                        // The payment outcome is reported later through
                                        // onPayFinished.
                                        BRSdkApi.getInstance().onPay(brPay);
                                    } else {
                                        Toast.makeText(context, "创建订单失败,请重新下单", Toast.LENGTH_LONG).show();
                                        // An order reply with any code other than "0" reports 11.
                                        // A parse failure reports 11 through the catch below.
                                        _65SDK.getInstance().onPayResult(11, "create order failed");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    _65SDK.getInstance().onPayResult(11, "create order failed");
                                }
                            }
                        }, infoMapOwn, hostUrl + "api/cm1758/" + cver + "/create_order.php");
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
        }, infoMapOwn, hostUrl + "check_pay.php");
        signReqTask.execute();


    }

    @Override
    public void logout(Activity context) {
        // The result is reported through onLogoutFinished.
        BRSdkApi.getInstance().onLogout();
    }

    // 提交用户当前区服信息
    @Override
    public void submitExtraData(UserExtraData extraData) {
        try {
            // subRoleMsg runs before the fields are cached. The whole body is inside one try, so
            // an exception anywhere stops the caching and the BR upload.
            subRoleMsg(extraData);
            Log.e(TAG, "serverName=" + extraData.getServerName());
            Log.e(TAG, "RoleName=" + extraData.getRoleName());
            // These cached values are what pay falls back on when PayParams leaves the role or
            // server empty.
            mRoleID = extraData.getRoleID();
            mRoleName = extraData.getRoleName();
            mServerName = extraData.getServerName();
            // The server id is taken from the numeric id if it is non-zero, then from the string
            // id, then from the server name's hashCode, which may be negative; a null name gives 0.
            if (extraData.getServerID() != 0) {
                mServerID = extraData.getServerID() + "";
            } else if (!TextUtils.isEmpty(extraData.getServerIDStr())) {
                mServerID = extraData.getServerIDStr();
            } else {
                mServerID = Objects.hashCode(mServerName) + "";
            }
            mRoleLevel = extraData.getRoleLevel();
            // Data types 2 to 5 map to create, online, level-up and offline; any other value is
            // sent as other.
            BRSdkRole.Event event = BRSdkRole.Event.other;
            switch (extraData.getDataType()) {
                case 2:
                    event = BRSdkRole.Event.create;
                    break;
                case 3:
                    event = BRSdkRole.Event.online;
                    break;
                case 4:
                    event = BRSdkRole.Event.levelUp;
                    break;
                case 5:
                    event = BRSdkRole.Event.offline;
                    break;
                default:
                    break;
            }
            BRSdkRole brSdkRole = new BRSdkRole()
                    .setRoleId(mRoleID)
                    .setRoleName(mRoleName)
                    .setRoleLevel(mRoleLevel)
                    .setServerId(mServerID)
                    .setServerName(mServerName)
                    .setRoleEvent(event);
            // The upload result is only logged in onUpRoleFinished.
            BRSdkApi.getInstance().onUpRole(brSdkRole);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void switchLogin() {
        // Does the same as logout and does not start a new login; the result arrives in
        // onLogoutFinished.
        BRSdkApi.getInstance().onLogout();
    }

    @Override
    public void onAntiAddiction() {

    }

    @Override
    public void exit() {
        // The exit outcome arrives in onExitFinished.
        BRSdkApi.getInstance().onExit();
    }
}
