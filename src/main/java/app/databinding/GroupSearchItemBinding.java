/*
 * Holds a single title text for a group search row and keeps the row's list item action for the
 * subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.contact.ListItemAction;

/**
 * Binding of a clickable text row of the group search.
 */
public abstract class GroupSearchItemBinding extends ViewDataBinding {
    public final TextView title;

    /**
     * Null until setItem runs; getItem returns it unchanged.
     */
    protected ListItemAction item;

    protected GroupSearchItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public ListItemAction getItem() {
        return item;
    }

    public abstract void setItem(ListItemAction item);
}
