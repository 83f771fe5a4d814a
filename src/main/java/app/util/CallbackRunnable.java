/*
 * Wraps a UserInfoSync.UserInfoCallback and a parameter map as a Runnable; run passes the stored
 * map, unchanged, to the callback's onResult.
 */
package app.util;

import java.util.Map;

public final class CallbackRunnable implements Runnable {
    public final Map params;
    public final UserInfoSync.UserInfoCallback callback;

    public CallbackRunnable(UserInfoSync.UserInfoCallback callback, Map params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void run() {
        UserInfoSync.UserInfoCallback callback = this.callback;
        Map params = this.params;
        callback.onResult(params);
    }
}
