/*
 * Main-thread runnable that shows the toast the holder has when it runs, and does nothing when the
 * holder is empty.
 */
package app.util;

import android.widget.Toast;

public final class ToastShowTask implements Runnable {

    /**
     * One shared instance serves every post because the task carries no state.
     */
    public static final ToastShowTask INSTANCE = new ToastShowTask();

    public ToastShowTask() { }

    @Override public final void run() {
        synchronized (ToastUtils.currentToast) {
            Toast toast = ToastUtils.currentToast.value;
            if (toast != null) toast.show();
        }
    }
}
