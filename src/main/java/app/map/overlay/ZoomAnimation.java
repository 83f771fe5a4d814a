/*
 * Animates a zoom by scaling the map view's transform about a pivot, one frame at a time, then
 * settles the final zoom. start skips a repeated target, raises the view's flags and calls prepare
 * to fix the per-frame step. step applies one increment. stop, also reached through finish, clears
 * the flags, sets the zoom, notifies the listener and resets the scale to 1.
 */
package app.map.overlay;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.animation.Animation;

public class ZoomAnimation extends FrameAnimation {
    public boolean zoomIn;
    public float pivotX;
    public float pivotY;
    public float scaleStep;
    /**
     * Set only while start restarts a running animation, so stop returns at once during that time.
     */
    public boolean stopped = false;
    public float zoomLevel = -1.0f;
    public float targetScale;
    /**
     * Scale the current animation is heading to; a restart begins from it.
     */
    public float startScale;
    public boolean recenter = false;
    public MapDelegate mapHost;
    public Animation.AnimationListener listener;

    public ZoomAnimation(MapDelegate mapDelegate, Animation.AnimationListener animationListener, int requestedDuration) {
        // Requested durations under 160 become 160 for the superclass, and the stored duration is
        // then halved, e.g. 160 becomes 80.
        super(requestedDuration < 160 ? 160 : requestedDuration, 40);
        this.mapHost = mapDelegate;
        this.listener = animationListener;
        this.duration = this.duration / 2;
    }

    @Override
    public void step() {
        try {
            if (!(this.mapHost == null || this.mapHost.mapView == null)) {
                if (this.zoomIn) {
                    this.mapHost.mapView.transform.scale += this.scaleStep;
                } else {
                    this.mapHost.mapView.transform.scale -= this.scaleStep;
                }
                Matrix matrix = new Matrix();
                // Scaling about the pivot keeps the pivot's screen point fixed while the rest of
                // the map moves.
                matrix.setScale(this.mapHost.mapView.transform.scale, this.mapHost.mapView.transform.scale, this.pivotX, this.pivotY);
                this.mapHost.applyScale(this.mapHost.mapView.transform.scale);
                this.mapHost.applyMatrix(matrix);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void stop() {
        if (this.stopped) {
            return;
        }
        try {
            if (this.mapHost == null || this.mapHost.mapView == null) {
                return;
            }
            this.mapHost.mapView.state.animating = false;
            if (this.recenter) {
                Point point = new Point((int) this.pivotX, (int) this.pivotY);
                // The centre is moved to the pivot first, so setZoom is applied with the pivot as
                // the map centre.
                this.mapHost.mapView.transform.geoCenter = this.mapHost.mapView.transform.convert(this.mapHost.getProjection().fromScreen((int) this.pivotX, (int) this.pivotY));
                this.mapHost.mapView.transform.screenCenter = point;
                this.mapHost.mapView.viewport.refresh(false, false);
            }
            this.mapHost.zoomControl.setZoom(this.zoomLevel);
            this.listener.onAnimationEnd(null);
            if (this.recenter) {
                // After the listener runs, the centre returns to the middle of the screen.
                Point point2 = new Point(MapViewport.screenWidth / 2, MapViewport.screenHeight / 2);
                this.mapHost.mapView.transform.geoCenter = this.mapHost.mapView.transform.convert(this.mapHost.getProjection().fromScreen(MapViewport.screenWidth / 2, MapViewport.screenHeight / 2));
                this.mapHost.mapView.transform.screenCenter = point2;
                this.mapHost.mapView.viewport.refresh(false, false);
            }
            this.mapHost.mapView.transform.scale = 1.0f;
            ScaleHolder.scale = 1.0f;
            this.mapHost.mapView.state.renderEnabled = true;
            ZoomEndHandler.instance.handle();
        } catch (Exception e2) {
            SdkErrorLog.log(e2, "ZoomCtlAnim", "onStop");
        }
        // Reached after completion or a caught exception; the early returns above leave duration
        // as it was.
        this.duration = 160;
    }

    @Override
    public void finish() {
        stop();
    }

    public void start(float targetZoom, boolean zoomIn, float pivotX, float pivotY) {
        // zoomHistory holds the previous and new targets. The same target twice in a row does
        // nothing, though the history still shifts.
        this.mapHost.zoomHistory[0] = this.mapHost.zoomHistory[1];
        this.mapHost.zoomHistory[1] = targetZoom;
        if (this.mapHost.zoomHistory[0] == this.mapHost.zoomHistory[1]) {
            return;
        }
        this.mapHost.mapView.state.renderEnabled = this.mapHost.renderEnabled;
        // A running animation is cut short: stopped keeps stop quiet while endRunnable runs, and
        // the new one starts from startScale, where the old one was heading.
        if (this.running) {
            this.stopped = true;
            ZoomRestartHandler.instance.handle();
            this.running = false;
            this.endRunnable.run();
            prepare(this.startScale, zoomIn, pivotX, pivotY);
            this.mapHost.mapView.state.zoomPending = true;
            this.mapHost.mapView.state.animating = true;
            this.listener.onAnimationStart(null);
            startAnimation();
            this.stopped = false;
        } else {
            // A halved constructor duration under 160 is raised before the first run.
            if (this.duration < 160) {
                this.duration = 160;
            }
            prepare(this.mapHost.scaleRatio, zoomIn, pivotX, pivotY);
            this.mapHost.mapView.state.zoomPending = true;
            this.mapHost.mapView.state.animating = true;
            this.listener.onAnimationStart(null);
            startAnimation();
        }
    }

    public void prepare(float scale, boolean zoomIn, float pivotX, float pivotY) {
        this.zoomIn = zoomIn;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.targetScale = scale;
        this.mapHost.mapView.transform.scale = scale;
        if (zoomIn) {
            // Zoom in: step = interval × scale / duration. With scale 1, interval 40 and duration
            // 160 that is 0.25, so four steps reach 2.0, the doubled scale kept in startScale.
            this.scaleStep = this.interval * scale / ((float) this.duration);
            this.startScale = scale * 2.0f;
            return;
        }
        // Zoom out uses half that rate toward half the scale: 0.125 per step, taking 1.0 down to
        // 0.5.
        this.scaleStep = scale * 0.5f * this.interval / ((float) this.duration);
        this.startScale = scale * 0.5f;
    }
}
