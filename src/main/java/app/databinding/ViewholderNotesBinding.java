/*
 * Binds one notes row to a NotesItem. The item's title, note and hint LiveData fill the title
 * text, the note text and its hint, and a tap on the row goes to the item's onClick. setItem and
 * any change of a watched LiveData set a bit in dirtyFlags and ask for a rebind. executeBindings
 * then takes and clears the flags under the lock, refreshes all three views and subscribes again
 * to whatever LiveData the current item returns.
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
 * Binding of viewholder_notes: the row's title and the note a user keeps on another user (its hint while none is set).
 */
public class ViewholderNotesBinding extends ViewDataBinding {
    public final TextView noteText;
    public final TextView titleText;

    public ActivityUserInfoDetails.NotesItem item;
    /**
     * One bit per source: bit 0 the note, bit 1 the item, bit 2 the title, bit 3 the hint, and 16
     * a full refresh; -1 marks everything pending before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ViewholderNotesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views of the inflated layout by index: 0 the root LinearLayout, 1
        // the note text, 2 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewholderNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.noteText = (TextView) bindings[1];
        this.noteText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The row is the note's tapped view: the item opens the note's editor.
        root.setOnClickListener(view -> {
            // The field is read at tap time, so a recycled row passes the click to the item bound
            // last; with no item set the tap does nothing.
            if (this.item != null) this.item.onClick(new app.ui.base.WeakViewHolder(view));
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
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
        setItem((ActivityUserInfoDetails.NotesItem) variable);
        return true;
    }

    public void setItem(ActivityUserInfoDetails.NotesItem item) {
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Turns the slot id into its bit; for example, a hint change in slot 3 sets 8. Any bit
            // at all makes executeBindings refresh every view.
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
        ActivityUserInfoDetails.NotesItem item = this.item;
        Object value0 = null;
        // With a null item, both texts and the hint are set to null.
        if (dirtyFlags != 0) {
            LiveData<?> data0 = item != null ? item.getNote() : null;
            updateLiveDataRegistration(0, data0);
            value0 = data0 != null ? data0.getValue() : null;
            TextViewBindingAdapter.setText(this.noteText, (CharSequence) value0);
            LiveData<CharSequence> title = item != null ? item.getTitle() : null;
            updateLiveDataRegistration(2, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.getValue() : null);
            LiveData<CharSequence> hint = item != null ? item.getHint() : null;
            updateLiveDataRegistration(3, hint);
            this.noteText.setHint(hint != null ? hint.getValue() : null);
        }
    }
}
