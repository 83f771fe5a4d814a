/*
 * Applies a maximum length from a LiveData to the group introduction input. It replaces the
 * input's filters each time rather than adding to them.
 */
package app.ui.callbacks2;

import android.text.InputFilter;

import androidx.lifecycle.Observer;

import app.databinding.EditIntroductionBinding;
import com.welvefen.ddstudy.android.activity.ActivityEditGroupIntroduction;

public final class GroupIntroLengthObserver implements Observer {

    public final ActivityEditGroupIntroduction activity;

    public GroupIntroLengthObserver(ActivityEditGroupIntroduction activityEditGroupIntroduction) {
        this.activity = activityEditGroupIntroduction;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer maxLength = (Integer) obj;
        // A missing or negative limit removes all input filters.
        if (maxLength != null && maxLength.intValue() >= 0) {
            ((EditIntroductionBinding) activity.getBinding()).introductionInput
                    .setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            ((EditIntroductionBinding) activity.getBinding()).introductionInput.setFilters(new InputFilter[0]);
        }
    }
}
