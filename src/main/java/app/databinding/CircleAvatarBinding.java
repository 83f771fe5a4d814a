/*
 * Holds an icon, a circular avatar and a title view for one entry, with a public
 * TextFieldsViewModel slot that callers assign directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.forward.TextFieldsViewModel;

import com.welvefen.ddstudy.view.CircleImageView;

public abstract class CircleAvatarBinding extends ViewDataBinding {
  /**
   * Starts null and has no setter, so changing it requests no rebind.
   */
  public TextFieldsViewModel item;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView titleText;

  public CircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, CircleImageView avatarImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
  }
}
