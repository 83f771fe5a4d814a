/*
 * Runnable that, when AVChatActivity holds a pending incoming-call intent, passes the activity at
 * index 0 of ActivityStack to AVChatActivity.incomingCall.
 */
package app.call.task;

public final class IncomingCallRunnable implements java.lang.Runnable {
    
    public final BaseApplication outer;
    
    public IncomingCallRunnable(BaseApplication application) {
        super();
        this.outer = application;
        return;
    }
    
    @Override
    public final void run() {
        // With no stored incoming-call intent, running this does nothing.
        if (com.welvefen.nim.avchatkit.activity.AVChatActivity.getIncomingCallIntent() != null) {
            com.welvefen.nim.avchatkit.activity.AVChatActivity.incomingCall(app.call.screen.ActivityStack.INSTANCE.getActivityAt(0));
        }
    }
}
