/*
 * Abstract data-binding base for the find-someone screen: an included toolbar binding, four icons,
 * a RecyclerView, a SwipeRefreshLayout, a spacer, and an empty-state text and view. Its
 * ConsultationViewModel sits in the protected handler, which subclasses write through setHandler
 * and callers read via getHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

public abstract class FindSomeoneBinding6 extends ViewDataBinding {

    /**
     * A nested binding for an included layout rather than a raw View, so its child views are
     * reached through that binding's own fields.
     */
    public final LinearTextBinding toolbar;

    public final ImageView leftIcon;

    public final ImageView centerIcon;

    public final ImageView rightIcon;

    public final ImageView menuIcon;

    public final RecyclerView recyclerView;

    public final Space spacer;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyText;

    public final View emptyView;

    protected FragmentFindSomeone.ConsultationViewModel handler;

    public FragmentFindSomeone.ConsultationViewModel getHandler() {
        return handler;
    }

    public abstract void setHandler(FragmentFindSomeone.ConsultationViewModel handler);

    public FindSomeoneBinding6(Object _bindingComponent, View _root, int _localFieldCount, LinearTextBinding toolbar,
            ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, ImageView menuIcon, RecyclerView recyclerView,
            Space spacer, SwipeRefreshLayout refreshLayout, TextView emptyText, View emptyView) {
        // Runs before any field is set because Java requires the super call first; the ten view
        // arguments then map positionally onto the ten final fields, so argument order must match.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.menuIcon = menuIcon;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
    }
}
