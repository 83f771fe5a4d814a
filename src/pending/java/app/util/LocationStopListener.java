package app.util;

import app.map.overlay.t1;

/**
 * Passes one location fix to the wrapped listener, then stops the client, so it delivers a single
 * update.
 */
public final class LocationStopListener implements c.c.a.d.d_2 {

    public final c.c.a.d.d_2 listener;
    public final c.c.a.d.b locationClient;

    public LocationStopListener(
            c.c.a.d.d_2 listener, c.c.a.d.b locationClient) {
        this.listener = listener;
        this.locationClient = locationClient;
    }

    @Override public final void onLocationChanged(c.c.a.d.a location) {
        listener.onLocationChanged(location);
        // Stopping errors are only logged so they never reach the location callback.
        try {
            locationClient.b.f();
        } catch (Throwable e) {
            t1.f(e, "AMapLocationClient", "stopLocation");
        }
    }
}
