/*
 * Shows user search results by binding each UserSearchItem to the single user-search row, with the
 * owner activity as lifecycle owner.
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;

import app.databinding.ItemUserSearchBinding;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserSearchNew;

public class UserSearchAdapter<M extends ActivityUserSearchNew.UserSearchItem> extends BaseListAdapter {
    public androidx.core.app.ComponentActivity owner;
    
    public UserSearchAdapter(androidx.core.app.ComponentActivity owner, androidx.databinding.ObservableArrayList<M> items) {
        super(owner, items);
        this.owner = owner;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        ItemUserSearchBinding userBinding = (ItemUserSearchBinding)binding;
        userBinding.setViewModel((ActivityUserSearchNew.UserSearchItem) item);
        userBinding.setLifecycleOwner(owner);
        // Applies the new view model to the views now, so a recycled row does not show the
        // previous user.
        userBinding.executePendingBindings();
    }
    
    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.viewholder_user_search;
    }
}
