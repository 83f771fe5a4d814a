/*
 * Draws a circle, given by a latitude/longitude centre and a ground radius, as a filled disc with
 * an outline, acting as one clickable map overlay. draw turns the radius into pixels by measuring
 * the ground span of 100 screen pixels. It caches the result per radius in the host projection's
 * map, which every circle drawn through that projection shares and which is cleared when the zoom
 * changes. The host must be a MapDelegate.
 */
package app.map.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.RemoteException;

import app.map.model.LatLngPoint;
import app.text.TextHelper;
import util.geo.GeoUnits;

public class CircleOverlay implements MapOverlay {
    public String circleId;
    public int fillColor;
    public LatLngPoint location;
    public int strokeColor;
    public float strokeWidth;
    public boolean visible;
    public double radius;
    public float zIndex;

    public MapHost overlayHost;

    @Override
    public String getId() throws RemoteException {
        if (this.circleId == null) {
            // The static counter is shared by every overlay that uses it, so each generated id
            // takes the next number, e.g. a count of 4 gives Circle5.
            OverlayIdCounter.count++;
            this.circleId = TextHelper.newBuilderOf("Circle").append(OverlayIdCounter.count).toString();
        }
        return this.circleId;
    }

    @Override
    public float getZIndex() throws RemoteException {
        return this.zIndex;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isVisible() throws RemoteException {
        return this.visible;
    }

    @Override
    public void draw(Canvas canvas) throws RemoteException {
        double radiusMeters = this.radius;
        // Nothing is drawn without a location, with a radius of zero or less, or while hidden.
        if (this.location != null && !(radiusMeters <= 0.0d) && this.visible) {
            MapView mapView = ((MapDelegate) this.overlayHost).mapView;
            MapView.Projection projection = mapView.projection;
            // The float radius is the cache key, so circles with an equal radius share one entry.
            float radiusKey = (float) radiusMeters;
            float zoom = mapView.viewport.getZoomLevel();
            // cached screen radii are dropped once the cache grows or the zoom changes
            if (projection.radiusCache.size() > 30 || zoom != projection.cachedZoom) {
                projection.cachedZoom = zoom;
                projection.radiusCache.clear();
            }
            float screenRadius;
            if (!projection.radiusCache.containsKey(radiusKey)) {
                // Two points 100 pixels apart down the screen's left edge give the ground span of
                // 100 pixels.
                GeoPoint top = projection.fromScreen(0, 0);
                GeoPoint bottom = projection.fromScreen(0, 100);
                float distance;
                if (top != null && bottom != null) {
                    // great-circle distance covered by 100 screen pixels
                    double lng1 = GeoUnits.toDegrees(top.longitudeE6) * 0.01745329251994329;
                    double lat1 = GeoUnits.toDegrees(top.latitudeE6) * 0.01745329251994329;
                    double lng2 = GeoUnits.toDegrees(bottom.longitudeE6) * 0.01745329251994329;
                    double lat2 = GeoUnits.toDegrees(bottom.latitudeE6) * 0.01745329251994329;
                    double dx = Math.cos(lng1) * Math.cos(lat1) - Math.cos(lng2) * Math.cos(lat2);
                    double dy = Math.cos(lat1) * Math.sin(lng1) - Math.cos(lat2) * Math.sin(lng2);
                    double dz = Math.sin(lat1) - Math.sin(lat2);
                    distance = (float) (Math.asin(Math.sqrt(dz * dz + (dy * dy + dx * dx)) / 2.0) * 1.27420015798544E07);
                } else {
                    distance = 0.0f;
                }
                // A failed projection or a zero span gives radius 0 and caches nothing, so the
                // next draw measures again.
                if (distance <= 0.0f) {
                    screenRadius = 0.0f;
                } else {
                    // Pixels = radius / span × 100; e.g. radius 500 where 100 pixels span 2000
                    // gives 25 pixels.
                    projection.radiusCache.put(radiusKey, radiusKey / distance * 100.0f);
                    screenRadius = projection.radiusCache.get(radiusKey).floatValue();
                }
            } else {
                screenRadius = projection.radiusCache.get(radiusKey).floatValue();
            }
            LatLngPoint loc = this.location;
            // Degrees become truncated integer micro-degrees, e.g. 12.5 becomes 12500000.
            GeoPoint geoPoint = new GeoPoint((int) (loc.latitude * 1.0E6d), (int) (loc.longitude * 1.0E6d));
            Point screenPoint = new Point();
            ((MapDelegate) this.overlayHost).getProjection().toScreen(geoPoint, screenPoint);
            // One Paint serves both passes: the fill is drawn first and the outline over it.
            Paint paint = new Paint();
            paint.setColor(this.fillColor);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(screenPoint.x, screenPoint.y, screenRadius, paint);
            paint.setColor(this.strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth);
            canvas.drawCircle(screenPoint.x, screenPoint.y, screenRadius, paint);
        }
    }

    @Override
    public void destroy() {
        // Without a location, later draw calls draw nothing.
        this.location = null;
    }
}
