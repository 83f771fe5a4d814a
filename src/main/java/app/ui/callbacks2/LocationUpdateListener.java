/*
 * Handles location updates for the phone-binding screen. A null location dismisses the loading
 * dialog and raises the location-service notice flag. Otherwise the latitude and longitude are
 * stored on the view model as strings, and submitLocation is called.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhoneNumber;

public final class LocationUpdateListener implements com.amap.api.location.AMapLocationListener {
    public final ActivityBindingPhoneNumber activity;

    public LocationUpdateListener(ActivityBindingPhoneNumber activityBindingPhoneNumber) {
        this.activity = activityBindingPhoneNumber;
    }

    @Override
    public final void onLocationChanged(com.amap.api.location.AMapLocation location) {
        ActivityBindingPhoneNumber activityBindingPhoneNumber = this.activity;
        if (location == null) {
            activityBindingPhoneNumber.dismissLoadingDialog();
            activityBindingPhoneNumber.getViewModel().getLocationServiceNotice().setValue(Boolean.TRUE);
            // Returning here means nothing is submitted without a location. The loading dialog is
            // only dismissed on this path.
            return;
        }
        ActivityBindingPhoneNumber.BindingViewModel bindingViewModel = activityBindingPhoneNumber.getViewModel();
        // Coordinates are stored as strings.
        String latitudeText = String.valueOf(location.getLatitude());
        bindingViewModel.setLatitude(latitudeText);
        // String.valueOf(double) gives text such as "31.2304" for 31.2304.
        activityBindingPhoneNumber.getViewModel().setLongitude(String.valueOf(location.getLongitude()));
        // submitLocation is called after both setters, so it runs once the new latitude and
        // longitude have been stored.
        activityBindingPhoneNumber.getViewModel().submitLocation();
    }
}
