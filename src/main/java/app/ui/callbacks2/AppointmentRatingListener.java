/*
 * Turns a rating bar change into the appointment dialog's rating and, when that rating is a usable
 * index into the first remarks list, puts the matching remark into remark1. The float from the bar
 * is cut to an int before it is stored. The value is then read back from the dialog model, so the
 * stored rating, not the raw float, picks the remark.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import com.welvefen.ddstudy.view.RatingBar;

public final class AppointmentRatingListener implements RatingBar.OnRatingChangeListener {
  public AppointmentRatingListener(ActivityAppointmentDetails a) {
    activity=a;
  }

  @Override
  public final void onRatingChanged(float r) {
    ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.setRating((int)r);
    
    int rating = ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.getRating();
    // The bounds check keeps get from throwing. With three remarks, ratings 0 to 2 pick a remark,
    // while 3 or -1 leave remark1 unchanged.
    if(rating>=0 && rating<((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.getRemarks1().size()) {
      ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.getRemark1()
          .setValue(((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.getRemarks1().get(rating));
    }
  }

  public final ActivityAppointmentDetails activity;
}
