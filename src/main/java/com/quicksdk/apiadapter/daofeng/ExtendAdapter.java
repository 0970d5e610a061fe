/*
 * Extension adapter for QuickSDK. It reports function code 0 as the only supported function. Its
 * call methods only log the function code.
 */
package com.quicksdk.apiadapter.daofeng;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.apiadapter.IExtendAdapter;

 public class ExtendAdapter implements IExtendAdapter {
   /**
    * Copied once when the singleton is built; if that happens before onApplicationInit, it stays
    * "" even after ActivityAdapter.tag changes.
    */
   private String tag = ActivityAdapter.tag;

   private static class Holder {
     private static final ExtendAdapter INSTANCE = new ExtendAdapter();

   }

   public static ExtendAdapter getInstance() {
     return Holder.INSTANCE;
   }

   @Override
   public boolean isFunctionSupported(int functionCode) {
     // Every nonzero code is reported as unsupported.
     return functionCode == 0;
   }

   @Override
   public void callFunctionWithParamsCallBack(Activity activity, int functionCode,
                                              BaseCallBack callback, Object... params) {
     // The callback is not invoked here, and params are not read.
     Log.d(tag,"callFunctionWithParamsCallBack funcType=" + functionCode);
   }

   @Override
   public void callFunctionWithParams(Activity activity, int functionCode, Object... params) {
     Log.d(tag,"callFunctionWithParams funcType=" + functionCode);
   }

   /**
    * 目前统一返回空字符串
    */
   @Override
   public String callFunction(Activity activity, int functionCode) {
     Log.d(tag,"callFunction: " + functionCode);
     return "";
   }


}
