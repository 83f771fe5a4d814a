/*
 * Holds an input field, a save label and the header bar binding of an account edit screen, with a
 * public ModifyAccountViewModel slot that has no setter or change tracking.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityModifyAccount;

public abstract class ModifyAccountBinding extends ViewDataBinding {
  public ActivityModifyAccount.ModifyAccountViewModel mItem;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final TextView saveText;

  public ModifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, HeaderBarBinding toolbar, TextView saveText) {
    // Every view argument is kept; none is dropped here.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.toolbar = toolbar;
    this.saveText = saveText;
  }
}
