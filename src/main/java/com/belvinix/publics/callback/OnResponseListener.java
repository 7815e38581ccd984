/*
 * Request outcome listener: onSuccess gets the result string, onError gets a code and a message.
 */
package com.belvinix.publics.callback;

/**
 * 请求结果监听
 */
public interface OnResponseListener {
    void onSuccess(String result);

    void onError(String errorCode, String msg);
}
