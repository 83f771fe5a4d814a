/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/** A picture message's thumbnail: the image, a mask drawn over it and an optional border. */
public class MsgThumbImageView extends AppCompatImageView {
    protected Drawable mask;
    protected Drawable border;
    protected int mBorderWidth;
    protected int mBorderColor;
    protected boolean mBorderOverlay;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlendDrawable(int res) {
        mask = res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
    }

    public void setBorderDrawable(int res) {
        border = res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
    }

    public void setmBorderWidth(int width) {
        mBorderWidth = width;
    }

    public void setmBorderColor(int color) {
        mBorderColor = color;
    }

    public void setmBorderOverlay(boolean overlay) {
        mBorderOverlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        if (mask != null) {
            mask.setBounds(bounds);
            mask.draw(canvas);
        }
        if (border != null) {
            border.setBounds(bounds);
            border.draw(canvas);
        }
        if (mBorderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(mBorderWidth);
            borderPaint.setColor(mBorderColor);
            float inset = mBorderOverlay ? mBorderWidth / 2f : 0;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }
}
