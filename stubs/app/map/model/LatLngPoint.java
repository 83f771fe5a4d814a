// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): a point in degrees.
package app.map.model;

public class LatLngPoint {
    public final double latitude;
    public final double longitude;

    public LatLngPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
