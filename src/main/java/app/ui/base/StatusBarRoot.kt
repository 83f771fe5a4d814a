/*
 * Moves an activity's bound page into a new FrameLayout with a status-bar strip on top. It then
 * keeps padding, strip height, background and window flags in step with the view model's live
 * values for as long as the activity lives.
 */
package app.ui.base

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * The root around a screen's page when the screen draws its own status bar: the page fills it,
 * and statusBarView covers the status bar's strip at its top. The view model's topPadding pads the
 * page, statusBarHeight sizes the strip, backgroundResource is the root's background, and
 * statusBarStyle 2 lays the window out under a clear status bar, so that the strip shows in its
 * place.
 */
class StatusBarRoot(activity: BaseActivity<*, *>, viewModel: BaseActivity.IntentViewModel) {
    val root = FrameLayout(activity)
    val statusBarView = View(activity)

    init {
        val page = activity.binding.root
        // The page must already sit in its content parent; a page without a parent fails this
        // cast.
        val content = page.parent as ViewGroup
        // Removed first because a view can have only one parent; adding it to root while it is
        // still attached throws.
        content.removeView(page)
        root.addView(page, MATCH_PARENT, MATCH_PARENT)
        // Added after the page so the FrameLayout draws it above; its height stays 0 until
        // statusBarHeight gives one.
        root.addView(statusBarView, FrameLayout.LayoutParams(MATCH_PARENT, 0, Gravity.TOP))
        content.addView(root, MATCH_PARENT, MATCH_PARENT)
        viewModel.topPadding.observe(activity) {
            // A null padding becomes 0, and the other three sides keep their values.
            page.setPadding(page.paddingLeft, it ?: 0, page.paddingRight, page.paddingBottom)
        }
        viewModel.statusBarHeight.observe(activity) {
            statusBarView.layoutParams.height = it ?: 0
            statusBarView.requestLayout()
        }
        viewModel.backgroundResource.observe(activity) {
            // Null gives 0, which clears the background.
            root.setBackgroundResource(it ?: 0)
        }
        viewModel.statusBarStyle.observe(activity) {
            // Other styles change nothing, and window flags set for style 2 are not undone here.
            if (it == 2) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = Color.TRANSPARENT
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }
}
