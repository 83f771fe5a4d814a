// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): what runs when a zoom animation ends.
package app.map.overlay;

public class ZoomEndHandler {
    public static final ZoomEndHandler instance = new ZoomEndHandler();
    /** The map here has no listeners to tell. */
    public void handle() {
    }
}
