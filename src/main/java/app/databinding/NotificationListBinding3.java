/*
 * Holds the views of a notification list screen (a header bar, a list, a pull-to-refresh container
 * and an empty-state text) along with the list view model. The constructor passes setup to the
 * data-binding base and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityNotificationList;

public abstract class NotificationListBinding3 extends ViewDataBinding {

    public final HeaderBarBinding headerBinding;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    /**
     * Public and unset by the constructor; it starts as null until a caller assigns it.
     */
    public ActivityNotificationList.NotificationListViewModel viewModel;

    public NotificationListBinding3(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding headerBinding, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
