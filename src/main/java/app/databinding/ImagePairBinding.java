/*
 * Abstract binding for a layout with a left and a right image view, both fixed at construction,
 * plus a public image view model field that has no accessors and starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.BaseImageViewModel;

public abstract class ImagePairBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    public BaseImageViewModel mViewModel;

    public ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
