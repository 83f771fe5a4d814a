package app.ui.callbacks2;

import android.widget.EditText;

import app.databinding.RegionsBinding;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

/**
 * Moves the caret of the region input to the end of its current text.
 */
public final class RegionsCursorRunnable implements Runnable {
    public final ActivityRegions activity;

    public RegionsCursorRunnable(ActivityRegions activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityRegions this$0=activity;
        int defaultValue=ActivityRegions.defaultValue;
        RegionsBinding binding=(RegionsBinding) this$0.getBinding();
        EditText editText=binding.input;
        RegionsBinding binding1=(RegionsBinding) this$0.getBinding();
        // The length is read when the runnable runs, so text set before posting is counted.
        int length=binding1.input.length();
        editText.setSelection(length);
    }
}
