/*
 * A pill-shaped control whose only state, opened, is read by onDraw to pick the track colour and
 * the knob's side. Touch handling acts only when the finger lifts. Besides the tap without a
 * listener, setOpened and toggleSwitch are the only writers, and each redraws.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch. A tap asks the listener: onOpen when it is off, onClose when it is on; the
 * listener then sets the state with toggleSwitch or setOpened, and no click listener runs besides it (one tap, one
 * change). Without a listener a tap toggles it and clicks.
 */
public class SwitchView extends View {
    public interface OnStateChangedListener {
        void onOpen(View view);

        void onClose(View view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // This sets the state without telling the listener, so the listener can call it from
        // onOpen or onClose without looping back.
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean open) {
        setOpened(open);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false, so its touches go to the parent.
        if (!isEnabled()) return false;
        // Acting only on up means a cancelled gesture never changes the state. Down and move are
        // still claimed so that the up reaches this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener == null) setOpened(!opened);
            else if (opened) listener.onClose(this);
            else listener.onOpen(this);
            // performClick runs only when there is no listener, so registered click listeners see
            // a tap only in that case.
            if (listener == null) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // Passes straight through to View; the touch handling above calls it directly.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track's ends are semicircles and the knob's centre sits r
        // in from either end.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.rgb(0x3A, 0x9E, 0xFB) : Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2dp less than r, leaving a 2dp ring of track colour around it; at the
        // 30dp default height the knob radius is 13dp.
        canvas.drawCircle(opened ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
