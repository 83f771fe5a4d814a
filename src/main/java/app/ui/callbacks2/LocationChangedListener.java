/*
 * Receives a location result for the regions screen and dismisses the loading dialog first in both
 * branches. A null result clears longitude and latitude in the view model, hands them to any open
 * country dialog and asks for the service dialog. A real fix stores both as strings, passes them
 * on the same way, marks the permission dialog as no longer first-shown and calls refreshState.
 */
package app.ui.callbacks2;

import app.ui.callbacks.FragmentForeignRegions;
import com.welvefen.ddstudy.android.activity.ActivityRegions;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public final class LocationChangedListener implements AMapLocationListener {
    public final ActivityRegions this$0;

    public LocationChangedListener(ActivityRegions activityRegions) {
        this.this$0 = activityRegions;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        ActivityRegions activityRegions = this.this$0;
        ActivityRegions.RegionsViewModel viewModel = activityRegions.getViewModel();
        activityRegions.dismissLoadingDialog();
        if (location == null) {
            viewModel.setLng("");
            viewModel.setLat("");
            // The country dialog may not exist yet, hence the null check; when it does, it
            // receives the just-cleared values.
            FragmentForeignRegions fragmentForeignRegions = activityRegions.getCountryDialog();
            if (fragmentForeignRegions != null) {
                fragmentForeignRegions.setLngLat(viewModel.getLng(), viewModel.getLat());
            }
            // No fix: the screen asks for the location service.
            viewModel.getShowServiceDialog().setValue(Boolean.TRUE);
            return;
        }
        // Coordinates are kept as String.valueOf output, e.g. a longitude of 116.4 becomes
        // "116.4". The fragment gets the values read back from the view model, so both hold the
        // same pair.
        viewModel.setLng(String.valueOf(location.getLongitude()));
        viewModel.setLat(String.valueOf(location.getLatitude()));
        FragmentForeignRegions fragmentForeignRegions2 = activityRegions.getCountryDialog();
        if (fragmentForeignRegions2 != null) {
            fragmentForeignRegions2.setLngLat(viewModel.getLng(), viewModel.getLat());
        }
        // As with a last known location: the permission dialog is no longer first-time, and the
        // pending request goes out.
        viewModel.getPermissionDialog().setFirstShow(false);
        viewModel.refreshState();
    }
}
