/*
 * Abstract data-binding base for a find-someone header: left and right icons, a
 * RecyclerViewAsViewPager pager and a RecyclerViewDisabledToScroll list. Its HeadItemViewModel
 * sits in mHandler, which getHandler returns as is.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class FindSomeoneListBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RecyclerViewAsViewPager pager;

    public final RecyclerViewDisabledToScroll recyclerView;

    /**
     * Protected and null until the subclass assigns it.
     */
    protected FragmentFindSomeone.HeadItemViewModel mHandler;

    /**
     * Of the five ImageView arguments, the first two land in leftIcon and rightIcon, so swapping
     * them compiles but binds the wrong views.
     */
    public FindSomeoneListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, ImageView icon4, ImageView icon5, ImageView icon6,
            RecyclerViewAsViewPager pager, RecyclerViewDisabledToScroll recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.pager = pager;
        this.recyclerView = recyclerView;
    }

    public FragmentFindSomeone.HeadItemViewModel getHandler() {
        return mHandler;
    }

    /**
     * Implemented by the concrete binding to assign the mHandler.
     */
    public abstract void setHandler(FragmentFindSomeone.HeadItemViewModel mHandler);
}
