/*
 * Abstract binding for one article in a user's article list, holding the cover MaskImageView and
 * an ArticleItemViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityArticlesOfAnUser;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class ArticlesOfUserBinding3 extends ViewDataBinding {
    public final MaskImageView cover;

    /**
     * Protected so the concrete subclass that implements setArticle can store into it; getArticle
     * returns it as is, and it is null until then.
     */
    protected ActivityArticlesOfAnUser.ArticleItemViewModel mArticle;
    public ArticlesOfUserBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , MaskImageView cover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
    }

    public ActivityArticlesOfAnUser.ArticleItemViewModel getArticle() {
        return mArticle;
    }

    public abstract void setArticle(ActivityArticlesOfAnUser.ArticleItemViewModel article);

}
