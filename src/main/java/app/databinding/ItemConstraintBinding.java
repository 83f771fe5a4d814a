/*
 * Abstract data-binding base for one share-dialog entry: a constraint-layout root and an icon
 * image. The ShareItem is stored by the subclass's setViewModel and read back through
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ShareDialogViewModel;

public abstract class ItemConstraintBinding extends ViewDataBinding {
    public final ImageView imageIcon;
    public final ConstraintLayout layoutRoot;
    protected ShareDialogViewModel.ShareItem viewModel;

    public ShareDialogViewModel.ShareItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ShareDialogViewModel.ShareItem shareItem);

    /**
     * The root layout is passed before the icon.
     */
    public ItemConstraintBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView) {
        super(obj, view, i);
        this.layoutRoot = constraintLayout;
        this.imageIcon = imageView;
    }
}
