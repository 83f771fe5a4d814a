/*
 * Opens a single-wheel picker for the item at an observed index in the nickname view model's
 * items, or closes it when the index is unusable. For an InputItem it sets a 20-unit wheel text
 * size, records the index as the selected roller, copies the item's options into the presenter's
 * items, and picks the starting position before showing the picker.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;

import app.databinding.SingleWheelBinding;
import app.ui.base.BaseListAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class GroupNicknameWheelObserver
    implements Observer {

    public final ActivityGroupNickname activity;

    public GroupNicknameWheelObserver(ActivityGroupNickname activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Integer it = (Integer) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // With 3 items, indexes 0 to 2 continue. Index -1, 3 or null sets showDialog to FALSE and
        // returns early.
        if (it == null || it < 0 || it >= activity.getViewModel().items.size()) {
            activity.getViewModel().getPresenter().showDialog.setValue(Boolean.FALSE);
            return;
        }
        androidx.databinding.BaseObservable item
            = activity.getViewModel().items.get(it);
        // An item that is not an InputItem skips the wheel setup but still reaches the final TRUE,
        // so the picker opens with its previous options and selection.
        if (item instanceof ActivityGroupNickname.InputItem) {
            // Options are always copied; the stored selection is used when it lies inside the
            // options list, otherwise the first option is selected.
            boolean inRange = ((ActivityGroupNickname.InputItem)item).selectedIndex >= 0 && ((ActivityGroupNickname.InputItem)item).selectedIndex < ((ActivityGroupNickname.InputItem)item).options.size();
            {
                Object value = activity.getGroupPresenter();
                Intrinsics.checkNotNullExpressionValue(value, "<get-wheelViewDialogBinding>(...)");
                ((SingleWheelBinding)value).wheelViewOptions1.setTextSize(20.0f);
                // The roller index stored here is the item's position in items, not an option
                // position.
                activity.getViewModel().getPresenter().setSelectedRoller(it);
                BaseListAdapter.resetList(((ActivityGroupNickname.InputItem)item).options, activity.getViewModel().getPresenter().items);
                ((ActivityGroupNickname.NicknameViewModel)activity.getViewModel()).getPresenter().selectedIndex.setValue(inRange ? ((ActivityGroupNickname.InputItem)item).selectedIndex : 0);
            }

        }
        // Set last, so the options and selection are already in place when the picker is asked to
        // show.
        activity.getViewModel().getPresenter().showDialog.setValue(Boolean.TRUE);
    }
}
