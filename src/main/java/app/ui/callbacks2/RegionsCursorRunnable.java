/*
 * Places the cursor at the end of the regions screen's editTextContent field, using the length at
 * run time. Empty text puts it at 0.
 */
package app.ui.callbacks2;

import android.widget.EditText;

import app.databinding.RegionsBinding;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

public final class RegionsCursorRunnable implements Runnable {
    public final ActivityRegions activity;

    public RegionsCursorRunnable(ActivityRegions activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityRegions this$0=activity;
        EditText editText=this$0.getBinding().editTextContent;
        int length=editText.length();
        editText.setSelection(length);
    }
}
