/*
 * Keeps the three views of the user search screen, which a subclass hands in after the base
 * ViewDataBinding is set up, and the screen's view model. viewModel is a plain public field with
 * no setter and no change notice here, so assigning it does not by itself rebind anything.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.android.activity.ActivityUserSearchNative;
import com.welvefen.ddstudy.view.CleanableEditText;

/**
 * Binding of activity_user_search_native: the search input, its button and the result list.
 */
public abstract class UserSearchBinding extends ViewDataBinding {
    public final TextView btnUserSearch;
    public final CleanableEditText searchInput;
    public final RecyclerView recyclerView;

    public ActivityUserSearchNative.UserSearchNativeViewModel viewModel;

    protected UserSearchBinding(Object bindingComponent, View root, int localFieldCount, TextView btnUserSearch, CleanableEditText searchInput, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.btnUserSearch = btnUserSearch;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
    }
}
