/*
 * Lays out the custom-expression grid by setting four pixel margins on each expression item from
 * startIndex to the end of the list, treating the items as rows of five. Sizes are converted from
 * dp with the view model's display metrics, and nothing happens when startIndex is at or past the
 * list size.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import com.welvefen.ddstudy.android.activity.ActivityManageCustomExpressions;

import java.util.Arrays;

public final class CustomExpressionLayoutTask implements Runnable {
    public final int startIndex;
    public final ActivityManageCustomExpressions.ExpressionViewModel viewModel;

    public CustomExpressionLayoutTask(int startIndex, ActivityManageCustomExpressions.ExpressionViewModel viewModel) {
        this.startIndex = startIndex;
        this.viewModel = viewModel;
    }

    public final void run() {
        int index = this.startIndex;
        ActivityManageCustomExpressions.ExpressionViewModel viewModel = this.viewModel;
        int size = viewModel.expressionItems.size();
        if (index < size) {
            while (true) {
                int nextIndex = index + 1;
                int initValue = app.permission.ui.DimensionHolder.initValue;
                Resources resources = viewModel.getResources();
                // Unit 1 is dp: 10 dp spacing, a 16 dp top margin for the first row and a 2 dp
                // step per column.
                int spacing = (int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics());
                Resources resources2 = viewModel.getResources();
                int firstRowTop = (int) TypedValue.applyDimension(1, 16.0f, resources2.getDisplayMetrics());
                Resources resources3 = viewModel.getResources();
                int step = (int) TypedValue.applyDimension(1, 2.0f, resources3.getDisplayMetrics());
                // Each column of five shifts the first margin by one step.
                int offset = spacing - ((index % 5) * step);
                // Only the first row, indices 0 to 4, keeps the top margin.
                if (index / 5 != 0) {
                    firstRowTop = 0;
                }
                // At density 2, index 7 gives offset 20 - 2*4 = 12 and top 0, so the values are
                // 12, 0, 0, 20.
                int[] margins = kotlin.collections.ArraysKt.toIntArray(new Integer[]{offset, firstRowTop, 0, spacing});
                viewModel.expressionItems.get(index).setMargins(Arrays.copyOf(margins, margins.length));
                if (nextIndex < size) {
                    index = nextIndex;
                } else {
                    return;
                }
            }
        }
    }
}
