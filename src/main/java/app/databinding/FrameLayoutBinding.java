/*
 * Abstract binding whose only kept member is the included CleanableSearchBinding placed inside a
 * search frame container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    /**
     * Final, so the included search binding is fixed once constructed.
     */
    public final CleanableSearchBinding contentBinding;

    public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout frameSearchContainer, CleanableSearchBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
    }
}
