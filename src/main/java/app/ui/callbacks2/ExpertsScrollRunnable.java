package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult;

import app.databinding.RecyclerBinding;
import app.ui.base.BaseActivity;

/**
 * Posted horizontal smooth scroll of the experts list by a fixed pixel distance.
 */
public final class ExpertsScrollRunnable implements Runnable {
    public final ActivityChooseExpertsToConsult activity;
    public final int scrollDistance;

    public ExpertsScrollRunnable(ActivityChooseExpertsToConsult activityChooseExpertsToConsult, int distance) {
        this.activity = activityChooseExpertsToConsult;
        this.scrollDistance = distance;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        int scrollDistance = this.scrollDistance;
        ((RecyclerBinding) activity.getBinding()).viewPagerList.smoothScrollBy(scrollDistance, 0);
    }
}
