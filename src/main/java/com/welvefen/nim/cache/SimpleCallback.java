/*
 * Reports an outcome as a success flag plus a result of type T.
 */
package com.welvefen.nim.cache;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}
