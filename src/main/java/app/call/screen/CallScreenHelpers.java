/*
 * Default behaviour for CallScreen methods, each taking the screen as an explicit argument: the
 * tag is the screen's boxed hashCode, finishing by itself is always true, and update, leaveApp and
 * backToApp do nothing.
 */
package app.call.screen;

// Default implementations for CallScreen
public final class CallScreenHelpers {
    
    public static Object identityHash(CallScreen callScreen) {
        int hashCode = callScreen.hashCode();
        return hashCode;
    }
    
    public static boolean isFinishedByItself(CallScreen callScreen) {
        return true;
    }
    
    public static void update(CallScreen callScreen, final Object... array) {
    }
    
    public static void leaveApp(CallScreen callScreen) {
    }
    
    public static void backToApp(CallScreen callScreen) {
    }
}
