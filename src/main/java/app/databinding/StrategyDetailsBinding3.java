/*
 * Abstract binding for an article item on the strategy details screen that keeps two image views
 * and the article container, and holds the item view model behind getData and setData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityStrategyDetails;

public abstract class StrategyDetailsBinding3 extends ViewDataBinding {
    /**
     * Protected so a concrete setData can store it; getData returns it, and it is null until set.
     */
    protected ActivityStrategyDetails.ArticleItemViewModel viewModel;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final RelativeLayout relativeLayoutArticle;

    /**
     * The two ImageView arguments share a type, so their order decides which one becomes
     * imageView.
     */
    public StrategyDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imageView, ImageView imageView2, RelativeLayout relativeLayoutArticle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.relativeLayoutArticle = relativeLayoutArticle;
    }

    public ActivityStrategyDetails.ArticleItemViewModel getData() {
        return viewModel;
    }

    public abstract void setData(ActivityStrategyDetails.ArticleItemViewModel data);
}
