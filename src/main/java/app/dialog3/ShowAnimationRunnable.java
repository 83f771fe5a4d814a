/*
 * Plays an entry animation on the dialog's label: it rises 50dp into its laid-out position while
 * fading from invisible to fully opaque over 200 ms, slowing as it arrives. The dialog supplies
 * only the context for converting dp to pixels, and the binding supplies the view that moves.
 * HideAnimationRunnable runs the same motion in reverse.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import app.databinding.TextHolderBinding;

import com.welvefen.ddstudy.view.dialog.ActivationDialog;

public final class ShowAnimationRunnable implements Runnable {

    public final ActivationDialog dialog;
    public final TextHolderBinding binding;

    public ShowAnimationRunnable(ActivationDialog dialog, TextHolderBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void run() {
        Dialog dialog = this.dialog;
        TextHolderBinding textHolderBinding = binding;
        // Passing true makes both child animations use the interpolator and duration set on the
        // set below.
        AnimationSet animationSet = new AnimationSet(true);
        int ignored = app.permission.ui.DimensionHolder.initValue;
        Resources resources = dialog.getContext().getResources();
        // 50dp, truncated to whole pixels
        float offset = (int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics());
        // Starting at +offset puts the label below its place, then the Y delta moves it to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, offset, 0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200L);
        textHolderBinding.label.startAnimation(animationSet);
    }
}
