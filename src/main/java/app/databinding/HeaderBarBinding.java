/*
 * Holds six title bar views (two text buttons, two image buttons, the RelativeLayout root and the
 * title text) plus a TitleBarModel. getViewModel returns mViewModel as last assigned. setViewModel
 * is abstract, so the concrete subclass decides how a new model reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.TitleBarModel;

/**
 * Title bar used as an include by other bindings, which rebind it through its invalidateAll(), hasPendingBindings() and executeBindingsInternal()
 * calls.
 */
public abstract class HeaderBarBinding extends ViewDataBinding {
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final ImageButton imageButtonFirst;
    public final ImageButton imageButtonSecond;
    public final RelativeLayout root;
    public final TextView titleText;

    /**
     * Protected so the implementing subclass can store the model it receives; it is null until
     * that subclass assigns it.
     */
    protected TitleBarModel mViewModel;
    public HeaderBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonFirst, Button buttonSecond, ImageButton imageButtonFirst
        , ImageButton imageButtonSecond, RelativeLayout root, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.imageButtonFirst = imageButtonFirst;
        this.imageButtonSecond = imageButtonSecond;
        this.root = root;
        this.titleText = titleText;
    }

    public TitleBarModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TitleBarModel viewModel);

}
