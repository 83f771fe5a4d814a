/*
 * Holds an ImagePreviewActivity2 reference as a HolderListener and declares no methods of its own.
 */
package app.ui.callbacks2;

import app.dialog2.holder.HolderListener;

public final class ViewModelHolder implements HolderListener {
    public final ImagePreviewActivity2 model;

    public ViewModelHolder(ImagePreviewActivity2 imagePreviewActivity2) {
        this.model = imagePreviewActivity2;
    }
}
