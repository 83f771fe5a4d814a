/*
 * Builds the option picker's wheel dialog on the first show, then forwards every visibility change
 * to optionSelector.showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

import app.databinding.WheelDialogBinding;
import app.dialog2.BaseDialog;
import app.ui.wheel.adapter.ListWheelAdapter;

/**
 * Shows the consultation form's option picker (when abroad, grades, appointment times) when its view
 * model asks for it (loadingVisible true), building the picker's dialog the first time: the wheel
 * reports a choice through StudentInfoTabListener, and a packed selection (item above the low byte,
 * picker type in it) fills the wheel with that picker's options and turns it to the item, as the
 * questions form's WheelSelectionObserver does. Missing from the first commit; written from its one
 * caller and ActivityCollectingStudentInfo.showOptionPicker.
 */
public final class CollectingInfoObserver implements Observer<Boolean> {
    public final ActivityCollectingStudentInfo activity;
    /**
     * Set on the first show, so the dialog is built and the selectedPos observer is registered
     * only once. A second registration would handle every selection twice.
     */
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
            WheelDialogBinding binding = new BaseDialog.DefaultBuilder<>(viewModel.optionSelector, activity).getBinding();
            activity.contentBinding = binding;
            binding.wheelView.setCyclic(false);
            binding.wheelView.setOnItemSelectedListener(new StudentInfoTabListener(activity));
            viewModel.optionSelector.selectedPos.observe(activity, packed -> {
                if (packed == null) return;
                // The low 8 bits hold the picker type and the bits above hold the item index.
                // Example: 770 is 0x302, which gives type 2 and item 3.
                int type = packed & 255, item = packed >> 8;
                // mode records which picker's options the wheel holds. The adapter is replaced
                // only when the type changes, and before the item is set, so the index points into
                // the new list.
                if (type != viewModel.optionSelector.mode) {
                    binding.wheelView.setAdapter(new ListWheelAdapter<>(viewModel.optionSelector.pickedItems));
                    viewModel.optionSelector.mode = type;
                }
                // The shift keeps the sign, so a negative item is clamped to 0: -254 gives type 2
                // and item -1, which becomes 0. An item that is already current is not set again.
                if (item != binding.wheelView.getCurrentItem()) binding.wheelView.setCurrentItem(Math.max(item, 0));
            });
        }
        // False or null hides the dialog and is forwarded even before the dialog has been built.
        viewModel.optionSelector.showDialog.setValue(visible);
    }
}
