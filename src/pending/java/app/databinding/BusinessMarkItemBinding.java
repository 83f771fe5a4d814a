package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Tag-item binding; the overlay layout lies above the image and text.
 */
public abstract class BusinessMarkItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RelativeLayout overlay;
    public final TextView textView;

    public  com.welvefen.ddstudy.android.activity.ActivityBusinessMarks.TagItem mViewModel;


    /**
     * All three views passed in are kept as fields.
     */
    public BusinessMarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout overlay, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.overlay = overlay;
        this.textView = textView;
    }
}
