// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the scale a zoom animation leaves behind.
package app.map.overlay;

public final class ScaleHolder {
    public static float scale = 1.0f;

    private ScaleHolder() {
    }
}
