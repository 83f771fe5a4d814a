/*
 * Holds a result list and an empty-state section for a group search screen. The empty state is a
 * nested BlurDialogBinding, and the view model sits in a public field. The constructor stores only
 * the nested binding and the list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivitySearchGroups;

public abstract class SearchGroupsBinding extends ViewDataBinding {
    public final RecyclerView resultList;
    public final BlurDialogBinding emptyState;
    public ActivitySearchGroups.SearchViewModel viewModel;

    public SearchGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root, BlurDialogBinding emptyState, RecyclerView resultList) {
        super( _bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.resultList = resultList;
    }
}
