/*
 * Draws a translucent dark layer over an image preview with a hole cut out for the crop window,
 * and while active lets a drag move that window. getRectF derives the window from the view size
 * plus the drag offsets, and both onDraw and outside callers read it there, so the drawn hole and
 * the reported crop always agree. onTouchEvent changes only the offsets and then asks for a
 * redraw.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the image preview outside the crop window: a centred square when isSquare is set,
 * a centred circle otherwise.
 */
public class MaskLayerOfPreview extends View {
    public boolean isSquare = false;
    /** While active, a drag moves the crop window; otherwise touches pass on to the image below. */
    public boolean active = false;
    /**
     * offsetX and offsetY move the window away from its centred position; lastX and lastY hold the
     * previous touch point.
     */
    private float offsetX, offsetY, lastX, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MaskLayerOfPreview(Context context) {
        this(context, null);
    }

    public MaskLayerOfPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 0x99 is 153 of 255, about 60% cover, so the image still shows through the
        // mask.
        paint.setColor(Color.argb(0x99, 0, 0, 0));
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** The crop window in this view's coordinates, or null before the view is laid out. */
    public RectF getRectF() {
        float w = getWidth(), h = getHeight(), side = Math.min(w, h);
        if (side <= 0) return null;
        // Example: a 1080x1920 view gives side 1080, so before any drag the window starts at (0,
        // 420). After that offsetY can range over plus or minus 420, while offsetX stays 0.
        float left = (w - side) / 2 + offsetX, top = (h - side) / 2 + offsetY;
        return new RectF(left, top, left + side, top + side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float w = getWidth(), h = getHeight(), side = Math.min(w, h);
            // The window stays inside the view.
            offsetX = Math.max(-(w - side) / 2, Math.min((w - side) / 2, offsetX + event.getX() - lastX));
            offsetY = Math.max(-(h - side) / 2, Math.min((h - side) / 2, offsetY + event.getY() - lastY));
            invalidate();
        }
        // The last point is updated on every event, including the down, so the first move is
        // measured from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF window = getRectF();
        if (window == null) return;
        path.reset();
        // EVEN_ODD makes the inner shape a hole: points inside both the full rectangle and the
        // window are covered twice and so are left unfilled.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (isSquare) path.addRect(window, Path.Direction.CW);
        else path.addCircle(window.centerX(), window.centerY(), window.width() / 2, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
