/*
 * Observer of a Boolean that shows or hides the more list dialog of the image preview screen,
 * filling the list on first show and forwarding each value to showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.gallery.SingleTextAdapter2;

import kotlin.jvm.internal.Intrinsics;

public final class ListDialogObserver implements Observer {
    public final ImagePreviewActivity2 f$0;

    public ListDialogObserver(ImagePreviewActivity2 imagePreviewActivity2) {
        this.f$0 = imagePreviewActivity2;
    }

    public final void onChanged(Object obj) {
        ImagePreviewActivity2 imagePreviewActivity2 = this.f$0;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(imagePreviewActivity2, "this$0");
        // An adapter already set means setup is done, so later true values skip it; false never
        // builds the list.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && imagePreviewActivity2.getDialogMoreBinding().list.getAdapter() == null) {
            // Item animation is turned off before the adapter is attached.
            imagePreviewActivity2.getDialogMoreBinding().list.setItemAnimator(null);
            imagePreviewActivity2.getDialogMoreBinding().list.setAdapter(new SingleTextAdapter2<>(imagePreviewActivity2, ((ImagePreviewActivity2.ImagePreviewViewModel) imagePreviewActivity2.getViewModel()).getMoreDialog().items));
        }
        ((ImagePreviewActivity2.ImagePreviewViewModel) imagePreviewActivity2.getViewModel()).getMoreDialog().showDialog.setValue(bool);
    }
}
