/*
 * Same lifecycle relay as DJApplication, built through the BRApplication(int) constructor. It
 * stores itself as the static instance in attachBaseContext before calling _65SDK. onCreate,
 * configuration changes and termination reach _65SDK only after the base class has handled them.
 * The optional activity callbacks keep a stack of created activities and save a destroyed status
 * once the stack is empty.
 */
package com.belvenor.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.brsdk.android.BRApplication;
import com.belvenor.sdk.utils.SharedPreferencesHelper;

import java.util.Stack;

public class _65Application extends BRApplication {
    private Stack<Activity> mStack = new Stack<>();
    private static _65Application instance;
    private static String    oaid;
    private final String TAG = this.getClass().getSimpleName();

    public _65Application() {
        // Picks the int constructor of BRApplication, whose body is empty, like the no-argument
        // one.
        super(0);
    }

    /**
     * app启动开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.w("xy", "onCreate()");
        _65SDK.getInstance().onAppCreate(this);
        _65SDK.getInstance().getSDKParams();
    }


    /**
     * 获取唯一实例
     */
    public static _65Application getInstance(){
        // Returns the object set in attachBaseContext; a call made before that point constructs
        // and caches a new _65Application instead.
        if (instance == null){
            instance = new _65Application();
        }
        return instance;

    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned before the log helper and _65SDK run, so getInstance inside them yields this
        // application.
        instance = this;
        com.belvenor.sdk.log.Log.init(base);
        Log.w("xy", "attachBaseContext()");
        _65SDK.getInstance().onAppAttachBaseContext(this,base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.w("xy", "onConfigurationChanged()");
        _65SDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        _65SDK.getInstance().onTerminate();
        com.belvenor.sdk.log.Log.destory();
    }

    /**
     * 跟踪已创建的activity，全部销毁后记录应用销毁状态
     */
    @SuppressLint("NewApi")
    public void getResisterActivityLifecycleCallbacks(){
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
               // Each create pushes one entry; with a single registration an activity appears once
               // and is removed once.
               mStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                try {
                    if(activity != null) {
                        mStack.remove(activity);
                    }
                    // Evaluated after every destroy, including a null activity, so the status is
                    // saved as soon as the last tracked activity is gone.
                    if(mStack.isEmpty()) {
                        SharedPreferencesHelper.getInstance().setAppDestoryStatus(_65Application.getInstance(),true);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
