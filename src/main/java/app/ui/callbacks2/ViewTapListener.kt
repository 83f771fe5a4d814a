package app.ui.callbacks2

import android.view.View
import com.welvefen.ddstudy.view.photoview.PhotoView

/**
 * A tap on a page's photo closes the preview, as the back key does.
 */
class ViewTapListener(private val activity: ImagePreviewActivity2<*, *>) : PhotoView.OnViewTapListener {

    override fun onViewTap(view: View, x: Float, y: Float) {
        activity.exitPreview()
    }
}
