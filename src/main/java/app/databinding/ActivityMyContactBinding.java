/*
 * Abstract binding that holds final references to the contacts screen's header binding,
 * QuickSideBarView, RecyclerView and SwipeRefreshLayout, plus a viewModel left null until
 * something assigns it. The constructor hands its first three arguments to ViewDataBinding and
 * stores the four views as given, with no null checks.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.welvefen.ddstudy.android.activity.ActivityMyContact;
import com.welvefen.ddstudy.view.QuickSideBarView;

/**
 * Binding of activity_my_contact: title bar, letter side bar, contact list and its refresh layout.
 */
public abstract class ActivityMyContactBinding extends ViewDataBinding {
    public final HeaderBarBinding toolbar;
    public final QuickSideBarView sideBar;
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;

    public ActivityMyContact.ContactViewModel viewModel;

    protected ActivityMyContactBinding(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding toolbar, QuickSideBarView sideBar, RecyclerView listView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.sideBar = sideBar;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
