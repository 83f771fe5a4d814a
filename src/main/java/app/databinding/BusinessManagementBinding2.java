/*
 * Abstract data-binding base for the business-management page. It keeps a header include, two
 * lists (one of the custom non-scrolling type) and a swipe-refresh layout. The page view model is
 * held in a protected field that only a subclass's setListener implementation can write.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class BusinessManagementBinding2 extends ViewDataBinding {
    public final LinearTextBinding header;
    /**
     * Protected, so outside code reads it through getListener and changes it only through
     * setListener.
     */
    protected ActivityBusinessManagement.PageViewModel listener;
    public final RecyclerView recyclerView;
    public final RecyclerViewDisabledToScroll recyclerViewNoScroll;
    public final SwipeRefreshLayout refreshLayout;

    public ActivityBusinessManagement.PageViewModel getListener() {
        return listener;
    }

    /**
     * Implemented by the concrete binding, which stores the model in listener and is expected to
     * schedule a rebind.
     */
    public abstract void setListener(ActivityBusinessManagement.PageViewModel pageViewModel);

    public BusinessManagementBinding2(Object obj, View view, int i, LinearTextBinding linearTextBinding, ImageView imageView, RecyclerView recyclerView, RecyclerViewDisabledToScroll recyclerViewDisabledToScroll, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.header = linearTextBinding;
        this.recyclerView = recyclerView;
        this.recyclerViewNoScroll = recyclerViewDisabledToScroll;
        this.refreshLayout = swipeRefreshLayout;
    }
}
