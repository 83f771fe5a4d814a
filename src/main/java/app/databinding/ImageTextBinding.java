/*
 * Abstract binding for a selection row with an icon, title, subtitle and status texts and a
 * divider, all set once by a subclass constructor. The single-selection dialog model sits in a
 * public field with no accessors, so code that fills the row assigns it directly; until then it is
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.SingleSelectionDialogViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    public SingleSelectionDialogViewModel viewModel;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText, TextView subtitleText, TextView statusText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.divider = divider;
    }

}
