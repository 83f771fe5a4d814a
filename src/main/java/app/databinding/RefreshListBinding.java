/*
 * Abstract data-binding base for a plain swipe-to-refresh list. It keeps the list and refresh
 * layout, and the subclass accepts any AndroidViewModel through setItem.
 */
package app.databinding;

import androidx.lifecycle.AndroidViewModel;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Typed as the general AndroidViewModel, so any screen's model can be passed; the subclass
     * decides what it reads from it.
     */
    public abstract void setItem(AndroidViewModel viewModel);

    public RefreshListBinding(Object obj, View view, int i, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
