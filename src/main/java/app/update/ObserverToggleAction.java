/*
 * A Kotlin no-argument function that uploads logs through LogManager using the application context
 * of the observer's owner. Mode 0 uploads page view logs, mode 1 uploads NIM logs, and any other
 * mode does nothing. It always returns Unit.INSTANCE, as Function0 callers expect.
 */
package app.update;

import app.util.LogManager;

import com.welvefen.ddstudy.AppContext;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObserverToggleAction implements Function0 {
    public final AppContext.NimObserver observer;
    public final int mode;

    public ObserverToggleAction(AppContext.NimObserver observer, int mode) {
        this.observer = observer;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppContext.NimObserver nimObserver = this.observer;
        int currentMode = this.mode;
        Objects.requireNonNull(nimObserver);
        if (currentMode == 0) {
            LogManager.INSTANCE.uploadPageViewLogs(nimObserver.owner.getApplicationContext());
        } else if (currentMode == 1) {
            LogManager.INSTANCE.uploadNimLogs(nimObserver.owner.getApplicationContext());
        }
        return Unit.INSTANCE;
    }
}
