/*
 * Abstract binding for a one-minute video article item that keeps a MaskImageView and a text view,
 * and holds the article view model behind getItem and setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityOneMinuteVideo;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class MaskVideoBinding extends ViewDataBinding {
    /**
     * Protected so a concrete setItem can store it; getItem returns it, and it is null until set.
     */
    protected ActivityOneMinuteVideo.ArticleItemViewModel viewModel;
    public final MaskImageView imageView;
    public final TextView textView;

    public MaskVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            MaskImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public ActivityOneMinuteVideo.ArticleItemViewModel getItem() {
        return viewModel;
    }

    public abstract void setItem(ActivityOneMinuteVideo.ArticleItemViewModel item);
}
