// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): microdegrees to degrees.
package util.geo;

public final class GeoUnits {
    private GeoUnits() {
    }

    public static double toDegrees(int microdegrees) {
        return microdegrees / 1.0E6d;
    }
}
