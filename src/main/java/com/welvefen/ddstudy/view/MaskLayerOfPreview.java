package com.welvefen.ddstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the image preview outside the crop window: a centred square when isSquare is set,
 * a centred circle otherwise.
 */
public class MaskLayerOfPreview extends View {
    public boolean isSquare = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MaskLayerOfPreview(Context context) {
        this(context, null);
    }

    public MaskLayerOfPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x99, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), side = Math.min(w, h);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, w, h, Path.Direction.CW);
        if (isSquare) path.addRect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2, Path.Direction.CW);
        else path.addCircle(w / 2, h / 2, side / 2, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
