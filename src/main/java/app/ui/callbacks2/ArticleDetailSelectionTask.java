/*
 * Moves the cursor of the article detail's mention input to the end of the given text when run.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleDetailSelectionTask implements Runnable {
    public final ActivityArticleDetail activity;
    public final CharSequence text;
    /**
     * The position comes from the stored text, not from the field's current text, so the two must
     * match or setSelection will be out of range.
     */
    @Override
    public final void run() {activity.inputBinding.mentionInput.setSelection(text.length());
    }
    public ArticleDetailSelectionTask(ActivityArticleDetail activity, CharSequence charSequence) {
                this.activity = activity;
        this.text = charSequence;
    }
}
