// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): what holds the overlays.
package app.map.overlay;

public interface MapHost {
}
