/*
 * Routes QuickSDK account operations to the channel SDK and turns the channel's results into
 * QuickSDK notifier calls. login passes the activity to DaoFengUnifiedListener and starts DJUser
 * login on the main thread. The login and account-switch success methods build a UserInfo and hand
 * it to Connect for server verification together with the matching notifier. The current UserInfo
 * is the shared state: filled on those successes, cleared on logout success and returned by
 * getUserInfo.
 */
package com.quicksdk.apiadapter.daofeng;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.belvenor.sdk._65SDK;
import com.belvenor.sdk.UserExtraData;
import com.belvenor.sdk.plugin.DJUser;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter
{

    private static class Holder
    {

        private static final UserAdapter INSTANCE = new UserAdapter();
    }

    public static UserAdapter getInstance()
    {
        return UserAdapter.Holder.INSTANCE;
    }

    /**
     * Null until a login or account switch succeeds and again after logoutSuccessed; getUserInfo
     * returns it directly, so callers get null when no account is held.
     */
    private UserInfo userInfo = null;

    /**
     * Copied from ActivityAdapter.tag when the single instance is created, so later changes to
     * that tag are not seen, and unlike SdkAdapter there is no fallback for an empty value.
     */
    private String tag = ActivityAdapter.tag;

    @Override
    public UserInfo getUserInfo(final Activity activity)
    {
        return userInfo;
    }

    /**
     * 登录入口
     */
    @Override
    public void login(final Activity activity)
    {
        Log.d(tag, "login");
        try {

			// 将Activity传递到统一回调，主界面从统一回调拿到
			DaoFengUnifiedListener.getInstance().setLoginActivity(activity);
			// 调用渠道SDK登录方法
			_65SDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// This runs later on the main thread, so an exception thrown by the channel
					// login is outside the surrounding try; the catch covers only setting the
					// activity and posting the task.
					DJUser.getInstance().login();
				}
			});
			
		} catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGIN);
            this.loginFailed(ex);
		}
    }

    public void loginCanceled()
    {
        Log.d(tag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null)
        {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void loginFailed(final String errorMessage)
    {
        Log.e(tag, "login failed: " + errorMessage);
        if (QuickSDK.getInstance().getLoginNotifier() != null)
        {
            QuickSDK.getInstance().getLoginNotifier().onFailed(errorMessage == null ? "" : errorMessage, "");
        }
    }

    public void loginFailed(final Throwable throwable)
    {
        SdkAdapter.printThrowableInfo(throwable);

        if (QuickSDK.getInstance().getLoginNotifier() != null)
        {
            QuickSDK.getInstance().getLoginNotifier().onFailed(throwable != null ? throwable.getMessage() : "", "");
        }
    }

    public void loginSuccessed(final Activity activity,final String uid,final String username,final String sid)
    {
        Log.d(tag, "login successed");

        // 登录成功返回数据，需要校验Uid
        userInfo = new UserInfo();
        // The channel session id is stored as the token; this method notifies no one itself and
        // leaves the outcome to Connect's server check, which receives the login notifier.
        userInfo.setUID(uid);
        userInfo.setUserName(username);
        userInfo.setToken(sid);

        //sdk服务器验证
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
    }

    /**
     * 注销账号
     */
    @Override
    public void logout(final Activity activity) {
        Log.d(tag, "logout");
        try {
        	// 调用渠道SDK的注销方法
			DJUser.getInstance().logout();
		} catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGOUT);
            this.logoutFailed(ex);
		}
    }

    public void logoutFailed(final String errorMessage)
    {
        Log.e(tag, "logout failed: " + errorMessage);
        if (QuickSDK.getInstance().getLogoutNotifier() != null)
        {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(errorMessage == null ? "" : errorMessage, "");
        }
    }

    public void logoutFailed(Throwable throwable)
    {
        SdkAdapter.printThrowableInfo(throwable);

        if (QuickSDK.getInstance().getLogoutNotifier() != null)
        {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(throwable != null ? throwable.getMessage() : "", "");
        }
    }

    public void logoutSuccessed()
    {
        Log.d(tag, "logout successed");

        // Cleared before the notifier fires, so a listener that calls getUserInfo already sees
        // null.
        userInfo = null;

        if (QuickSDK.getInstance().getLogoutNotifier() != null)
        {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    @Override
    public void setGameRoleInfo(final Activity activity,
                                final GameRoleInfo gameRoleInfo,
                                final boolean isCreate) {
        Log.d(tag, "setGameRoleInfo");
        // Must come first, because the role name, server and role ID fields below are read back
        // through CheckGameRoleInfo's getters.
        CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
        // A null role info or an empty level yields level "1": "" becomes "1" while "12" passes
        // through. The party name is always the literal shown, and the creation time is the
        // current clock in whole seconds, so 5999 ms becomes 5.
        try{
        	// 创建用户数据类
			UserExtraData extraData = new UserExtraData();
			// 设置角色等级，未给出时为1
			extraData.setRoleLevel(gameRoleInfo == null || TextUtils.isEmpty(gameRoleInfo.getGameUserLevel()) ? "1" : gameRoleInfo.getGameUserLevel());
			// 设置角色名称
			extraData.setRoleName(CheckGameRoleInfo.getGameRoleName());
			// 设置角色服务器 ID
			extraData.setServerID(CheckGameRoleInfo.getServerID());
			// 设置角色 ID
			extraData.setRoleID(CheckGameRoleInfo.getGameRoleID());
			// 设置服务器名称
			extraData.setServerName(CheckGameRoleInfo.getServerName());
			// 设置帮派名称
			extraData.setRolePartyName("rolePartyName");
			// 设置角色创建时间(1970年1月1日到现在的时间（秒）)
			extraData.setCreateRoleTime(System.currentTimeMillis()/1000);
			// 数据类型：创建角色为2，否则为3
			extraData.setDataType(isCreate ? 2 : 3);
			// 调用渠道SDK提交用户数据方法
			DJUser.getInstance().submitExtraData(extraData);
		}catch (Throwable e){
            // Any failure here, Errors included, is only logged; no notifier is called and nothing
            // goes to ExCollector.
            SdkAdapter.printThrowableInfo(e);
		}
    }

    public void silenceLogin(final Activity activity) {
    	// 如果通道提供静默登录接口覆写此方法
    }

    public void switchAccountFailed(final String errorMessage)
    {
        Log.e(tag, "switchAccount failed: " + errorMessage);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null)
        {
        	QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(errorMessage == null ? "" : errorMessage, "");
        }
    }

    /**
     * Same steps as loginSuccessed, but the new UserInfo replaces the current one and Connect
     * receives the switch-account notifier.
     */
    public void switchAccountSuccessed(final Activity activity,final String uid,final String username,final String sid)
    {
        Log.d(tag, "switchAccount successed");

        // 登录成功返回数据，需要校验Uid
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(username);
        userInfo.setToken(sid);

        //sdk服务器验证
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
    }
}
