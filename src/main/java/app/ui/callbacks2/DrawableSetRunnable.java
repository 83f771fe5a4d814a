/*
 * Ends an image item's load by passing the given drawable to the wrapped Glide target's
 * onLoadFailed. It first marks the item as no longer loading and releases the progress target's
 * model.
 */
package app.ui.callbacks2;

import android.graphics.drawable.Drawable;

import app.progress.target.ProgressTarget;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableSetRunnable implements Runnable {
  public final ImagePreviewActivity2.ImageItemViewModel itemViewModel;
  public final ImagePreviewActivity2.ImageProgressTarget itemViewHolder;
  /**
   * Handed to the Glide target as the error drawable.
   */
  public final Drawable drawable;

  public DrawableSetRunnable(ImagePreviewActivity2.ImageItemViewModel itemViewModel, ImagePreviewActivity2.ImageProgressTarget itemViewHolder, Drawable drawable) {
    super();
    this.itemViewModel = itemViewModel;
    this.itemViewHolder = itemViewHolder;
    this.drawable = drawable;
  }

  @Override
  public final void run() {
    ImagePreviewActivity2.ImageItemViewModel itemViewModel = this.itemViewModel;
    ProgressTarget progressTarget = this.itemViewHolder;
    Drawable drawable = this.drawable;
    Intrinsics.checkNotNullParameter(itemViewModel, "$itemViewModel");
    Intrinsics.checkNotNullParameter(progressTarget, "this$0");
    // Cleared before the target check, so the loading state ends even when no target will be told.
    itemViewModel.isLoading.setValue(Boolean.FALSE);
    progressTarget.releaseModel();
    com.bumptech.glide.request.target.Target target = progressTarget.target;
    // With no target set, the item still stops loading and the drawable is simply not shown.
    if (target != null) {
      target.onLoadFailed(drawable);
    }
  }
}
