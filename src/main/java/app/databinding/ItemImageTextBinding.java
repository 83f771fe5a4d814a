/*
 * Abstract data-binding base for a row that pairs an icon with a label. The ListItemAction is held
 * in a protected field that the subclass's setViewModel fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.contact.ListItemAction;

public abstract class ItemImageTextBinding extends ViewDataBinding {
    public final ImageView imageIcon;
    public final TextView textLabel;
    protected ListItemAction viewModel;

    public ListItemAction getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ListItemAction listItemAction);

    public ItemImageTextBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.imageIcon = imageView;
        this.textLabel = textView;
    }
}
