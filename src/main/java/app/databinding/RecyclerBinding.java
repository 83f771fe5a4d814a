/*
 * Base holder for a layout with an included header bar binding and two recycler views. A subclass
 * passes in the views it has located, and this constructor hands the component, root view and
 * observed field count to ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final HeaderBarBinding includedBinding;
    public final RecyclerViewDisabledToScroll recyclerViewDisabled;
    public final RecyclerViewAsViewPager viewPagerList;

    public RecyclerBinding(Object obj, View view, int i, HeaderBarBinding headerBarBinding, RecyclerViewDisabledToScroll recyclerViewDisabledToScroll, RecyclerViewAsViewPager recyclerViewAsViewPager) {
        super(obj, view, i);
        this.includedBinding = headerBarBinding;
        this.recyclerViewDisabled = recyclerViewDisabledToScroll;
        this.viewPagerList = recyclerViewAsViewPager;
    }
}
