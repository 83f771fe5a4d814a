/*
 * Holds the views of one list row, a container and a text label, with a bindable item as its
 * model. The constructor stores the views; subclasses apply the item through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.BindableItem;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView textView;
    /**
     * Null until assigned; getViewModel returns it unchanged.
     */
    protected BindableItem viewModel;

    public ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, TextView textView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    public BindableItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(BindableItem viewModel);
}
