/*
 * Item decoration for vertical lists that reserves dividerHeight pixels below every item but the
 * last and draws a horizontal line in that gap. getItemOffsets makes room per view using adapter
 * positions; onDraw then walks the attached child views and strokes one line per gap, spanning the
 * list's width inside its left and right padding.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowDividerDecoration extends RecyclerView.ItemDecoration {

    public int dividerHeight;
    public Paint paint;

    /**
     * The paint's stroke width equals dividerHeight, so each line centred in a gap fills it.
     */
    public RowDividerDecoration(int dividerColor, int dividerHeight) {
        paint = new Paint();
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(dividerHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter no offsets are set.
        if (adapter != null) {
            int childCount = adapter.getItemCount();
            int itemPosition = parent.getChildAdapterPosition(view);

            // Example: with 5 items, positions 0-3 get a bottom gap and position 4 none; a view
            // with no adapter position reports -1 and also gets a gap.
            if (itemPosition < childCount - 1) {
                outRect.set(0, 0, 0, dividerHeight);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // 分割线的宽度
        int dividerTop = parent.getPaddingLeft();
        int dividerBottom = parent.getMeasuredWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        // Stops one short of childCount, so no line follows the last attached child.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            float dividerLeft = child.getBottom() + lp.bottomMargin;//循环获取每个item的高度，画分割线
            // This is the y of the gap's centre: child bottom 200, margin 0, height 2 gives 201.
            float dividerRight = dividerLeft + (float) dividerHeight / 2;
            canvas.drawLine(dividerTop, dividerRight, dividerBottom, dividerRight, paint);
        }
    }
}
