/*
 * Forwards a Boolean to the search groups footer item's showDialog value. When the value is true,
 * it first reads the activity's getResultsLazy value.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.activity.ActivitySearchGroups;

public final class SearchGroupsDialogObserver implements Observer {
    public final ActivitySearchGroups activity;

    public SearchGroupsDialogObserver(ActivitySearchGroups activitySearchGroups) {
        this.activity = activitySearchGroups;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivitySearchGroups activitySearchGroups = this.activity;
        Boolean bool = (Boolean) obj;
        if (Boolean.TRUE.equals(bool)) {
            // Reading the lazy binding creates the identification dialog on first use
            Object value = activitySearchGroups.getResultsLazy().getValue();
            ProfileEditBinding identificationDialogBinding = (ProfileEditBinding) value;
        }
        // Every value, false and null included, reaches showDialog. Hiding therefore does not
        // depend on the lazy value being read.
        activitySearchGroups.getViewModel().getFooterItem().showDialog.setValue(bool);
    }
}
