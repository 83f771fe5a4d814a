package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityOneMinuteVideo;
import com.welvefen.ddstudy.view.MaskImageView;

/**
 * Abstract binding for one video item, with a masked picture and a title.
 */
public abstract class MaskVideoBinding extends ViewDataBinding {
    protected ActivityOneMinuteVideo.ArticleItemViewModel mItem;
    public final MaskImageView maskImageViewVideoPicture;
    public final TextView txtVideoTitle;

    public MaskVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            MaskImageView maskImageViewVideoPicture, TextView txtVideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskImageViewVideoPicture = maskImageViewVideoPicture;
        this.txtVideoTitle = txtVideoTitle;
    }

    public ActivityOneMinuteVideo.ArticleItemViewModel getItem() {
        return mItem;
    }

    /**
     * Subclasses store the article item and schedule a rebind.
     */
    public abstract void setItem(ActivityOneMinuteVideo.ArticleItemViewModel item);
}
