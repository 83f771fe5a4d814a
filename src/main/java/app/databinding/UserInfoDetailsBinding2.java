/*
 * Binds one text view to a SimpleItem held in a protected field, read with getItem and set through
 * a setItem that each subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoDetailsBinding2 extends ViewDataBinding {
  protected ActivityUserInfoDetails.SimpleItem item;

  @NonNull
  public final TextView nameText;

  public UserInfoDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public ActivityUserInfoDetails.SimpleItem getItem() {
      return item;
  }

  /**
   * The signature allows null, so callers of getItem should expect it.
   */
  public abstract void setItem(@Nullable ActivityUserInfoDetails.SimpleItem item);
}
