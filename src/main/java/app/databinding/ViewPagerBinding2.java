/*
 * Abstract binding that keeps a RecyclerViewAsViewPager and takes a ListViewModel through setData,
 * with no field or getter for that model here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.contact.ListViewModel;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

public abstract class ViewPagerBinding2 extends ViewDataBinding {
    public final RecyclerViewAsViewPager recyclerView;

    public ViewPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             RecyclerViewAsViewPager recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setData(ListViewModel data);
}
