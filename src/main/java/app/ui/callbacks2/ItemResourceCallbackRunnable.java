/*
 * Delivers a loaded GIF to the wrapped image target when run. It first turns off the item's
 * loading flag, then releases the progress target's model, and finally passes the resource and
 * transition to the target if one is set. Because of this order, the loading state is cleared even
 * when no target is attached.
 */
package app.ui.callbacks2;

import app.progress.target.ProgressTarget;
import kotlin.jvm.internal.Intrinsics;

public final class ItemResourceCallbackRunnable implements Runnable {
    public final ImagePreviewActivity2.ImageItemViewModel itemViewModel;
    /**
     * Stored as an ImageItemCallback but used through its ProgressTarget type, which supplies
     * releaseModel and target.
     */
    public final ImagePreviewActivity2.ImageItemCallback owner;
    public final com.bumptech.glide.load.resource.gif.GifDrawable resource;
    public final com.bumptech.glide.request.transition.Transition model;

    public ItemResourceCallbackRunnable(ImagePreviewActivity2.ImageItemViewModel imageItemViewModel, ImagePreviewActivity2.ImageItemCallback loadingTarget, com.bumptech.glide.load.resource.gif.GifDrawable loadedResource, com.bumptech.glide.request.transition.Transition transitionModel) {
        this.itemViewModel = imageItemViewModel;
        this.owner = loadingTarget;
        this.resource = loadedResource;
        this.model = transitionModel;
    }

    @Override
    public final void run() {
        ImagePreviewActivity2.ImageItemViewModel imageItemViewModel = this.itemViewModel;
        ProgressTarget progressTarget = this.owner;
        com.bumptech.glide.load.resource.gif.GifDrawable loadedResource = this.resource;
        com.bumptech.glide.request.transition.Transition transitionModel = this.model;
        Intrinsics.checkNotNullParameter(imageItemViewModel, "$itemViewModel");
        Intrinsics.checkNotNullParameter(progressTarget, "this$0");
        Intrinsics.checkNotNullParameter(loadedResource, "$resource");
        imageItemViewModel.isLoading.setValue(Boolean.FALSE);
        progressTarget.releaseModel();
        com.bumptech.glide.request.target.Target currentTarget = progressTarget.target;
        if (currentTarget != null) {
            // A null transitionModel is passed on as is; only the item view model, the progress
            // target and the resource are null-checked above.
            currentTarget.onResourceReady(loadedResource, transitionModel);
        }
    }
}
