/*
 * Holds the views of the business management screen: a frame, the container with the included
 * title bar, a tab strip that cannot be scrolled, an indicator view, a spacer, and a recycler view
 * that pages like a view pager. There is no view model field, so any wiring between the tabs and
 * the pager is left to the screen that uses it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Binding of activity_business_management: title bar in its container, tabs, indicator and the business pager.
 */
public abstract class BusinessManagementBindingBase extends ViewDataBinding {
    public final FrameLayout frameLayoutContainer;
    public final FrameLayout headerContainer;
    /**
     * A binding of its own inside headerContainer, not a plain view.
     */
    public final HeaderBarBinding header;
    public final RecyclerViewAsViewPager businessPager;
    public final RecyclerViewDisabledToScroll recyclerViewTabs;
    public final View indicator;
    public final View viewSpace;

    protected BusinessManagementBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayoutContainer, FrameLayout headerContainer, HeaderBarBinding header, RecyclerViewAsViewPager businessPager, RecyclerViewDisabledToScroll recyclerViewTabs, View indicator, View viewSpace) {
        // The views arrive mapped from the layout and are stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutContainer = frameLayoutContainer;
        this.headerContainer = headerContainer;
        this.header = header;
        this.businessPager = businessPager;
        this.recyclerViewTabs = recyclerViewTabs;
        this.indicator = indicator;
        this.viewSpace = viewSpace;
    }
}
