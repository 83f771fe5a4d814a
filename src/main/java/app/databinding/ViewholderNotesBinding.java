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
 * Binding of viewholder_notes: the note a user keeps on another user.
 */
public class ViewholderNotesBinding extends ViewDataBinding {
    public final TextView noteText;

    public ActivityUserInfoDetails.NotesItem item;
    private long dirtyFlags = -1L;

    public ViewholderNotesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewholderNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.noteText = (TextView) bindings[1];
        this.noteText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The row is the note's tapped view: the item opens the note's editor.
        root.setOnClickListener(view -> {
            if (this.item != null) this.item.onClick(new app.ui.base.WeakViewHolder(view));
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
        if ((dirtyFlags & 7L) != 0) {
            LiveData<?> data0 = item != null ? item.getNote() : null;
            updateLiveDataRegistration(0, data0);
            value0 = data0 != null ? data0.getValue() : null;
            TextViewBindingAdapter.setText(this.noteText, (CharSequence) value0);
        }
    }
}
