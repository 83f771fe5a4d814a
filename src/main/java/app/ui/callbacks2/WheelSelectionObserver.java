/*
 * Keeps a wheel picker in a dialog in step with an integer LiveData that packs both which option
 * list to show and which item to select. When the list changes, it puts pickedItems into a new
 * adapter and records the new mode. It then scrolls to the item unless the wheel already shows
 * that list at that item.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2;
import com.welvefen.ddstudy.view.wheelview.view.WheelView;

import java.util.ArrayList;

import app.databinding.WheelDialogBinding;
import app.ui.base.BaseActivity;
import app.ui.wheel.adapter.ListWheelAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class WheelSelectionObserver implements Observer {
    public final ActivityCollectingRequirementsInfo2 activity;
    public final WheelDialogBinding binding;

    public WheelSelectionObserver(ActivityCollectingRequirementsInfo2 activityCollectingRequirementsInfo2, WheelDialogBinding wheelDialogBinding) {
        this.activity = activityCollectingRequirementsInfo2;
        this.binding = wheelDialogBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity requirementsActivity = this.activity;
        WheelDialogBinding dialogBinding = this.binding;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(requirementsActivity, "this$0");
        // A null emission leaves the wheel unchanged.
        if (num != null) {
            int intValue = num.intValue();
            // low byte selects the list, the remaining bits the item position
            int listIndex = intValue & 255;
            // Arithmetic shift of the remaining bits: 770 (0x0302) gives list 2 and item 3.
            int itemIndex = intValue >> 8;
            boolean needsScroll = true;
            // Scrolling is skipped only when both the list and the current item already match,
            // which avoids a redundant setCurrentItem call.
            if (listIndex == ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) requirementsActivity.getViewModel()).optionSelector.mode && itemIndex == dialogBinding.wheelView.getCurrentItem()) {
                needsScroll = false;
            }
            // The mode is still the old value at this check and the one above, because it is only
            // updated inside this branch.
            if (listIndex != ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) requirementsActivity.getViewModel()).optionSelector.mode) {
                WheelView wheelView = dialogBinding.wheelView;
                ArrayList arrayList = ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) requirementsActivity.getViewModel()).optionSelector.pickedItems;
                Intrinsics.checkNotNullExpressionValue(arrayList, "viewModel.optionSelector.pickedItems");
                // A list switch always gets a fresh adapter over pickedItems. The mode is updated
                // after this, so a later emission with the same list index keeps this adapter.
                wheelView.setAdapter(new ListWheelAdapter<>(arrayList));
                ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) requirementsActivity.getViewModel()).optionSelector.mode = listIndex;
            }
            if (needsScroll) {
                // A negative packed value shifts to a negative item index, which is clamped to 0.
                dialogBinding.wheelView.setCurrentItem(itemIndex < 0 ? 0 : itemIndex);
            }
        }
    }
}
