// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): one stored GPS record.
package app.map.overlay;

public class GpsInfo {
    public double value;
    public float accuracy;
    public long time;
}
