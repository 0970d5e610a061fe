/*
 * Gives every user call an empty default so a channel overrides only what it supports. Unless
 * overridden, isSupportMethod reports false and get65Uid gives null.
 */
package com.belvenor.sdk;

/**
 * Base of a channel's user plugin, named in the SDK config. A call that the channel does not
 * override does nothing.
 */
public abstract class _65UserAdapter {

    public void login() {
    }

    public void logout() {
    }

    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void submitExtraData(UserExtraData extraData) {
    }

    public String get65Uid() {
        return null;
    }

    public void exit() {
    }

    public void switchLogin() {
    }

    public void queryAntiAddiction() {
    }

    public void showSdkFloatWindow() {
    }

    public void hideSdkFloatWindow() {
    }
}
