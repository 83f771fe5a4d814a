package app.ui.callbacks2

import android.widget.RelativeLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityGroupIntroduction
import app.databinding.GroupIntroductionBinding

/**
 * A scroll listener for the group introduction page that dynamically updates the toolbar.
 *
 * As the content scrolls, this listener changes the toolbar's background color, title color,
 * icons and the status bar's text color.
 *
 * @property activity The activity hosting the scrolling view.
 * @property scrollThreshold The scroll distance in pixels at which the toolbar becomes fully opaque.
 */
class IntroScrollListener(
    private val activity: ActivityGroupIntroduction,
    private val scrollThreshold: Int
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val binding = activity.binding as GroupIntroductionBinding
        val toolbar = binding.toolbarLayout

        // Calculate scroll progress, capped at 1.0 (fully opaque).
        val scrollProgress = 1.0 * scrollY / scrollThreshold
        // Progress is not clamped below 0, so a negative scrollY would give a negative alpha.
        val alpha = (minOf(scrollProgress, 1.0) * 255).toInt()

        // Update toolbar background color based on scroll progress.
        val titleBarLayout: RelativeLayout = toolbar.root
        // The title bar and member list fade in together with the same alpha so their backgrounds
        // match.
        titleBarLayout.setBackgroundColor(ColorUtils.setAlphaComponent(activity.getResources().getColor(R.color.white), alpha))
        activity.rootBinding.imageViewMask2.setBackgroundColor(ColorUtils.setAlphaComponent(activity.getResources().getColor(R.color.white), alpha))
        toolbar.titleText.setTextColor(ColorUtils.setAlphaComponent(activity.getResources().getColor(R.color.dark_blue_263035), alpha))

        val iconFirst = toolbar.imageButtonFirst
        val iconSecond = toolbar.imageButtonSecond

        // Switch icons and status bar color based on scroll position.
        if (scrollY > scrollThreshold / 2) {
            iconFirst.setImageResource(R.drawable.dark_gray_icon_back)
            // The right icon is replaced only when a right image is configured, so a hidden button
            // keeps no image.
            if (ActivityGroupIntroduction.getGroupViewModel(activity).titleBarModel.rightSrc.value != null) {
                iconSecond.setImageResource(R.drawable.dark_gray_icon_forwarding)
            }
            activity.changeIntoLightStatusBar(true)
        } else {
            iconFirst.setImageResource(R.drawable.white_icon_back)
            if (ActivityGroupIntroduction.getGroupViewModel(activity).titleBarModel.rightSrc.value != null) {
                iconSecond.setImageResource(R.drawable.white_icon_forwarding2)
            }
            activity.changeIntoLightStatusBar(false)
        }
    }
}
