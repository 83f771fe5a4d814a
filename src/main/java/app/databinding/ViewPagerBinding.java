/*
 * Abstract holder for a paging list and its indicator list, stored by the constructor after
 * ViewDataBinding receives the observed-slot count. The guideline parameter is accepted but not
 * kept.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final RecyclerViewAsViewPager pager;
    public final RecyclerView dotsView;

    public ViewPagerBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline,
                               RecyclerViewAsViewPager viewPager,
                               RecyclerView bulletRecyclerView) {

        super(bindingComponent, root, localFieldCount);

        this.pager = viewPager;
        // The dotsView field holds the bullet indicator list.
        this.dotsView = bulletRecyclerView;
    }
}
