/*
 * Sets up the message screen's title bar at construction. Sizes given in dp are converted to
 * pixels, and the back icon, the vertical-ellipsis icon and a bold title style are applied. Every
 * click is forwarded by view id to the owning BaseMessageActivityViewModel's onClick.
 */
package com.welvefen.nim.business.session.activity

import android.graphics.Typeface
import app.dialog.TitleBarModel
import app.ui.base.WeakViewHolder
import app.permission.ui.DimensionHolder.DimensionConverter
import com.welvefen.ddstudy.R

class HeaderViewModelOfMessageActivity(private val viewModelOfActivity: BaseMessageActivityViewModel) : TitleBarModel(viewModelOfActivity) {
    init {
        layoutHeight.setValue(DimensionConverter.toPixels(resources, 44f))
        setBackground(R.color.white)
        leftImageWidth.setValue(DimensionConverter.toPixels(resources, 40f))
        val enlargeMargin = DimensionConverter.toPixels(resources, 13f)
        // The second and fourth paddings share the 13dp enlargeMargin, while the first and third
        // are 16dp and 14dp.
        setPaddingsOfLeftImage(DimensionConverter.toPixels(resources, 16f), enlargeMargin, DimensionConverter.toPixels(resources, 14f), enlargeMargin)
        setLeftSrc(R.drawable.dark_gray_icon_back)
        rightImageWidth.setValue(DimensionConverter.toPixels(resources, 36f))
        // Only the second and fourth paddings are set, to 4dp, and the others stay 0.
        setPaddingsOfRightImage(0, DimensionConverter.toPixels(resources, 4f), 0, DimensionConverter.toPixels(resources, 4f))
        setRightSrc(R.drawable.icon_dark_gray_vertical_ellipsis)
        titleTypeface.setValue(Typeface.DEFAULT_BOLD)
        textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
        titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
    }

    override fun onClick(viewWrapper: WeakViewHolder) {
        viewModelOfActivity.onClick(viewWrapper.viewId)
    }
}
