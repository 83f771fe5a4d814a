/*
 * Lists search results in which each row holds its own nested list of labels, shown through
 * SingleTextAdapter2. All rows share one RecycledViewPool, so label views can move between nested
 * lists. A row's nested adapter is created on its first bind and refilled on later binds instead
 * of being replaced.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AskSearchBinding2;
import app.gallery.SingleTextAdapter2;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

public class AskSearchResultAdapter extends BaseListAdapter {
    public androidx.fragment.app.FragmentActivity fragment;
    /**
     * One pool for the nested lists of every row; it is attached to each row in
     * onCreateBindingViewHolder.
     */
    public RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    
    public AskSearchResultAdapter(androidx.fragment.app.FragmentActivity owner,
                                  androidx.databinding.ObservableArrayList<ActivityAskSearch.AskResultItem> items) {
        super(owner, items);
        this.fragment = owner;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        AskSearchBinding2 askBinding = (AskSearchBinding2)binding;
        ActivityAskSearch.AskResultItem askResultItem = (ActivityAskSearch.AskResultItem)item;
        askBinding.setSearchHandler(askResultItem);
        // A recycled row already has an adapter, so resetting its items reuses it instead of
        // allocating a new adapter on every bind.
        if(askBinding.resultList.getAdapter() == null) {
            SingleTextAdapter2 adapter = new SingleTextAdapter2(fragment, askResultItem.labelItems);
            askBinding.resultList.setAdapter(adapter);
        } else {
            SingleTextAdapter2 adapter = (SingleTextAdapter2)askBinding.resultList.getAdapter();
            adapter.resetItems(askResultItem.labelItems);
        }
        askBinding.setLifecycleOwner(fragment);
        askBinding.executePendingBindings();
    }
    
    @Override
    public void onCreateBindingViewHolder(final ViewGroup parent,
                                             final BaseListAdapter.ItemViewHolder holder, final ViewDataBinding binding, int viewType) {
        AskSearchBinding2 askBinding = (AskSearchBinding2)binding;
        // With no item animator, refilling the nested list on a rebind changes the labels at once,
        // without animation.
        askBinding.resultList.setItemAnimator(null);
        askBinding.resultList.setRecycledViewPool(recycledViewPool);
    }
    
    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.viewholder_ask_search_result;
    }
}
