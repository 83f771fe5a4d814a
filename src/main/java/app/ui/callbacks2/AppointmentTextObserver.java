/*
 * Sets the bottom dialog's visible flag to true only while the observed text is non-empty.
 */
package app.ui.callbacks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import app.ui.dialog.BottomDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentTextObserver implements Observer<CharSequence> {
    public final BottomDialog viewModel;

    public AppointmentTextObserver(BottomDialog viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(CharSequence charSequence) {
        BottomDialog bottomDialog = viewModel;
        Intrinsics.checkNotNullParameter(bottomDialog, "$viewModel");
        MutableLiveData visible = bottomDialog.visible;
        boolean z = false;
        // Null and empty both count as empty and set z to true, and the value stored is its
        // negation: "ab" gives visible true, while "" or null gives visible false.
        if (charSequence == null || charSequence.length() == 0) {
            z = true;
        }
        visible.setValue(true ^ z);
    }
}
