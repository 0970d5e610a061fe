/*
 * Connects a channel SDK's initialization and exit to QuickSDK's notifier callbacks. init
 * registers DaoFengUnifiedListener with _65SDK before starting the channel init, and exit hands
 * off to DJUser. An exception thrown synchronously by either call is reported to ExCollector and
 * passed to the Throwable failure overload. The *Successed and *Failed methods forward an outcome
 * to the matching QuickSDK notifier and do nothing when none is registered.
 */
package com.quicksdk.apiadapter.daofeng;

import android.app.Activity;
import android.util.Log;

import com.belvenor.sdk._65SDK;
import com.belvenor.sdk.plugin.DJUser;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter
{

    /**
     * Holder is loaded only when getInstance first runs, so the single instance is built lazily,
     * and JVM class initialization creates it once even under concurrent calls.
     */
    private static class Holder
    {

        private static final SdkAdapter INSTANCE = new SdkAdapter();
    }

    /**
     * SDK是否拥有退出弹出框
     */
    private boolean channelHasExitDialog = false;

    public static SdkAdapter getInstance()
    {
        return Holder.INSTANCE;
    }

    private static String getTag()
    {
        // Falls back to the fixed channel tag when ActivityAdapter.tag is null or empty, so log
        // calls always get a non-empty tag.
        if (ActivityAdapter.tag == null || ActivityAdapter.tag.isEmpty())
        {
            return "channel.daofeng";
        } else
        {
            return ActivityAdapter.tag;
        }
    }

    /**
     * Logs the full stack trace, not just the message, as one error entry; a null throwable logs
     * nothing.
     */
    public static void printThrowableInfo(Throwable throwable)
    {
        if (throwable == null)
        {
            return;
        }
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        Log.e(getTag(), sw.toString());
    }

    /**
     * Left empty, so checking for updates does nothing here.
     */
    @Override
    public void checkUpdate(final Activity activity)
    {
    }

    @Override
    public void exit(final Activity activity)
    {
        Log.d(getTag(), "exit");
        try {
        	// 调用渠道SDK的退出方法
        	DJUser.getInstance().exit();
		} catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.EXIT);
            this.exitFailed(ex);
		}
    }

    public void exitFailed(final String errorMessage)
    {
        Log.e(getTag(), "exit failed: " + errorMessage);
        if (QuickSDK.getInstance().getExitNotifier() != null)
        {
            // A null message becomes an empty string; the second onFailed argument is always empty
            // here and in the other failure methods.
            QuickSDK.getInstance().getExitNotifier().onFailed(errorMessage == null ? "" : errorMessage, "");
        }
    }

    public void exitFailed(final Throwable throwable)
    {
        printThrowableInfo(throwable);
        if (QuickSDK.getInstance().getExitNotifier() != null)
        {
            QuickSDK.getInstance().getExitNotifier().onFailed(throwable != null ? throwable.getMessage() : "", "");
        }
    }

    public void exitSuccessed()
    {
        Log.d(getTag(), "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null)
        {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    @Override
    public String getBelveNorVersion()
    {
        return "1.0.0";
    }

    @Override
    public String getSdkSubVersion()
    {
        return "1";
    }

    /**
     * SDK初始化方法
     */
    @Override
    public void init(final Activity activity) {
        Log.d(getTag(), "init");
        // The listener is set before init runs, so results the channel reports through it during
        // initialization already have a receiver.
        try {
            // 设置SDK统一回调的监听器
        	_65SDK.getInstance().setSDKListener(DaoFengUnifiedListener.getInstance());
        	// 调用渠道SDK的初始化方法
        	_65SDK.getInstance().init(activity);
		} catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.INIT);
            this.initFailed(ex);
		}
    }

    public void initFailed(final String errorMessage)
    {
        Log.e(getTag(), "init failed: " + errorMessage);
        if (QuickSDK.getInstance().getInitNotifier() != null)
        {
            QuickSDK.getInstance().getInitNotifier().onFailed(errorMessage == null ? "" : errorMessage, "");
        }
    }

    public void initFailed(final Throwable throwable)
    {
        printThrowableInfo(throwable);

        if (QuickSDK.getInstance().getInitNotifier() != null)
        {
            QuickSDK.getInstance().getInitNotifier().onFailed(throwable != null ? throwable.getMessage() : "", "");
        }
    }

    public void initSuccessed()
    {
        Log.d(getTag(), "init successed");
        // SDK初始化成功返回
        if (QuickSDK.getInstance().getInitNotifier() != null)
        {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    @Override
    public boolean isShowExitDialog()
    {
        // Nothing in this class assigns the flag, so this stays false.
        return channelHasExitDialog;
    }
}
