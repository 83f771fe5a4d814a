/*
 * Abstract base for a layout with two buttons, an included title bar and two text views.
 * ToolbarBinding extends it, assigns listener from setVariable id 2 and reads it on each button
 * click.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feature.forward.ForwardActionListener;

public abstract class TwoButtonsBinding extends ViewDataBinding {
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final HeaderBarBinding header;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Public and non-final so the subclass's setVariable can replace it; while it is null,
     * ToolbarBinding.onItemClick drops clicks.
     */
    public ForwardActionListener listener;
    public TwoButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonFirst, Button buttonSecond, FrameLayout container, FrameLayout container2
        , HeaderBarBinding header, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
