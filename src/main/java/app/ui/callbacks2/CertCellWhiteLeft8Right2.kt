/*
 * Mirrors the left-2dp tile, with 8dp on the left and 2dp on the right. The init block turns dp
 * sizes into pixels through the application's display metrics and fills the base model's fields.
 * onClick opens the preview with the item's urls, thumbnails and captions at this position, then
 * reports it.
 */
package app.ui.callbacks2

import android.util.TypedValue
import android.widget.ImageView
import app.dialog.BaseImageViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails

class CertCellWhiteLeft8Right2(
    val details: ActivityUserInfoDetails.UserInfoViewModel, val titleText: String,
    val item: ActivityUserInfoDetails.PhotosItem, val position: Int
) :
    BaseImageViewModel<ActivityUserInfoDetails.UserInfoViewModel>(details) {
    init {
        // The application's resources supply the display metrics, so the pixel values depend on
        // the device density at construction time.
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
            R.drawable.rectangle_white_ffffff_corners_left_8dp_right_2dp)
        imageBackground.setValue(
            R.drawable.rectangle_transparent_00000000_corners_left_8dp_right_2dp_stroke_0_5dp_gray_e5e5e5)
    }

    override fun onClick(viewWrapper: WeakViewHolder) {
        details.openPhotoPreview(item.urls, item.thumbUrls, item.captions, position, viewWrapper, "认证档案", 100)
        details.reportPhotoView(position)
    }
}
