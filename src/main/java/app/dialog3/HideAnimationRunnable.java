/*
 * Plays an exit animation on the dialog's label: it slides up by 50dp while fading from fully
 * opaque to invisible over 200 ms, speeding up as it goes. The dialog supplies only the context
 * for converting dp to pixels, and the binding supplies the view that moves. ShowAnimationRunnable
 * runs the same motion in reverse.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.databinding.TextHolderBinding;

import com.welvefen.ddstudy.view.dialog.ActivationDialog;

public final class HideAnimationRunnable implements Runnable {

    public final ActivationDialog dialog;
    public final TextHolderBinding binding;

    public HideAnimationRunnable(ActivationDialog dialog, TextHolderBinding binding) {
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
        // The negative Y delta moves the label upward from its laid-out position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -offset);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(200L);
        textHolderBinding.label.startAnimation(animationSet);
    }
}
