/*
 * Holds a text input field and its hint view; the viewModel slot is typed as BottomDialog and the
 * constructor leaves it null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.BottomDialog;

public abstract class TextInputBinding extends ViewDataBinding {

    public final EditText inputField;
    public final TextView hintView;

    public  BottomDialog viewModel;


    public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputField, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.inputField = inputField;
        this.hintView = hintView;
    }
}
