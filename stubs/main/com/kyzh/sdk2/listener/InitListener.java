/*
 * Stand-in for the KyzhLib channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what JssSDK, zxwSDK and their Application proxies call.
 */
package com.kyzh.sdk2.listener;

public interface InitListener {
    void success();

    void error();
}
