package app.call.task;

public final class DismissRunnable implements java.lang.Runnable {
    
    /**
     * Unused by run; only held.
     */
    public final BaseApplication outer;
    
    public DismissRunnable(BaseApplication application) {
        super();
        this.outer = application;
        return;
    }
    
    @Override
    public final void run() {
        // Dismisses the current toast via ToastUtils, passing true.
        app.util.ToastUtils.dismiss(true);
    }
}
