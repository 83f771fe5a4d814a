// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the zoom level and screen size of the map.
package app.map.overlay;

public class MapViewport {
    public static int screenWidth;
    public static int screenHeight;
    private final MapView mapView;
    private float zoomLevel = 10f;

    public MapViewport(MapView mapView) {
        this.mapView = mapView;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    public void setZoom(float zoomLevel) {
        this.zoomLevel = zoomLevel;
        refresh(false, false);
    }

    public void refresh(boolean moved, boolean zoomed) {
        mapView.postInvalidate();
    }
}
