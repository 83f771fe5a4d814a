/*
 * Holds the views of a phone-binding form, with phone and code inputs, a submit button and three
 * text views. It also keeps a VerifyCodeModel that is reached through getItem and set through an
 * abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class BindingPhoneBinding extends ViewDataBinding {
  protected ActivityBindingPhone.VerifyCodeModel mItem;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CleanableEditText phoneInput;

  @NonNull
  public final CleanableEditText codeInput;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  public BindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CleanableEditText phoneInput, CleanableEditText codeInput,
      LinearLayout phoneLayout, TextView codeText, TextView hintText, TextView tipText) {
    // The phoneLayout argument is taken but not stored, so that container has no field here and
    // can only be reached from the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.codeText = codeText;
    this.hintText = hintText;
    this.tipText = tipText;
  }

  public ActivityBindingPhone.VerifyCodeModel getItem() {
      return mItem;
  }

  /**
   * Takes a nullable model; its effect on the views is left to the subclass.
   */
  public abstract void setItem(@Nullable ActivityBindingPhone.VerifyCodeModel mItem);
}
