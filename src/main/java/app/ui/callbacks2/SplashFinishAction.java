/*
 * Wraps the splash activity's finish call as a Kotlin no-argument function that returns Unit, so
 * callers expecting () -> Unit can invoke it.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySplashNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashFinishAction implements Function0 {
    public final ActivitySplashNew activity;

    public SplashFinishAction(ActivitySplashNew activitySplashNew) {
        this.activity = activitySplashNew;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
