package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;

/**
 * Shows or hides the clear-history dialog, building its binding (viewModelLazy) before a show.
 */
public final class GroupInfoDialogObserver3 implements Observer<Boolean> {
    public final ActivityGroupInfo activity;

    public GroupInfoDialogObserver3(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean show) {
        // Reading the lazy's value on a show forces its initializer to run once. False and null
        // skip this and go straight to the dialog.
        if (Boolean.TRUE.equals(show)) activity.getViewModelLazy().getValue();
        ActivityGroupInfo.viewModelOf(activity).getClearDialogLazy().showDialog.setValue(show);
    }
}
