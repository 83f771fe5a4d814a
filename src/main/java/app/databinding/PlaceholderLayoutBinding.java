/*
 * Exposes a nested CleanableSearchBinding as placeholder; the constructor passes binding setup to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderLayoutBinding extends ViewDataBinding {

    public final CleanableSearchBinding placeholder;


    public PlaceholderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout placeholderLayout, CleanableSearchBinding placeholder) {
        super(_bindingComponent, _root, _localFieldCount);

        this.placeholder = placeholder;
    }
}
