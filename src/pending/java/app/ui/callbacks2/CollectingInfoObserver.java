package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

/**
 * Shows the consultation screen's loading dialog while its view model loads (loadingVisible true)
 * and hides it otherwise. Missing from the first commit; written from its one caller.
 */
public final class CollectingInfoObserver implements Observer<Boolean> {
    public final ActivityCollectingStudentInfo activity;

    public CollectingInfoObserver(ActivityCollectingStudentInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean visible) {
        if (Boolean.TRUE.equals(visible)) {
            activity.showLoadingDialog();
        } else {
            activity.dismissLoadingDialog();
        }
    }
}
