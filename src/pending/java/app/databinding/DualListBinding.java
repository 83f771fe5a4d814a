package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.SearchGroupsFragment;

/**
 * Two lists with an avatar; emptyText is accepted but kept in no field.
 */
public abstract class DualListBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final RecyclerView listView;
    public final RecyclerView secondListView;
    /**
     * View model set by the search fragment.
     */
    public SearchGroupsFragment.SearchViewModel viewModel;

    public DualListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, RecyclerView listView, RecyclerView secondListView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.listView = listView;
        this.secondListView = secondListView;
    }
}
