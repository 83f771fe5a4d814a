package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.BottomDialog;

/**
 * Base holder for the bottom dialog's text input and its counter text.
 */
public abstract class EditTextBinding extends ViewDataBinding {

    public final EditText inputEdit;
    public final TextView counterText;

    public BottomDialog viewModel;

    public EditTextBinding(Object bindingComponent, View root, int localFieldCount,
                                  EditText inputEdit, TextView counterText) {

        super(bindingComponent, root, localFieldCount);

        this.inputEdit = inputEdit;
        this.counterText = counterText;
    }
}
