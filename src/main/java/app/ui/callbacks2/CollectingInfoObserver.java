package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

import app.dialog2.BaseDialog;

/**
 * Shows the consultation form's option picker (when abroad, grades, appointment times) when its view
 * model asks for it (loadingVisible true), building the picker's dialog the first time. Missing from
 * the first commit; written from its one caller and ActivityCollectingStudentInfo.showOptionPicker.
 */
public final class CollectingInfoObserver implements Observer<Boolean> {
    public final ActivityCollectingStudentInfo activity;
    private boolean built;

    public CollectingInfoObserver(ActivityCollectingStudentInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean visible) {
        ActivityCollectingStudentInfo.ConsultationViewModel viewModel =
                (ActivityCollectingStudentInfo.ConsultationViewModel) activity.getViewModel();
        if (Boolean.TRUE.equals(visible) && !built) {
            built = true;
            activity.contentBinding = new BaseDialog.DefaultBuilder<>(viewModel.optionSelector, activity).getBinding();
        }
        viewModel.optionSelector.showDialog.setValue(visible);
    }
}
