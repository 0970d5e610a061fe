/*
 * ReqTask calls execute once per request, passing "" when the request failed.
 */
package com.belvenor.sdk.utils;

/**
 * Receives the reply text of a ReqTask on the main thread.
 */
public interface AsynTaskDelegate {

    void execute(String result);
}
