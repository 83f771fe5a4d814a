/*
 * Gives a change-appointment screen typed access to its views, plus a public AppointmentViewModel
 * slot; the class holds no bind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityChangeAppointmentInfo;

/**
 * Binding for the change-appointment screen; only the confirm button, headerBinding, list and title are
 * kept as fields.
 */
public abstract class ChangeAppointmentInfoBinding extends ViewDataBinding {
  /**
   * It is set directly and has no setter, so nothing in this class reacts when it changes; it
   * starts as null.
   */
  public ActivityChangeAppointmentInfo.AppointmentViewModel mItem;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final HeaderBarBinding headerBinding;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  public ChangeAppointmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, FrameLayout headerLayout, HeaderBarBinding headerBinding,
      RecyclerView listView, RelativeLayout passwordLayout, RelativeLayout remindOptionLayout,
      RelativeLayout remindTimeLayout, TextView remindOptionText, TextView titleText) {
    // The headerLayout, the three RelativeLayout arguments and remindOptionText are not kept after
    // this call, so code that needs those views must reach them from the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.headerBinding = headerBinding;
    this.listView = listView;
    this.titleText = titleText;
  }
}
