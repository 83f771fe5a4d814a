/*
 * Holds a header bar and a swipe-capable list for a screen that has no view model field. The
 * constructor stores both after setting up the data-binding base.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final SwipeRecyclerView recyclerView;

    public SwipeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, SwipeRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
