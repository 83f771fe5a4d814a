/*
 * Draws a column of letters in equal slots and maps a touch's y to one slot, reporting it through
 * DialogListener's callbacks. choose holds the highlighted slot and is shared by touch handling
 * and onDraw; it is -1 whenever no touch is going on. setLetters replaces the list and redraws.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.DialogListener;

/**
 * The letter index beside a contact list. Touching it reports the letter under the finger with
 * its index and y position (onSizeChanged) and whether a touch is going on (onVisibilityChanged).
 */
public class QuickSideBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private DialogListener listener;
    private int choose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        // null becomes an empty list, so itemHeight and onDraw never see null. A given list is
        // stored as is, so later changes to it show at the next draw.
        this.letters = letters == null ? new ArrayList<String>() : letters;
        invalidate();
    }

    public List<String> getLetters() {
        return letters;
    }

    public void setOnQuickSideBarTouchListener(DialogListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // An empty list gives 0 instead of dividing by zero. onTouchEvent returns before it would
        // divide by that 0.
        return letters.isEmpty() ? 0 : getHeight() / (float) letters.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return false;
        // Example: 26 letters in a 520px view give 20px slots, so y=105 maps to index 5. A y above
        // the top or below the bottom is clamped on the next line to 0 or 25, so a drag past
        // either end keeps the first or last letter.
        int index = (int) (event.getY() / itemHeight());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener is told only when the slot changes, so moving within one letter
                // does not repeat the callback. The y passed is the slot's top edge.
                if (index != choose) {
                    choose = index;
                    if (listener != null) listener.onSizeChanged(letters.get(index), index, itemHeight() * index);
                    invalidate();
                }
                // Sent on every down and move, even when the slot did not change.
                if (listener != null) listener.onVisibilityChanged(true);
                return true;
            default:
                // Up, cancel and every other action clear the highlight and report that the touch
                // has ended.
                choose = -1;
                if (listener != null) listener.onVisibilityChanged(false);
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.rgb(0x3A, 0x9E, 0xFB) : Color.rgb(0x88, 0x8D, 0x8F));
            // Subtracting half of ascent plus descent centres the glyph's height on the middle of
            // the slot.
            canvas.drawText(letters.get(i), getWidth() / 2f, h * i + h / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }
}
