/*
 * Describes one tile in a certificate photo strip. The constructor fixes the tile's size, margin,
 * scaling, title and two drawables on the base model's observable fields. A click opens the photo
 * preview at this tile's index and then reports that index as viewed.
 */
package app.ui.callbacks2

import android.util.TypedValue
import android.widget.ImageView
import app.dialog.BaseImageViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails

class CertCellGrayCorners2(
    val details: ActivityUserInfoDetails.UserInfoViewModel, val titleText: String,
    val item: ActivityUserInfoDetails.PhotosItem, val position: Int
) :
    BaseImageViewModel<ActivityUserInfoDetails.UserInfoViewModel>(details) {
    init {
        val application = details.mApplication
        val resources = application.resources
        // applyDimension converts dp to pixels for the current density and toInt truncates, so
        // 70dp at density 2.75 gives 192.5, which is stored as 192.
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
        imageWidth.value = R.drawable.rectangle_gray_cccccc_corners_2dp
        imageBackground.setValue(
            R.drawable.rectangle_transparent_00000000_corners_2dp_stroke_0_5dp_gray_e5e5e5)
    }

    override fun onClick(viewWrapper: WeakViewHolder) {
        details.openPhotoPreview(item.urls, item.thumbUrls, item.captions, position, viewWrapper, "认证档案", 100)
        details.reportPhotoView(position)
    }
}
