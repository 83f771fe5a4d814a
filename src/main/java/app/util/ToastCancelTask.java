/*
 * Main-thread half of a cross-thread cancel: it cancels the current toast and wakes the thread
 * blocked on the holder's monitor.
 */
package app.util;

public final class ToastCancelTask implements Runnable {

    public final Thread thread;

    public ToastCancelTask(Thread thread) { this.thread = thread; }

    @Override public final void run() {
        // Wait until the posting thread blocks on the holder before waking it.
        while (thread.getState() != Thread.State.WAITING) {
            try {
                Thread.sleep(1L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // notify needs the monitor, and because the loop above saw the thread waiting, the wake-up
        // cannot arrive before the wait.
        synchronized (ToastUtils.currentToast) {
            ToastUtils.currentToast.value.cancel();
            ToastUtils.currentToast.notify();
        }
    }
}
