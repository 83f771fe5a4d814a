/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
