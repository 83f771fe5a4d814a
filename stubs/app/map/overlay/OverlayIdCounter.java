// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the counter behind the overlays' ids.
package app.map.overlay;

public final class OverlayIdCounter {
    public static int count;

    private OverlayIdCounter() {
    }
}
