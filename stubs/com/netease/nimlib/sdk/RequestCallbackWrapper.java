/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk;

/** Folds the three outcomes into one call: code 200 with the result, another code, or 1000 with the exception. */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    @Override public void onSuccess(T param) { onResult(ResponseCode.RES_SUCCESS, param, null); }

    @Override public void onFailed(int code) { onResult(code, null, null); }

    @Override public void onException(Throwable exception) { onResult(ResponseCode.RES_EXCEPTION, null, exception); }
}
