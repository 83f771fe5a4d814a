/*
 * Acts on the experts screen's first layout pass only. It clears the activity's firstLayout flag
 * and hands TaskExecutor an ExpertsScrollDelayAction that carries a 2dp length converted to
 * pixels.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult;
import app.permission.ui.TaskExecutor;

public final class ExpertsLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityChooseExpertsToConsult activity;

    public ExpertsLayoutListener(ActivityChooseExpertsToConsult activityChooseExpertsToConsult) {
        this.activity = activityChooseExpertsToConsult;
    }

    @Override
    public final void onGlobalLayout() {
        ActivityChooseExpertsToConsult activity = this.activity;
        if (activity.firstLayout) {
            // The flag is cleared before anything else, so later global-layout callbacks, which
            // can fire many times, never queue the action again.
            activity.firstLayout = false;
            Resources resources = activity.getResources();
            // 2dp converted to pixels
            int i = (int) TypedValue.applyDimension(1, 2.0F, resources.getDisplayMetrics());
            // For example, at a display density of 3.0, 2dp becomes 6 pixels; the int cast drops
            // any fraction, so 2.625 becomes 5.25 and then 5.
            TaskExecutor.INSTANCE.execute(new ExpertsScrollDelayAction(activity, i));
        }
    }
}
