/*
 * Abstract binding base for an input layout: an EditText, a label TextView and an action TextView,
 * all fixed at construction. It also has a public nullable TextInputDialog mViewModel that starts
 * as null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.TextInputDialog;

public abstract class EditTextBinding2 extends ViewDataBinding {

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView actionView;

  public EditTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, TextView labelView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.labelView = labelView;
    this.actionView = actionView;
  }

  @Nullable
  public TextInputDialog mViewModel;
}
