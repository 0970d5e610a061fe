/*
 * Bridges the game's _65SDK framework to HuosdkManager. initSDK builds the manager and registers
 * login and logout listeners and an activity hook, and these relay outcomes to _65SDK as numeric
 * codes: init 1 or 2, login failure 5, logout 8, switch 35, pay 10 or 11. Login, logout,
 * switchLogin and exit pass player actions to the manager or to a dialog. submitExtraData caches
 * the latest role and server, and pay falls back to that cache when PayParams leaves a field
 * empty. pay opens the manager's payment screen only after two server requests, check_pay.php and
 * then create_order.php, both under the host prefix that parseSDKParams takes from activeUrl.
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
import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RealcallBack;
import com.game.sdk.domain.RealcallResultBean;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class m57sdkSDK extends _65SDKAdapter2 {

    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;
    /**
     * appID and appKey are copied from the SDK parameters; hostUrl is the directory part of
     * activeUrl and is the prefix of both payment request URLs.
     */
    private String appID,appKey,hostUrl;
    /**
     * Last role and server reported through submitExtraData; pay uses them when PayParams leaves
     * the matching field empty, and the strings stay null until the first report.
     */
    private String mRoleID,mRoleName,mServerName,mRoleLevel;
    private int mServerID;
    private boolean switchBoolean = true;

    /**
     * One shared instance holds the manager and the cached role state, so every entry point in
     * this package sees the same values.
     */
    private static m57sdkSDK instance;
    private HuosdkManager sdkManager;

    private m57sdkSDK(){
    }

    /**
     * Created lazily on the first call; m57sdkUser and the game share this instance, so sdkManager
     * and the role cache set by earlier calls are visible to later ones.
     */
    public static m57sdkSDK getInstance(){
        if (instance == null){
            instance = new m57sdkSDK();
        }
        return instance;
    }


    /**
     * Only keys present in params are copied, so a missing key leaves the earlier value in place.
     */
    protected void parseSDKParams(SDKParams params) {
        if(params.contains("AppKey")){
            appKey = params.getString("AppKey");
        }
        if(params.contains("AppID")){
            appID = params.getString("AppID");
        }
        if(params.contains("activeUrl")){
            hostUrl = params.getString("activeUrl");
            // Keeps everything up to and including the last slash, e.g. a/b/active.php becomes
            // a/b/; with no slash lastIndexOf gives -1, so the result is the empty string.
            hostUrl = hostUrl.substring(0,hostUrl.lastIndexOf("/") + 1);
        }
    }




    /**
     * Must run before login, pay, logout, switchLogin or exit, because all of them use sdkManager
     * or mActivity, which are set here.
     */
    protected void initSDK(Activity activity) {
        mActivity=activity;

        try {
            sdkManager = HuosdkManager.getInstance();

            sdkManager.setDirectLogin(false);// 设置是否开启自动登录(SDK登录之后自动获取用户信息)
            sdkManager.setFloatInitXY(0, 0);// 设置悬浮按钮的坐标
            sdkManager.isShowReal(true);

            // sdk初始化
            sdkManager.initSdk(activity, new OnInitSdkListener() {

                // The init outcome reaches the framework as code 1 on success and 2 on failure;
                // the manager's status code and message only go to the log.
                @Override
                public void initSuccess(String statusCode, String msg) {
                    Log.e(TAG, "初始化成功" + "initSDK");
                    _65SDK.getInstance().onInitResult(1,"init success");
                }

                @Override
                public void initError(String statusCode, String msg) {
                    Log.e(TAG, "initError" + "=" + statusCode+ "=" +msg);
                    _65SDK.getInstance().onInitResult(2,"init failed");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Listeners are added after initSdk has been called. A successful login reports nothing to
        // _65SDK here; it sends the token and member ID to the inherited loginUrl, and
        // AsynTaskDelegateBase handles the reply.
        sdkManager.addLoginListener(new OnLoginListener() {

            @Override
            public void loginSuccess(LogincallBack loginCallBack) {
                Log.e(TAG, "登陆成功" + " " + "memId" + "="
                        + loginCallBack.mem_id + "  isAuthenticated="+loginCallBack.isAuthenticated+"  pi="+loginCallBack.pi);

                try {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("token",loginCallBack.user_token);
                    jsonObject.put("memId",loginCallBack.mem_id);
                    // The JSON holding token and memId is wrapped by ParamsUtil.loginMap, and the
                    // request then runs asynchronously.
                    ReqTask reqTask = new ReqTask(new AsynTaskDelegateBase(),  ParamsUtil.loginMap(jsonObject.toString()), loginUrl);
                    reqTask.execute();
                    // Still inside the try, so an exception while building the request also skips
                    // showing the float view.
                    sdkManager.showFloatView();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A real-name callback is registered again on each successful login; success is
                // logged and submitFail has an empty body.
                sdkManager.setRealInfo(new RealcallBack() {
                    @Override
                    public void submitSuccess(RealcallResultBean info) {
                        Log.e(TAG, "实名信息："+"age = " + info.age +
                                "\n oversea = " + info.oversea +
                                "\n id_type = " + info.id_type +
                                "\n verify_status = " + info.verify_status +
                                "\n pi = " + info.pi);
                    }

                    @Override
                    public void submitFail(String code, String msg) {

                    }
                });


            }

            @Override
            public void loginError(LoginErrorMsg error) {
                Log.e(TAG, "login error" + "=" + error.code+"  msg="+error.msg);
                // Any login error maps to code 5; the manager's code and message only reach the
                // log.
                _65SDK.getInstance().onLoginResult(5,"mi sdk login failed!");
            }
        });

        // Success and failure both report logout code 8 and switch code 35, in opposite order, so
        // the game sees every logout as an account switch.
        sdkManager.addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int type, String code, String msg) {
                Log.e(TAG, "登出成功，类型type=" + type + " code=" + code + " msg=" + msg);
                _65SDK.getInstance().onLogoutResult(8,"switch");
                _65SDK.getInstance().onSwitchAccount(35,"switch");
                // Type 3 also reopens the login screen at once.
                if (type == 3) {
                    sdkManager.showLogin(true);
                }
            }

            @Override
            public void logoutError(int type, String code, String msg) {
                Log.e(TAG, "登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
                _65SDK.getInstance().onSwitchAccount(35,"switch");
                _65SDK.getInstance().onLogoutResult(8,"switch");
            }
        });


        // Of these hooks only onDestroy acts, releasing the manager; the others have empty bodies.
        _65SDK.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onCreate(Bundle bundle, Activity activity) {

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
                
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
                sdkManager.recycle();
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


    /**
     * Opens the manager's login screen; the outcome arrives through the listeners registered in
     * initSDK.
     */
    public void login(Activity context) {
        Log.e(TAG, "login start=");
        sdkManager.showLogin(true);
    }

    public void pay(final Activity context, PayParams data) {

        // Both are final because the nested request callbacks read them after pay has returned.
        final CustomPayParam mPayData;
        final Map<String,String> infoMapOwn;

        mPayData=new CustomPayParam();

        // The game's order ID is preferred; when it is empty the extension string is used as the
        // order ID.
        if(TextUtils.isEmpty(data.getOrderID())){
            mPayData.setCp_order_id(data.getExtension());
        }else{
            mPayData.setCp_order_id(data.getOrderID());
        }

        // One unit at exchange rate 1, so the price is the whole amount.
        mPayData.setProduct_price(data.getPrice());
        mPayData.setProduct_count(1);
        mPayData.setExchange_rate(1);

        // Name, description and currency share one label: the product name, else the description,
        // else the built-in default.
        if(!TextUtils.isEmpty(data.getProductName())){
            mPayData.setProduct_name(data.getProductName());
            mPayData.setProduct_desc(data.getProductName());
            mPayData.setCurrency_name(data.getProductName());
        }else if(!TextUtils.isEmpty(data.getProductDesc())){
            mPayData.setProduct_name(data.getProductDesc());
            mPayData.setProduct_desc(data.getProductDesc());
            mPayData.setCurrency_name(data.getProductDesc());
        }else{
            mPayData.setProduct_name("钻石");
            mPayData.setProduct_desc("钻石");
            mPayData.setCurrency_name("钻石");
        }

        if(!TextUtils.isEmpty(data.getProductId())){
            mPayData.setProduct_id(data.getProductId());
        }else{
            // Without a product ID one is built from the price text followed by the chosen name,
            // e.g. a price printed as 6 and the name Gem give 6Gem.
            mPayData.setProduct_id(data.getPrice()+mPayData.getProduct_name());
        }


        RoleInfo roleInfo=new RoleInfo();
        roleInfo.setParty_name("");
        roleInfo.setRole_balence(0.0f);
        roleInfo.setRole_vip(0);

        // Each role field below falls back to the value cached by submitExtraData; string
        // concatenation turns a never-set field into the text null, and mServerID starts at 0.
        if(!TextUtils.isEmpty(data.getServerId())){
            roleInfo.setServer_id(data.getServerId());
        }else {
            roleInfo.setServer_id(""+mServerID);
        }
        Log.e(TAG, "mServerID="+mServerID);

        if(!TextUtils.isEmpty(data.getServerName())){
            roleInfo.setServer_name(data.getServerName());
        }else {
            roleInfo.setServer_name(""+mServerName);
        }

        if(!TextUtils.isEmpty(data.getRoleId())){
            roleInfo.setRole_id(data.getRoleId());
        }else{
            roleInfo.setRole_id(""+mRoleID);
        }

        if(!TextUtils.isEmpty(data.getRoleName())){
            roleInfo.setRole_name(data.getRoleName());
        }else{
            roleInfo.setRole_name(""+mRoleName);
        }

        // Milliseconds divided by 100 give tenths of a second, the same unit submitExtraData uses.
        roleInfo.setRolelevel_ctime(String.valueOf(System.currentTimeMillis()/100));
        roleInfo.setRolelevel_mtime(String.valueOf(System.currentTimeMillis()/100));
        // ext holds the channel user ID and the extension joined by two underscores, the same text
        // sent to the server as other.
        mPayData.setExt(SharedPreferencesHelper.getInstance().getUserChannelId(context)+"__"+data.getExtension());

        // A level of 0 means the game gave none; the cached mRoleLevel must then hold a numeric
        // string, which needs an earlier submitExtraData call.
        if(data.getRoleLevel()==0){
            roleInfo.setRole_level(Integer.valueOf(mRoleLevel));
        }else {
            roleInfo.setRole_level(data.getRoleLevel());
        }

        mPayData.setRoleinfo(roleInfo);

        // infoMapOwn is the request body for both check_pay.php and create_order.php; ctype and
        // gid are inherited from the adapter.
        infoMapOwn=new HashMap<>();
        infoMapOwn.put("ctype",ctype);
        infoMapOwn.put("gid",gid);
        infoMapOwn.put("orderId",data.getOrderID());
        infoMapOwn.put("other", SharedPreferencesHelper.getInstance().getUserChannelId(context)+"__"+data.getExtension());
        infoMapOwn.put("productID",data.getProductId());
        infoMapOwn.put("price",data.getPrice()+"");



        // s_uid and uid are read from the stored preferences for this context.
        infoMapOwn.put("s_uid", SharedPreferencesHelper.getInstance().getUserUId(context));
        infoMapOwn.put("uid", SharedPreferencesHelper.getInstance().getUserChannelId(context));

        try {
            // Product name and description are always URL-encoded as UTF-8, with the same fallback
            // order as mPayData.
            if(!TextUtils.isEmpty(data.getProductName())){
                infoMapOwn.put("productName", URLEncoder.encode(data.getProductName(),"utf-8"));
                infoMapOwn.put("productDesc", URLEncoder.encode(data.getProductName(),"utf-8"));
            }else if(!TextUtils.isEmpty(data.getProductDesc())) {
                infoMapOwn.put("productName", URLEncoder.encode(data.getProductDesc(),"utf-8"));
                infoMapOwn.put("productDesc", URLEncoder.encode(data.getProductDesc(),"utf-8"));
            }else {
                infoMapOwn.put("productName", URLEncoder.encode("钻石","utf-8"));
                infoMapOwn.put("productDesc", URLEncoder.encode("钻石","utf-8"));
            }

            if(!TextUtils.isEmpty(data.getServerId())){
                infoMapOwn.put("serverid", data.getServerId());
            }else {
                infoMapOwn.put("serverid", ""+mServerID);
            }

            //决定是否对中文服务器名安全编码
            if(!TextUtils.isEmpty(data.getServerName())){
                // Names that fail the isChinese test are sent unencoded, and an empty server name
                // falls back to the cached mServerName.
                if(OtherUtil.isChinese(data.getServerName())){
                    infoMapOwn.put("servername", URLEncoder.encode(data.getServerName(),"utf-8"));
                }else {
                    infoMapOwn.put("servername", data.getServerName());
                }
            }else {
                if(OtherUtil.isChinese(mServerName)){
                    infoMapOwn.put("servername", URLEncoder.encode(mServerName,"utf-8"));
                }else {
                    infoMapOwn.put("servername", ""+mServerName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Role ID and name are filled outside the first try, so an encoding error above does not
        // drop them.
        if(!TextUtils.isEmpty(data.getRoleId())){
            infoMapOwn.put("roleid", data.getRoleId());
        }else{
            infoMapOwn.put("roleid", ""+mRoleID);
        }

        try {
            //决定是否对中文角色名安全编码
            if(!TextUtils.isEmpty(data.getRoleName())){
                if(OtherUtil.isChinese(data.getRoleName())){
                    infoMapOwn.put("rolename", URLEncoder.encode(data.getRoleName(),"utf-8"));
                }else {
                    infoMapOwn.put("rolename", data.getRoleName());
                }
            }else{
                if(OtherUtil.isChinese(mRoleName)){
                    infoMapOwn.put("rolename", URLEncoder.encode(mRoleName,"utf-8"));
                }else {
                    infoMapOwn.put("rolename", ""+mRoleName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 先检查是否允许支付，再创建订单，最后调起SDK支付
        ReqTask signReqTask = new ReqTask(new AsynTaskDelegate() {
            @Override
            public void execute(String result) {
                try {
                    // check_pay.php must answer with code "0"; any other code shows a toast and
                    // reports pay failure 11, and no order is created.
                    JSONObject jsonObject = new JSONObject(result);
                    String status=  jsonObject.optString("code");

                    if(!"0".equals(status)){
                        Toast.makeText(context, "当前已经禁止支付,请联系客服",Toast.LENGTH_LONG).show();
                        _65SDK.getInstance().onPayResult(11, "check pay failed");
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    _65SDK.getInstance().onPayResult(11, "check pay failed");
                    // A reply that cannot be parsed ends the flow with a pay failure but no toast.
                    return;
                }

                try {
                    // Nested in the check callback, so the order request starts only after the
                    // check passes; its URL adds api/m57/, the inherited cver and create_order.php
                    // to hostUrl.
                    ReqTask signReqTaskorder = new ReqTask(new AsynTaskDelegate() {
                        @Override
                        public void execute(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status=  jsonObject.optString("code");


                                if(TextUtils.equals("0",status)){

                                    // Only an order reply with code "0" opens the payment screen
                                    // with mPayData, and the listener below passes the manager's
                                    // outcome to _65SDK.
                                    sdkManager.showPay(mPayData, new OnPaymentListener() {

                                        @Override
                                        public void paymentSuccess(PaymentCallbackInfo info) {
                                            // Success reports code 10 and failure reports code 11.
                                            _65SDK.getInstance().onPayResult(10,"mi sdk pay success!");

                                        }

                                        @Override
                                        public void paymentError(PaymentErrorMsg info) {
                                            Log.e(TAG, "PAY ERROR="+info.msg);
                                            _65SDK.getInstance().onPayResult(11,"mi sdk pay failed!");
                                        }
                                    });

                                }else {
                                    // A refused order shows a toast and reports 11; a reply that
                                    // cannot be parsed reports 11 with no toast.
                                    Toast.makeText(context,"创建订单失败,请重新下单", Toast.LENGTH_LONG).show();
                                    _65SDK.getInstance().onPayResult(11, "create order failed");
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                _65SDK.getInstance().onPayResult(11, "create order failed");
                            }

                        }
                    }, infoMapOwn, hostUrl + "api/m57/" +_65SDKAdapter2.cver+ "/create_order.php");
                    signReqTaskorder.execute();

                }catch (Exception e){

                }
            }
        }, infoMapOwn, hostUrl + "check_pay.php");
        signReqTask.execute();

    }

    /**
     * The manager's logout runs on the UI thread; its result arrives through the logout listener
     * set in initSDK.
     */
    public void logout(final Activity activity) {
        Log.e(TAG, "click logout");
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                sdkManager.logout();
            }
        });
    }

    /*
    * 退出游戏
    * */
    public void exit( ) {
        // 弹出一个对话框 提示是否退出游戏
        new AlertDialog.Builder(mActivity).setMessage("是否退出游戏!")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming finishes the activity stored by initSDK and then kills the whole
                // process, so nothing after this runs.
                mActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }).create().show();
    }


    /*
    * 游戏切换帐号
    * */
    public void switchLogin( ) {
        // Passes the request to the manager; this method reports no result to _65SDK itself.
        Log.e(TAG, "click switch");
        sdkManager.switchAccount();
    }

    /*
    * 角色上报
    * @param extraData
    * */
    @Override
    public void submitExtraData(UserExtraData extraData) {
        try{
            // The inherited subRoleMsg runs first. The cache below is filled before the role is
            // built, so pay sees the new values even if the submission later throws.
            subRoleMsg(extraData);

            Log.e(TAG, "serverName="+extraData.getServerName());
            Log.e(TAG, "RoleName="+extraData.getRoleName());
            mRoleID = extraData.getRoleID();
            mRoleName =extraData.getRoleName();
            mServerName = extraData.getServerName();
            mServerID = extraData.getServerID();
            mRoleLevel =extraData.getRoleLevel();


            /***角色数据提交***/
            RoleInfo roleinfo = new RoleInfo();
            roleinfo.setParty_name("");
            roleinfo.setRole_balence(0.0f);
            roleinfo.setRole_id(extraData.getRoleID());
            // A level that is not a numeric string throws here; the outer catch only logs it, and
            // nothing is sent to the manager.
            roleinfo.setRole_level(Integer.valueOf(extraData.getRoleLevel()));
            roleinfo.setRole_name(extraData.getRoleName());
            roleinfo.setRole_vip(0);
            roleinfo.setServer_id("" + extraData.getServerID());
            roleinfo.setServer_name(extraData.getServerName());
            roleinfo.setRole_type(1);

            // Every data type sets the same two timestamps; the branches differ only in their log
            // text.
            switch (extraData.getDataType()) {
                case 2:
                    Log.e(TAG, "create role1");
                    roleinfo.setRolelevel_ctime(String.valueOf(System.currentTimeMillis()/100));
                    roleinfo.setRolelevel_mtime(String.valueOf(System.currentTimeMillis()/100));

                    break;
                case 3:
                    Log.e(TAG, "create role2");
                    roleinfo.setRolelevel_ctime(String.valueOf(System.currentTimeMillis()/100));
                    roleinfo.setRolelevel_mtime(String.valueOf(System.currentTimeMillis()/100));

                    break;
                case 4:
                    Log.e(TAG, "up role");
                    roleinfo.setRolelevel_ctime(String.valueOf(System.currentTimeMillis()/100));
                    roleinfo.setRolelevel_mtime(String.valueOf(System.currentTimeMillis()/100));

                    break;
                default:
                    Log.e(TAG, "create role3");
                    roleinfo.setRolelevel_ctime(String.valueOf(System.currentTimeMillis()/100));
                    roleinfo.setRolelevel_mtime(String.valueOf(System.currentTimeMillis()/100));


                    break;
            }
            // The submission result is only logged and is not passed to _65SDK.
            sdkManager.setRoleInfo(roleinfo, new SubmitRoleInfoCallBack() {

                @Override
                public void submitSuccess() {
                    Log.e(TAG, "ROLE SUCCESS");
                }

                @Override
                public void submitFail(String msg) {
                    Log.e(TAG, "ROLE Fail="+msg);
                }

            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Empty body; the float view is shown by the login listener.
     */
    public void showSdkFloatWindow() {
    }

    public void hideSdkFloatWindow() {
    }

    /**
     * Returns the framework's UID, not the manager's member ID.
     */
    public String get65Uid() {
        return _65SDK.getInstance().getUid();
    }

    /**
     * Empty body; m57sdkUser.queryAntiAddiction calls it.
     */
    public void onAntiAddiction() {

    }

}
