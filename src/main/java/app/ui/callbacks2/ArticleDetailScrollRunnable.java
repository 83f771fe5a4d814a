/*
 * Scrolls the article detail list so the item at the stored position sits 44 dp from the list's
 * start edge, converting dp to pixels with the current display metrics.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailScrollRunnable implements Runnable {
    public final ActivityArticleDetail activity;
    public final int position;

    @Override
    public final void run() {
        ActivityArticleDetail this$0 = this.activity;
        int i = this.position;
        LinearLayoutManager linearLayoutManager = this$0.layoutManager;
        Resources resources = this$0.getResources();
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at density 2.0 the offset is 88 px and at 1.5
        // it is 66 px; the int cast drops any fraction.
        linearLayoutManager.scrollToPositionWithOffset(i, (int) TypedValue.applyDimension(1, 44.0f, resources.getDisplayMetrics()));
    }

    public ArticleDetailScrollRunnable(ActivityArticleDetail this$0, int i) {
        this.activity = this$0;
        this.position = i;
    }
}
