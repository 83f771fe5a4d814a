/*
 * Wraps a location listener so that each update is passed on and then the client is stopped, which
 * turns a request into a single reading.
 */
package app.util;


public final class LocationStopListener implements com.amap.api.location.AMapLocationListener {

    public final com.amap.api.location.AMapLocationListener listener;
    public final com.amap.api.location.AMapLocationClient locationClient;

    public LocationStopListener(
            com.amap.api.location.AMapLocationListener listener, com.amap.api.location.AMapLocationClient locationClient) {
        this.listener = listener;
        this.locationClient = locationClient;
    }

    @Override public final void onLocationChanged(com.amap.api.location.AMapLocation location) {
        listener.onLocationChanged(location);
        // Any failure from stopLocation is logged and swallowed. If the wrapped listener throws,
        // stopLocation is never reached.
        try {
            locationClient.stopLocation();
        } catch (Throwable e) {
            android.util.Log.e("AMapLocationClient", "stopLocation", e);
        }
    }
}
