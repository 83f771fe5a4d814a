/*
 * Runnable that calls usesCache on the held cached callback whenever it runs, so that call can be
 * posted or scheduled.
 */
package app.util;

import app.web.cache.CachedAjaxCallback;

public final class CacheClearTask implements Runnable {
    public final CachedAjaxCallback callback;

    public CacheClearTask(CachedAjaxCallback callback) {
        this.callback = callback;
    }

    @Override public final void run() {
        callback.usesCache();
    }
}
