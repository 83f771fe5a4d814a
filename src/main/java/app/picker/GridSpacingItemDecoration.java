package app.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads spacing evenly across grid columns so every cell keeps the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes every item occupies one span; mixed span sizes would misalign columns.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With edges, left+right per cell sums to spacing; e.g. spanCount 3, spacing 30,
            // column 1 gives left 20, right 20.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, outer columns get 0 on the outside; e.g. spanCount 3, spacing 30,
            // column 0 gives left 0, right 20.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only the first row gets top spacing; every row gets bottom spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }
    }
}
