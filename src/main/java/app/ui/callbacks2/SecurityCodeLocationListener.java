/*
 * Feeds location updates into the security code view model, storing longitude and latitude as
 * strings from the same fix; for example, 120.5 becomes "120.5".
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

public final class SecurityCodeLocationListener implements com.amap.api.location.AMapLocationListener {

    public final ActivitySecurityCode.SecurityCodeViewModel viewModel;

    public SecurityCodeLocationListener(ActivitySecurityCode.SecurityCodeViewModel securityCodeViewModel) {
        this.viewModel = securityCodeViewModel;
    }

    @Override
    public final void onLocationChanged(com.amap.api.location.AMapLocation location) {
        // Only a fix without error code updates the stored coordinates.
        if (location != null && location.getErrorCode() == 0) {
            viewModel.setLng(String.valueOf(location.getLongitude()));
            viewModel.setLat(String.valueOf(location.getLatitude()));
        }
    }
}
