/*
 * Places the cursor of the mention input at the length of the given text plus the stored offset.
 */
package app.ui.callbacks2;

import android.text.SpannableStringBuilder;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleSelectionRunnable implements Runnable {
    public final ActivityArticleDetail activity;
    public final int position;
    public final SpannableStringBuilder text;

    public ArticleSelectionRunnable(ActivityArticleDetail activityArticleDetail, int position, SpannableStringBuilder spannableStringBuilder) {
        this.activity = activityArticleDetail;
        this.position = position;
        this.text = spannableStringBuilder;
    }

    @Override
    public final void run() {
        ActivityArticleDetail activityArticleDetail = this.activity;
        int position = this.position;
        SpannableStringBuilder spannableStringBuilder = this.text;
        // For example, with 12 characters in the text and position 3, the cursor goes to index 15.
        // If the sum exceeds the input's length, setSelection throws IndexOutOfBoundsException.
        activityArticleDetail.inputBinding.mentionInput.setSelection(spannableStringBuilder.length() + position);
    }
}
