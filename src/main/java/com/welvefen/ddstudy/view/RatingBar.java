/*
 * Draws five stars as ten-point paths and turns a touch's x into a whole-star rating. setStar
 * clamps any value to 0–5 and redraws, and both touch and callers go through it. The listener
 * hears only about ratings that come from touch and differ from the current one. onMeasure asks
 * for 28dp per star by 24dp, scaled by display density.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5; while clickable, a touch on the n-th star sets the
 * rating to n and tells the listener.
 */
public class RatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public float getStar() {
        return rating;
    }

    public void setStar(float rating) {
        // Examples: -1 becomes 0 and 7.5 becomes 5. Fractions are kept here, although onDraw
        // rounds them to whole filled stars.
        this.rating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Example: in a 280px view each cell is 56px, and x=60 gives ceil(1.07)=2. An x of 0
            // gives 0, which the next line lifts to 1, so touch can never set a zero rating.
            float stars = (float) Math.ceil(event.getX() / (getWidth() / (float) STARS));
            stars = Math.max(1f, Math.min(STARS, stars));
            // Comparing first keeps a drag within one star from firing the listener on every move.
            if (stars != rating) {
                setStar(stars);
                if (listener != null) listener.onRatingChanged(stars);
            }
        }
        // Every event is claimed while the view is clickable and enabled, so the view keeps the
        // whole gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (STARS * 28 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star spans 90% of the smaller of its cell width and the view height, leaving a gap
        // between stars.
        float cell = getWidth() / (float) STARS, size = Math.min(cell, getHeight()) * 0.9f;
        for (int i = 0; i < STARS; i++) {
            // Math.round fills four stars for a rating of 3.5 and three for 3.4.
            paint.setColor(i < Math.round(rating) ? Color.rgb(0xFF, 0xB4, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
            float cx = cell * i + cell / 2f, cy = getHeight() / 2f, outer = size / 2f, inner = outer * 0.4f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Points start straight up at 90 degrees and step 36 degrees, alternating outer
                // and inner radius, which traces a five-pointed star. y is subtracted because
                // screen y grows downward.
                double angle = Math.PI / 2 + p * Math.PI / 5;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle)), y = cy - (float) (r * Math.sin(angle));
                if (p == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
            canvas.drawPath(star, paint);
        }
    }
}
