/*
 * Forwards a show/hide flag to the location-service dialog in the phone-binding screen's view
 * model, first creating the lazily built dialog when the flag is true.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhoneNumber;

public final class BindingPhoneDialogObserver implements androidx.lifecycle.Observer {
  public final ActivityBindingPhoneNumber activity;

  public BindingPhoneDialogObserver(ActivityBindingPhoneNumber activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if (Boolean.TRUE.equals(show)) {
      // Creates the lazily inflated dialog binding before the dialog is shown
      activity.getLazyViewModel();
    }
    // Null and false are passed through unchanged.
    activity.getViewModel()
        .locationServiceDialog.showDialog.setValue(show);
  }
}
