// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): a point in microdegrees.
package app.map.overlay;

public class GeoPoint {
    public final int latitudeE6;
    public final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }
}
