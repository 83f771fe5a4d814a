package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityStrategyDetails;

/**
 * Abstract binding for one strategy article item, with the root layout and dispatcher and play
 * images.
 */
public abstract class StrategyDetailsBinding3 extends ViewDataBinding {
    protected ActivityStrategyDetails.ArticleItemViewModel mData;
    public final ImageView imgDispatcher;
    public final ImageView imgPlay;
    public final RelativeLayout layoutRoot;

    public StrategyDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imgDispatcher, ImageView imgPlay, RelativeLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDispatcher = imgDispatcher;
        this.imgPlay = imgPlay;
        this.layoutRoot = layoutRoot;
    }

    public ActivityStrategyDetails.ArticleItemViewModel getData() {
        return mData;
    }

    /**
     * Subclasses store the article model and schedule a rebind.
     */
    public abstract void setData(ActivityStrategyDetails.ArticleItemViewModel data);
}
