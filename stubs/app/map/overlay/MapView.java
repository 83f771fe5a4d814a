// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the map view, a plain View that keeps the map's
// centre, scale and zoom and projects points with an equirectangular projection (256 pixels span the world at
// zoom 0); it draws no tiles.
package app.map.overlay;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MapView extends View {
    public final Transform transform = new Transform();
    public final State state = new State();
    public final MapViewport viewport = new MapViewport(this);
    public final Projection projection = new Projection();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        MapViewport.screenWidth = width;
        MapViewport.screenHeight = height;
        transform.screenCenter = new Point(width / 2, height / 2);
    }

    public static class Transform {
        public float scale = 1.0f;
        public GeoPoint geoCenter = new GeoPoint(0, 0);
        public Point screenCenter = new Point();

        public GeoPoint convert(GeoPoint point) {
            return new GeoPoint(point.latitudeE6, point.longitudeE6);
        }
    }

    public static class State {
        public boolean animating;
        public boolean renderEnabled = true;
        public boolean zoomPending;
    }

    public class Projection {
        public final Map<Float, Float> radiusCache = new HashMap<>();
        public float cachedZoom;

        private double microdegreesPerPixel() {
            return 360.0E6d / (256d * Math.pow(2, viewport.getZoomLevel()) * transform.scale);
        }

        public GeoPoint fromScreen(int x, int y) {
            double scale = microdegreesPerPixel();
            return new GeoPoint((int) (transform.geoCenter.latitudeE6 - (y - transform.screenCenter.y) * scale),
                    (int) (transform.geoCenter.longitudeE6 + (x - transform.screenCenter.x) * scale));
        }

        public void toScreen(GeoPoint point, Point out) {
            double scale = microdegreesPerPixel();
            out.x = (int) Math.round(transform.screenCenter.x + (point.longitudeE6 - transform.geoCenter.longitudeE6) / scale);
            out.y = (int) Math.round(transform.screenCenter.y - (point.latitudeE6 - transform.geoCenter.latitudeE6) / scale);
        }
    }
}
