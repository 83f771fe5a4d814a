/*
 * Binds a layout with no views or variables of its own, so it adds only the constructor.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that is only a frame for a fragment.
 */
public abstract class FrameBindingBase extends ViewDataBinding {

    protected FrameBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
