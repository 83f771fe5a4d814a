/*
 * Abstract binding for a list inside a ConstraintLayout with a non-scrolling RecyclerView and an
 * emptyText view. It carries two values: a BindableItem behind getItem and the abstract setItem,
 * and an OptionListDialog presenter held as a plain public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.dialog.BindableItem;
import app.ui.dialog.OptionListDialog;

public abstract class ConstraintListBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final RecyclerViewDisabledToScroll recyclerView;
    public final TextView emptyText;

    /**
     * Null until the subclass's setItem stores a value; getItem returns it unchanged.
     */
    protected BindableItem item;

    public OptionListDialog presenter;
    public ConstraintListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, RecyclerViewDisabledToScroll recyclerView, TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public BindableItem getItem() {
        return item;
    }

    public abstract void setItem(BindableItem item);

}
