/*
 * On each animation frame, moves the preview layout's guideline end to the animated integer plus
 * the fixed top offset, then resets the scroll view to the top.
 */
package app.ui.callbacks2

import android.animation.ValueAnimator
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview
import app.databinding.UserActionsImagePreviewBinding

/**
 * 图片区域滚动动画更新监听器
 */
class ImageScrollAnimationListener(
    private val activity: ActivityUserActionsRecordImagePreview,
    private val topOffset: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator must produce Int values, because animatedValue is cast to Int. For example, a
     * value of 120 with an offset of 40 places the guideline 160 px from the end.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 更新Guideline位置
        val animatedValue = animation.animatedValue as Int
        (activity.binding as UserActionsImagePreviewBinding).guideline
            .setGuidelineEnd(animatedValue + topOffset)

        // 滚动ScrollView到顶部
        (activity.binding as UserActionsImagePreviewBinding).scrollView
            .scrollTo(0, 0)
    }
}
