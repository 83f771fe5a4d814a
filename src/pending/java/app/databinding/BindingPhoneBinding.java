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

/**
 * Binding for the phone-binding screen: name and phone inputs, a timer text and a confirm button.
 */
public abstract class BindingPhoneBinding extends ViewDataBinding {
  protected ActivityBindingPhone.VerifyCodeModel mItem;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CleanableEditText nameInput;

  @NonNull
  public final CleanableEditText phoneInput;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView verifyTitle;

  /**
   * phoneLayout is accepted but not stored.
   */
  public BindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, CleanableEditText nameInput, CleanableEditText phoneInput,
      LinearLayout phoneLayout, TextView qrCodeText, TextView timeText, TextView verifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.qrCodeText = qrCodeText;
    this.timeText = timeText;
    this.verifyTitle = verifyTitle;
  }

  public ActivityBindingPhone.VerifyCodeModel getItem() {
      return mItem;
  }

  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setItem(@Nullable ActivityBindingPhone.VerifyCodeModel mItem);
}
