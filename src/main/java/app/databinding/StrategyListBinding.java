/*
 * Holder for a strategy list screen that exposes its header bar and RecyclerView. There is no
 * view-model field here, and setViewModel is abstract, so a concrete subclass decides where the
 * model is kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StrategyListBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final RecyclerView listView;

    public abstract void setViewModel(com.welvefen.ddstudy.android.activity.ActivityStrategyList.StrategyViewModel viewModel);

    public StrategyListBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.listView = listView;
    }
}
