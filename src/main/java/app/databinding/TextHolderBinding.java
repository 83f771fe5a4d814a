/*
 * Abstract binding for a single text label that exposes a public ActivationDialog2 field as its
 * view model, with no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ActivationDialog2;

public abstract class TextHolderBinding extends ViewDataBinding {
    public ActivationDialog2 mViewModel;
    public final TextView label;

    public TextHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
