/*
 * Binds each BindableItem in the list to a single-text row layout and uses the owner activity as
 * the lifecycle owner. The type parameter only restricts what the list may hold.
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;

import app.databinding.ListItemBinding2;
import app.dialog.BindableItem;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;

public class SingleTextAdapter<M extends BindableItem> extends BaseListAdapter {
    
    public androidx.core.app.ComponentActivity owner;
    
    public SingleTextAdapter(androidx.core.app.ComponentActivity owner, androidx.databinding.ObservableArrayList<M> items) {
        super(owner, items);
        this.owner = owner;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        ListItemBinding2 itemBinding = (ListItemBinding2)binding;
        // Every item must be a BindableItem, because this cast fails for any other class.
        BindableItem selectable = (BindableItem)item;
        itemBinding.setViewModel(selectable);
        itemBinding.setLifecycleOwner(owner);
        itemBinding.executePendingBindings();
    }
    
    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.viewholder_single_text_view;
    }
}
