/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/** A result that is given once; its callback runs on the main looper. */
class LocalFuture<T> implements InvocationFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private T result;
    private int code;

    static <T> LocalFuture<T> of(T result) {
        LocalFuture<T> future = new LocalFuture<>();
        future.success(result);
        return future;
    }

    static <T> LocalFuture<T> failed(int code) {
        LocalFuture<T> future = new LocalFuture<>();
        future.fail(code);
        return future;
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            deliver();
        }
    }

    synchronized void success(T value) {
        result = value;
        finish(ResponseCode.RES_SUCCESS);
    }

    synchronized void fail(int failCode) {
        finish(failCode);
    }

    private void finish(int resultCode) {
        if (done) {
            return;
        }
        code = resultCode;
        done = true;
        if (callback != null) {
            deliver();
        }
    }

    private void deliver() {
        RequestCallback<T> target = callback;
        callback = null;
        ImServer.post(() -> {
            if (code == ResponseCode.RES_SUCCESS) {
                target.onSuccess(result);
            } else {
                target.onFailed(code);
            }
        });
    }
}
