/*
 * Delivers a loaded full-size drawable to a preview page on the UI thread, ending the page's
 * loading state first.
 */
package app.ui.callbacks2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Hands a page's loaded full-size drawable to the page's target on the UI thread, once the load
 * is over (ItemResourceCallbackRunnable does the same for an animated image).
 */
public final class ImageLoadRunnable implements Runnable {
    public final ImagePreviewActivity2.ImageItemViewModel itemViewModel;
    public final ImagePreviewActivity2.ImageItemHolder owner;
    public final Drawable resource;
    /**
     * Raw Transition as Glide provided it, passed on to the target unchanged.
     */
    public final Transition transition;

    public ImageLoadRunnable(ImagePreviewActivity2.ImageItemViewModel itemViewModel, ImagePreviewActivity2.ImageItemHolder owner,
                             Drawable resource, Transition transition) {
        this.itemViewModel = itemViewModel;
        this.owner = owner;
        this.resource = resource;
        this.transition = transition;
    }

    @Override
    public void run() {
        // isLoading is cleared before the handover, so the loading state ends even when no target
        // is set.
        itemViewModel.isLoading.setValue(Boolean.FALSE);
        owner.releaseModel();
        Target<Drawable> target = owner.target;
        // The holder's target may be null, in which case the drawable is dropped and nothing is
        // shown.
        if (target != null) target.onResourceReady(resource, transition);
    }
}
