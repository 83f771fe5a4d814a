/*
 * Sets a guideline's end offset from an integer ValueAnimator on each frame, adding a fixed
 * offset.
 */
package app.ui.callbacks2

import android.animation.ValueAnimator
import app.databinding.UserActionsImagePreviewBinding
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview

class GuidelineAnimationListener(
    private val activity: ActivityUserActionsRecordImagePreview,
    private val guidelineOffset: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val binding = activity.binding as UserActionsImagePreviewBinding
        // The animated value must be an Int; e.g. a value of 120 with an offset of 40 sets the
        // guideline end margin to 160 px.
        binding.guideline.setGuidelineEnd((animation.animatedValue as Int) + guidelineOffset)
    }
}
