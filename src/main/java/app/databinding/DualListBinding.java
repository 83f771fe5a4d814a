/*
 * Holds two list views and a clear icon for a group search view, along with that view's search
 * model. The constructor stores the views after the data-binding base is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.SearchGroupsFragment;

public abstract class DualListBinding extends ViewDataBinding {

    public final ImageView ivHistoryClearIcon;
    public final RecyclerView listView;
    public final RecyclerView secondListView;
    /**
     * Public and not set by the constructor, so it is null until a caller assigns it, and nothing
     * in this class reacts when it changes.
     */
    public SearchGroupsFragment.SearchViewModel mViewModel;

    public DualListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHistoryClearIcon, RecyclerView listView, RecyclerView secondListView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHistoryClearIcon = ivHistoryClearIcon;
        this.listView = listView;
        this.secondListView = secondListView;
    }
}
