/*
 * When the observed Boolean is true, asks for the fine and coarse location permissions on the
 * phone-binding screen through a new PermissionHelper. False and null do nothing.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhoneNumber;
import app.permission.ui.PermissionHelper;

public final class LocationPermissionObserver implements androidx.lifecycle.Observer {
    public final ActivityBindingPhoneNumber activity;

    public LocationPermissionObserver(ActivityBindingPhoneNumber activityBindingPhoneNumber) {
        this.activity = activityBindingPhoneNumber;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivityBindingPhoneNumber activity = this.activity;
        Boolean granted = (Boolean) obj;
        if (Boolean.TRUE.equals(granted)) {
            // A new helper is built on each true value, so nothing from an earlier request is
            // carried over here.
            new PermissionHelper(activity)
                    .requestPermissions2("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        }
    }
}
