/*
 * Abstract binding holding final view references for one article row and a protected item view
 * model; getArticle returns that model while setArticle is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySendingArticles;

/**
 * Binding for one mArticle row: an image, a title and a divider.
 */
public abstract class SendingArticlesBinding2 extends ViewDataBinding {

    public final ImageView articleImage;

    public final TextView titleText;

    public final View divider;

    /**
     * Null unless a subclass assigns it, since this class never writes it.
     */
    protected ActivitySendingArticles.ArticleItemViewModel mArticle;

    /**
     * The three view arguments go straight into the final fields once the superclass is set up.
     */
    public SendingArticlesBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView articleImage, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleImage = articleImage;
        this.titleText = titleText;
        this.divider = divider;
    }

    public ActivitySendingArticles.ArticleItemViewModel getArticle() {
        return mArticle;
    }

    public abstract void setArticle(ActivitySendingArticles.ArticleItemViewModel mArticle);

}
