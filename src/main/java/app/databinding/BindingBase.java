/*
 * Keeps the view model of an immersive screen for its concrete subclass, which draws the three
 * images from it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.base.ImmersiveActivity;

/**
 * Binding of immersive_design_activity, the root that immersive screens inflate their page into:
 * an icon image and two mask images, all driven by the screen's ImmersiveViewModel.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView maskView;
    public final ImageView imageViewMask2;

    /**
     * Null until setViewModel runs; the getter just returns this field.
     */
    protected ImmersiveActivity.ImmersiveViewModel viewModel;

    protected BindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                          ImageView maskView, ImageView imageViewMask2) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.maskView = maskView;
        this.imageViewMask2 = imageViewMask2;
    }

    public ImmersiveActivity.ImmersiveViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model and schedule the images to rebind.
     */
    public abstract void setViewModel(ImmersiveActivity.ImmersiveViewModel viewModel);
}
