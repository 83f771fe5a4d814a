/*
 * Binds a ratings row to a UserRatingsItem. Six LiveData of the item, the total points and text
 * and the points and text of two rated items, fill six text views, and a tap on the row goes to
 * the item's onClick. Each LiveData has its own registration slot from 0 to 5 and the item has
 * slot 6, so a change sets only that slot's bit in dirtyFlags. executeBindings takes and clears
 * the flags under the lock and rewrites only the views whose own bit, the item bit or the
 * full-refresh bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * Binding of viewholder_user_ratings: the total points and the two rated items of a user.
 */
public class ViewholderUserRatingsBinding extends ViewDataBinding {
    public final TextView totalPointsText;
    public final TextView totalText;
    public final TextView firstPointsText;
    public final TextView firstText;
    public final TextView secondPointsText;
    public final TextView secondText;

    public ActivityUserInfoDetails.UserRatingsItem item;
    /**
     * Bits 0 to 5 follow the six LiveData in view order, bit 6 (64) is the item and bit 7 (128) is
     * a full refresh; -1 keeps every bit pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ViewholderUserRatingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ViewholderUserRatingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.totalPointsText = (TextView) bindings[1];
        this.totalText = (TextView) bindings[2];
        this.firstPointsText = (TextView) bindings[3];
        this.firstText = (TextView) bindings[4];
        this.secondPointsText = (TextView) bindings[5];
        this.secondText = (TextView) bindings[6];
        this.totalPointsText.setTag(null);
        this.totalText.setTag(null);
        this.firstPointsText.setTag(null);
        this.firstText.setTag(null);
        this.secondPointsText.setTag(null);
        this.secondText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The row is the ratings' tapped view: the item opens the consultation overview.
        root.setOnClickListener(view -> {
            // The field is read when the row is tapped, so a recycled row forwards to the item
            // bound last; without an item the tap is dropped.
            if (this.item != null) this.item.onClick(new app.ui.base.WeakViewHolder(view));
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 2) {
            return false;
        }
        setItem((ActivityUserInfoDetails.UserRatingsItem) variable);
        return true;
    }

    public void setItem(ActivityUserInfoDetails.UserRatingsItem item) {
        // Registering the item in slot 6 lets a change notified by the item itself mark bit 6
        // through onFieldChange, which refreshes all six views as a new item does.
        updateRegistration(6, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes reported with field id 0 mark a slot; any other field id returns false and
        // triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, the second text LiveData in slot 5 sets bit 32, so of the masks below
            // only 224 (128 + 64 + 32) matches and only secondText is rewritten.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityUserInfoDetails.UserRatingsItem item = this.item;
        Object value0 = null;
        // 193 is 128 + 64 + 1, meaning a full refresh, a new item or a change of the total points.
        // The masks below add 2, 4, 8, 16 and 32 for the other five views.
        if ((dirtyFlags & 193L) != 0) {
            LiveData<?> data0 = item != null ? item.getTotalPoints() : null;
            updateLiveDataRegistration(0, data0);
            value0 = data0 != null ? data0.getValue() : null;
            // The value is cast to CharSequence, so a LiveData holding any other type throws
            // ClassCastException here; the same holds for all six views.
            TextViewBindingAdapter.setText(this.totalPointsText, (CharSequence) value0);
        }
        Object value1 = null;
        if ((dirtyFlags & 194L) != 0) {
            LiveData<?> data1 = item != null ? item.getTotalText() : null;
            updateLiveDataRegistration(1, data1);
            value1 = data1 != null ? data1.getValue() : null;
            TextViewBindingAdapter.setText(this.totalText, (CharSequence) value1);
        }
        Object value2 = null;
        if ((dirtyFlags & 196L) != 0) {
            LiveData<?> data2 = item != null ? item.getFirstPointsHtml() : null;
            updateLiveDataRegistration(2, data2);
            value2 = data2 != null ? data2.getValue() : null;
            TextViewBindingAdapter.setText(this.firstPointsText, (CharSequence) value2);
        }
        Object value3 = null;
        if ((dirtyFlags & 200L) != 0) {
            LiveData<?> data3 = item != null ? item.getFirstText() : null;
            updateLiveDataRegistration(3, data3);
            value3 = data3 != null ? data3.getValue() : null;
            TextViewBindingAdapter.setText(this.firstText, (CharSequence) value3);
        }
        Object value4 = null;
        if ((dirtyFlags & 208L) != 0) {
            LiveData<?> data4 = item != null ? item.getSecondPointsHtml() : null;
            updateLiveDataRegistration(4, data4);
            value4 = data4 != null ? data4.getValue() : null;
            TextViewBindingAdapter.setText(this.secondPointsText, (CharSequence) value4);
        }
        Object value5 = null;
        if ((dirtyFlags & 224L) != 0) {
            LiveData<?> data5 = item != null ? item.getSecondText() : null;
            updateLiveDataRegistration(5, data5);
            value5 = data5 != null ? data5.getValue() : null;
            TextViewBindingAdapter.setText(this.secondText, (CharSequence) value5);
        }
    }
}
