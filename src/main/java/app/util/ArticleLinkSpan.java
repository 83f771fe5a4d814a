/*
 * Turns a span of styled text into a link that opens the article detail activity, passing the
 * span's article id as the "id" extra; nothing starts unless the owning handler has an activity,
 * and the link is drawn without an underline.
 */
package app.util;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import java.util.Objects;

public class ArticleLinkSpan extends ClickableSpan {
    public final CustomTagHandler owner;
    public final CustomTagHandler.ArticlesSpan article;

    public ArticleLinkSpan(CustomTagHandler welvefenTagHandler, CustomTagHandler.ArticlesSpan articlesSpan) {
        this.owner = welvefenTagHandler;
        this.article = articlesSpan;
    }

    @Override
    public void onClick(View view) {
        CustomTagHandler welvefenTagHandler = this.owner;
        if (welvefenTagHandler.activity != null) {
            // Request code is the length of the activity's canonical class name, or 200 when the
            // class has none, as for anonymous or local classes.
            int n = welvefenTagHandler.activity.getClass().getCanonicalName() != null ? this.owner.activity.getClass().getCanonicalName().length() : 200;
            this.owner.activity.startActivityForResult(new Intent(this.owner.activity.getApplicationContext(), ActivityArticleDetail.class).putExtra("id", this.article.articleId), n);
            return;
        }
        Objects.requireNonNull(welvefenTagHandler);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
