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
        // In the background: clears the chatting account, so notifications show for all sessions.
        app.util.ToastUtils.setChattingState(true);
    }
}
