/*
 * Typed holder for a contacts list screen: a header bar, a QuickSideBarView, the contacts
 * RecyclerView and a swipe-to-refresh container, stored as final fields by a constructor that
 * leaves binding setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.view.QuickSideBarView;

public abstract class ContactsListBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final QuickSideBarView quickSideBar;
    public final RecyclerView recyclerContacts;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The SwipeRefreshLayout arrives as the sidebarVisibility argument and is stored in
     * swipeRefresh.
     */
    public ContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, QuickSideBarView quickSideBar, RecyclerView recyclerContacts, SwipeRefreshLayout sidebarVisibility) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.quickSideBar = quickSideBar;
        this.recyclerContacts = recyclerContacts;
        this.swipeRefresh = sidebarVisibility;
    }
}
