/*
 * Abstract data-binding base for a wheel-picker dialog with left and right text views, a WheelView
 * and a public DialogViewModel2 handler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.DialogViewModel2;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

public abstract class WheelDialogBinding extends ViewDataBinding {

    public final TextView leftText;

    public final TextView rightText;

    public final WheelView wheelView;

    /** The wheel under the name the requirements picker configures it by. */
    public final WheelView wheel;

    public DialogViewModel2 handler;

    public WheelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftText, TextView rightText, WheelView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
        this.wheelView = wheelView;
        // wheel and wheelView hold the same object, so a change made through either name shows
        // through the other.
        this.wheel = wheelView;
    }
}
