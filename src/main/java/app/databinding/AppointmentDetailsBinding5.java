/*
 * Abstract binding base that holds one image view and a record item; subclasses supply setItem,
 * and getItem returns whatever sits in the protected item field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

public abstract class AppointmentDetailsBinding5 extends ViewDataBinding {
    protected ActivityAppointmentDetails.DynamicRecordItem item;
  public final ImageView image;

  public AppointmentDetailsBinding5(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image parameter maps to image, the index its layout assigned.
    this.image = image;
  }

  public ActivityAppointmentDetails.DynamicRecordItem getItem() {
      return item;
  }

  /**
   * getItem only reads the protected field, so it returns null until that field is written,
   * because the constructor never sets it.
   */
  public abstract void setItem(
      ActivityAppointmentDetails.DynamicRecordItem item);
}
