/*
 * Pairs a map view with the Android context it was built with.
 */
package app.map.overlay;

import android.content.Context;

public class MapHolder {
    public MapView mapView;
    public Context context;

    public MapHolder(MapView mapView, Context context) {
        this.mapView = mapView;
        this.context = context;
    }
}
