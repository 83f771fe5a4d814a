/*
 * Holds two labels and one wheel view of a single-wheel picker, plus a public WheelDialogViewModel
 * slot with no setter, so nothing here reacts when that slot is replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.WheelDialogViewModel;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

public abstract class SingleWheelBinding extends ViewDataBinding {
  public WheelDialogViewModel mItem;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final WheelView wheelViewOptions1;

  public SingleWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, WheelView wheelViewOptions1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.wheelViewOptions1 = wheelViewOptions1;
  }
}
