package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.WheelDialog;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

/**
 * Binding for a two-wheel picker dialog; its item is the WheelDialog itself.
 */
public abstract class DoubleWheelBinding extends ViewDataBinding {
  public WheelDialog item;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final WheelView leftWheel;

  @NonNull
  public final WheelView rightWheel;

  /**
   * Wheels and buttons are stored in the order passed.
   */
  public DoubleWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView confirmText, WheelView leftWheel, WheelView rightWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.leftWheel = leftWheel;
    this.rightWheel = rightWheel;
  }
}
