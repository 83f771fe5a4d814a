// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK, not served by a registry): answers
// from Android's LocationManager. Battery_Saving uses the network provider, or the passive one where there is
// none; a one-shot option stops after the first answer. Without permission or provider the listener gets an
// AMapLocation with an error code. Listeners are called on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) ? LocationManager.PASSIVE_PROVIDER : null;
        if (provider == null) {
            handler.post(() -> deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION)));
            return;
        }
        try {
            locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            handler.post(() -> deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION)));
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    private void deliver(AMapLocation location) {
        if (!started) {
            return;
        }
        if (option.isOnceLocation() || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
