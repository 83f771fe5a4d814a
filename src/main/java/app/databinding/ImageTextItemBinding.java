/*
 * Holder for an image-and-text row that keeps the avatar, name and divider views. Its viewModel
 * slot is typed as AppUpdateDialogViewModel and is left null by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.AppUpdateDialogViewModel;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    public final ImageView avatarView;
    public final TextView nameView;
    public final View dividerView;

    public  AppUpdateDialogViewModel viewModel;


    /**
     * Arguments are positional: nameView follows btnClose and both are TextViews, so call order
     * decides which view becomes nameView.
     */
    public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, TextView btnClose, TextView nameView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView = avatarView;
        this.nameView = nameView;
        this.dividerView = dividerView;
    }
}
