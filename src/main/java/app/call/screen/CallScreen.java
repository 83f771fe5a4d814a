/*
 * Contract for a call screen that can leave or return to the app.
 */
package app.call.screen;

public interface CallScreen {
    
    void backToApp();
    
    Object getTag();
    
    boolean isFinishedByItself();
    
    void leaveApp();
    
    void update(final Object... args);
}
