/*
 * Configures a certificate photo tile with the left-2dp, right-8dp rounded drawables; everything
 * else matches the sibling tiles. A 70dp height, an 8dp margin in the third slot and centre-crop
 * scaling are set once in init. A click previews the shared photo lists starting at this tile's
 * position.
 */
package app.ui.callbacks2

import android.util.TypedValue
import android.widget.ImageView
import app.dialog.BaseImageViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails

class CertCellWhiteLeft2Right8(
    val details: ActivityUserInfoDetails.UserInfoViewModel, val titleText: String,
    val item: ActivityUserInfoDetails.PhotosItem, val position: Int
) :
    BaseImageViewModel<ActivityUserInfoDetails.UserInfoViewModel>(details) {
    init {
        val application = details.mApplication
        val resources = application.resources
        layoutHeight.value = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 70f,
            resources.displayMetrics
        ).toInt()
        textSize.setValue(layoutHeight.getValue())
        setMargins(
            0, 0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f,
                resources.displayMetrics
            ).toInt(), 0
        )
        scaleType.value = ImageView.ScaleType.CENTER_CROP
        title.value = titleText
        imageWidth.setValue(
            R.drawable.rectangle_white_ffffff_corners_left_2dp_right_8dp)
        imageBackground.setValue(
            R.drawable.rectangle_transparent_00000000_corners_left_2dp_right_8dp_stroke_0_5dp_gray_e5e5e5)
    }

    /**
     * Both calls use the position fixed at construction, so the tile keeps reporting that index
     * even if the list is later reordered.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        details.openPhotoPreview(item.urls, item.thumbUrls, item.captions, position, viewWrapper, "认证档案", 100)
        details.reportPhotoView(position)
    }
}
