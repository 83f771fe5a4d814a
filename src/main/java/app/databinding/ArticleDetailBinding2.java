/*
 * Abstract view binding for an article detail layout. It holds final references to a cover image,
 * author and comment containers, and title and body text views, which a subclass constructor
 * passes in once, plus the current action-item view model. getViewModel reads the model; storing
 * it and refreshing the views is left to the concrete subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail.ArticleActionItemViewModel;

public abstract class ArticleDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout authorLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    /**
     * Starts as null; getViewModel returns whatever a subclass last stored here.
     */
    protected ArticleActionItemViewModel mViewModel;

    public ArticleDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, LinearLayout authorLayout, LinearLayout commentLayout, TextView titleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.authorLayout = authorLayout;
        this.commentLayout = commentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public ArticleActionItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ArticleActionItemViewModel mViewModel);
}
