/*
 * Abstract holder for an input field and its submit view, both kept final after construction, plus
 * a public dialog reference that starts null and is not set here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.BottomDialog;

public abstract class EditTextBinding extends ViewDataBinding {

    public final EditText editText;
    public final TextView submitButton;

    public BottomDialog dialog;

    public EditTextBinding(Object bindingComponent, View root, int localFieldCount,
                                  EditText editText, TextView submitButton) {

        super(bindingComponent, root, localFieldCount);

        this.editText = editText;
        this.submitButton = submitButton;
    }
}
