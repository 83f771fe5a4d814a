/*
 * Abstract data-binding base for a dialog drawn over a BlurView, with an EditText input, an icon,
 * a container and a label. Its model is a ChildViewModel held in handler, written through the
 * subclass's setHandler and read back by getHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.forward.ChildViewModel;

import eightbitlab.com.blurview.BlurView;

public abstract class BlurDialogBinding extends ViewDataBinding {

    public final BlurView blurView;

    public final EditText input;

    public final ImageView icon;

    public final RelativeLayout container;

    public final TextView label;

    /**
     * Typed as ChildViewModel, so an instance of that type or any subclass of it can be bound
     * here; null until assigned.
     */
    protected ChildViewModel handler;

    public BlurDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView,
            EditText input, ImageView icon, LinearLayout layout, RelativeLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.input = input;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public ChildViewModel getHandler() {
        return handler;
    }

    public abstract void setHandler(ChildViewModel handler);
}
