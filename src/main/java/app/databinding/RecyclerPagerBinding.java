/*
 * Abstract data-binding base for a layout holding one RecyclerView, whose model is any
 * AndroidViewModel passed to the subclass's setModel.
 */
package app.databinding;

import androidx.lifecycle.AndroidViewModel;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPagerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * No field here keeps the model; storing it is the subclass's job.
     */
    public abstract void setModel(AndroidViewModel model);

    public RecyclerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
