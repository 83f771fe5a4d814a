/*
 * Copies text emitted by an observed LiveData into an interest group item and marks the item's
 * parent view model as changed. The item's hasMultipleSelection flag gates this: a call that finds
 * it false only sets it, and every later emission is stored.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInterestSettings;

import androidx.lifecycle.Observer;

public final class InterestTextObserver implements Observer {
    public final ActivityInterestSettings.InterestGroupItem holder;

    public InterestTextObserver(ActivityInterestSettings.InterestGroupItem interestGroupItem) {
        this.holder = interestGroupItem;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityInterestSettings.InterestGroupItem groupItem = this.holder;
        CharSequence charSequence = (CharSequence) obj;
        if (groupItem.getHasMultipleSelection()) {
            // A null emission is stored as an empty string rather than null.
            String text = charSequence != null ? charSequence.toString() : null;
            if (text == null) {
                text = "";
            }
            groupItem.setValue(text);
            // The parent is notified only on this storing path, never on the call that just sets
            // the flag.
            groupItem.getParentViewModel().markChanged();
            return;
        }
        // the first emitted value is skipped
        groupItem.setHasMultipleSelection(true);
    }
}
