/*
 * Abstract binding for a layout whose one stored child is an included HeaderBarBinding, exposed as
 * header so callers can drive the title bar's own binding directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameHeaderBinding extends ViewDataBinding {
    public final HeaderBarBinding header;

    public FrameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, HeaderBarBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

}
