// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the map's controller that overlays and zoom
// animations work through.
package app.map.overlay;

import android.graphics.Matrix;

public class MapDelegate implements MapHost {
    public final MapView mapView;
    public final MapViewport zoomControl;
    public final float[] zoomHistory = new float[2];
    public boolean renderEnabled = true;
    public float scaleRatio = 1.0f;
    public final Matrix matrix = new Matrix();

    public MapDelegate(MapView mapView) {
        this.mapView = mapView;
        this.zoomControl = mapView.viewport;
    }

    public MapView.Projection getProjection() {
        return mapView.projection;
    }

    public void applyScale(float scale) {
        scaleRatio = scale;
    }

    public void applyMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        mapView.postInvalidate();
    }
}
