/*
 * Item decoration for horizontal lists that reserves dividerWidth pixels to the right of every
 * item but the last and draws a vertical line in that gap. getItemOffsets makes room per view
 * using adapter positions; onDraw then walks the attached child views and strokes one line per
 * gap, spanning the list's height inside its top and bottom padding.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColumnDividerDecoration extends RecyclerView.ItemDecoration {

    public int dividerWidth;
    public Paint paint;

    /**
     * The paint's stroke width equals dividerWidth, so each line centred in a gap fills it.
     */
    public ColumnDividerDecoration(int dividerColor, int dividerWidth) {
        paint = new Paint();
        this.dividerWidth = dividerWidth;
        paint.setColor(dividerColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(dividerWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter no offsets are set.
        if (adapter != null) {
            int childCount = adapter.getItemCount();
            int itemPosition = parent.getChildAdapterPosition(view);

            // Example: with 5 items, positions 0-3 get a right gap and position 4 none; a view
            // with no adapter position reports -1 and also gets a gap.
            if (itemPosition < childCount - 1) {
                outRect.set(0, 0, dividerWidth, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // 分割线的高度
        int dividerTop = parent.getPaddingTop();
        int dividerBottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();

        // Stops one short of childCount, so no line follows the last attached child, which is the
        // last visible view and not necessarily the adapter's last item.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            float dividerLeft = child.getRight() + lp.rightMargin;//循环获取每个item的长度，画分割线
            // Centre of the gap: child right 300, margin 0, width 4 gives x = 302.
            float dividerRight = dividerLeft + (float) dividerWidth / 2;
            canvas.drawLine(dividerRight, dividerTop, dividerRight, dividerBottom, paint);
        }
    }
}
