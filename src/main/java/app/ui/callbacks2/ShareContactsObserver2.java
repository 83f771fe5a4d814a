/*
 * Shows or hides the share-contacts dialog, building its binding through BaseDialog.DefaultBuilder
 * the first time a show is requested.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsList;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;

import java.util.Objects;

public final class ShareContactsObserver2 implements Observer<Boolean> {
    public final ActivityShareContactsList activity;
    public ShareContactsObserver2(ActivityShareContactsList activity) {this.activity = activity;
    }
    @Override
    public final void onChanged(Boolean bool) {
        ActivityShareContactsList activityShareContactsList = activity;
        Objects.requireNonNull(activityShareContactsList);
        // The Boolean is unboxed here, so the observed value must be non-null. A true value builds
        // the binding only while dialogBinding is still null, so later shows reuse it.
        if (bool && activityShareContactsList.dialogBinding == null) {
            activityShareContactsList.dialogBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(
                    ((ActivityShareContactsList.ShareContactsViewModel) activityShareContactsList.getViewModel()).dialogViewModel, activityShareContactsList).getBinding();
        }
        ((ActivityShareContactsList.ShareContactsViewModel) activityShareContactsList.getViewModel()).dialogViewModel.showDialog.setValue(bool);
    }
}
