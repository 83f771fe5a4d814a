/*
 * Keeps the wheel's position as one float, totalScrollY, counted in pixels from initPosition, so
 * the row k item heights away shows adapter item initPosition + k (wrapped when looping). Drags
 * change it directly on the UI thread. When a gesture ends, smoothScroll runs a task every 10 ms
 * on a one-thread executor that moves it to the nearest multiple of the item height and posts
 * messages to the WheelHandler. updateSelected then turns the rest position into selectedItem. The
 * fields that both threads touch are volatile.
 */
package com.welvefen.ddstudy.view.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ui.wheel.adapter.WheelAdapter;
import app.ui.wheel.gesture.OnItemSelectedListener;
import app.ui.wheel.gesture.WheelGestureListener;
import app.ui.wheel.label.LabelProvider;
import app.ui.wheel.scroll.WheelHandler;

/**
 * A vertical picker wheel: the adapter's items scroll past a centre band between two divider
 * lines; the item in the band is the current one. A drag moves it, a fling runs FlingScrollTask,
 * and every stop settles on the nearest item and reports it to onItemSelectedListener.
 */
public class WheelView extends View {
    /** smoothScroll actions: after a tap or drag, after a fling. */
    public static final int ACTION_DAGGLE = 1, ACTION_FLING = 2;

    public OnItemSelectedListener onItemSelectedListener;
    /**
     * A single worker runs the settle task; scrollFuture keeps its handle so a touch, a new
     * settle, setCurrentItem or detaching can stop it through cancelFuture.
     */
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /**
     * Volatile because the settle task clears it on the executor thread while the UI thread reads
     * and replaces it.
     */
    public volatile ScheduledFuture<?> scrollFuture;
    /**
     * When true, positionAt wraps indices past either end; when false, drags are clamped to the
     * first and last item and rows outside the adapter are skipped in onDraw.
     */
    public boolean loop = true;

    private final WheelHandler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private WheelAdapter<?> adapter;
    private int itemsVisible = 7;
    private int initPosition = 0;
    /**
     * Written by updateSelected on the executor thread and read through getCurrentItem on the UI
     * thread.
     */
    private volatile int selectedItem = 0;
    /**
     * Changed by drags on the UI thread and by the settle task on the executor thread; it is an
     * exact multiple of getItemHeight once a settle ends.
     */
    private volatile float totalScrollY = 0;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        // The scroll thread ends after a second idle, so a wheel that is dropped leaves no thread behind.
        executor.setKeepAliveTime(1, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(Color.rgb(0xA8, 0xA8, 0xA8));
        centerPaint.setColor(Color.rgb(0x2A, 0x2A, 0x2A));
        dividerPaint.setColor(Color.rgb(0xD5, 0xD5, 0xD5));
        setTextSize(16f);
    }

    /**
     * Callers of getHandler get the same WheelHandler that the settle task sends its messages to.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        // With no items, min(initPosition, -1) is -1 and the max brings it back to 0.
        initPosition = Math.max(0, Math.min(initPosition, getItemsCount() - 1));
        selectedItem = initPosition;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        // Clamped the same way: index 12 on 10 items gives 9, and -3 gives 0. A running settle is
        // cancelled first so it cannot move the wheel off the new item.
        initPosition = Math.max(0, Math.min(index, Math.max(0, getItemsCount() - 1)));
        selectedItem = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    public void setItemsVisible(int count) {
        // Even counts go up by one, so 4 gives 5; anything below 3, such as 1, gives 3. The centre
        // row then has equal rows above and below.
        itemsVisible = Math.max(3, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    public void setTextSize(float sp) {
        // Row height is twice this pixel size, so 16 sp at a scaledDensity of 2 gives 32 px text
        // and 64 px rows; that is why the size change asks for a new layout.
        float px = sp * getResources().getDisplayMetrics().scaledDensity;
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public float getItemHeight() {
        return centerPaint.getTextSize() * 2f;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public void cancelFuture() {
        if (scrollFuture != null && !scrollFuture.isCancelled()) {
            scrollFuture.cancel(true);
            scrollFuture = null;
        }
    }

    /**
     * Settles the wheel on the nearest item in small steps, then reports the selection.
     */
    public void smoothScroll(int action) {
        cancelFuture();
        final float itemHeight = getItemHeight();
        // This is the positive remainder of the scroll by the row height, also for negative
        // scrolls: with 64 px rows, -70 gives -6 + 64 = 58.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Past half a row the wheel moves on to the next boundary, otherwise back: 58 gives +6 and
        // ends at -64, while 20 gives -20 and ends at 0.
        final float target = offset > itemHeight / 2 ? itemHeight - offset : -offset;
        scrollFuture = executor.scheduleWithFixedDelay(new Runnable() {
            float remaining = target;

            @Override
            public void run() {
                // Each tick covers a tenth of what is left, but at least one pixel: a 28 px target
                // moves 2.8, then 2.52, and once under 10 px remain it moves 1 px per tick. A
                // target of 0 settles on the first tick.
                float step = Math.abs(remaining) <= 1 ? remaining : remaining * 0.1f;
                if (Math.abs(step) < 1 && remaining != 0) step = Math.signum(remaining);
                totalScrollY += step;
                remaining -= step;
                // Under half a pixel left, the position is rounded to an exact row so float steps
                // leave no drift. The selection is then updated, the task cancels itself, and
                // message 3000 follows the per-tick 1000.
                if (Math.abs(remaining) < 0.5f) {
                    totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
                    updateSelected();
                    cancelFuture();
                    handler.sendEmptyMessage(1000);
                    handler.sendEmptyMessage(3000);
                } else {
                    handler.sendEmptyMessage(1000);
                }
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Turns a row offset into an adapter index, or -1 with no items. Looping with 5 items,
     * initPosition 1 and offset -3 gives ((-2 % 5) + 5) % 5 = 3; without looping, the result can
     * fall outside the adapter.
     */
    private int positionAt(int change) {
        int count = getItemsCount();
        if (count == 0) return -1;
        int p = initPosition + change;
        if (loop) return ((p % count) + count) % count;
        return p;
    }

    private void updateSelected() {
        int count = getItemsCount();
        if (count == 0) return;
        int p = positionAt(Math.round(totalScrollY / getItemHeight()));
        // Clamping keeps an unlooped position on a real item.
        selectedItem = Math.max(0, Math.min(count - 1, p));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for one row per visible item, so 7 rows of 64 px ask for 448 px, which resolveSize
        // may cut to the parent's limit.
        int height = (int) (getItemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float itemHeight = getItemHeight(), centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f, bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        if (count == 0) return;
        // change is the number of whole rows scrolled (floor, so -10 px is row -1) and shift is
        // the part-row in [0, itemHeight): 100 px with 64 px rows gives 1 and 36.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - change * itemHeight;
        // One extra row on each side, so rows sliding in at the edges are drawn.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int p = positionAt(change + i);
            if (p < 0 || p >= count) continue;
            float y = centerY + i * itemHeight - shift;
            // With shift 36, row 1 sits 28 px below centre, inside half a row, so it gets the
            // centre paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outPaint;
            // Subtracting the mean of ascent (negative) and descent puts the text's vertical
            // middle on y.
            canvas.drawText(label(adapter.getItem(p)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    private static String label(Object item) {
        if (item == null) return "";
        if (item instanceof LabelProvider) return ((LabelProvider) item).getLabel();
        return item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector consumes an event, none of the drag handling below runs for it.
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and brings later items into the band.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    // The bounds put the first or last item in the band: 10 items, initPosition 3
                    // and 64 px rows give -192 to 384.
                    float min = -initPosition * getItemHeight();
                    float max = (getItemsCount() - 1 - initPosition) * getItemHeight();
                    totalScrollY = Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Any other action, up and cancel included, settles the wheel on the nearest item.
                smoothScroll(ACTION_DAGGLE);
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the settle task so it sends no messages after the view leaves the window.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
