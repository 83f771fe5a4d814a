/*
 * One selectable tag inside the rating dialog. It starts with the unselected style, and a click is
 * handed to DialogViewModel.itemIsClicked, which toggles it.
 */
package com.welvefen.nim.business.session.activity

import android.view.Gravity
import app.dialog.BindableItem
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

class ItemViewModel(dialogViewModel: DialogViewModel) : BindableItem<DialogViewModel>(dialogViewModel) {
    init {
        textHeight.setValue(resources.getDimensionPixelOffset(R.dimen.dp_30))
        // These starting styles match the unselected styles DialogViewModel reapplies on deselect
        // and clear, so changing one means changing the other.
        textBackground.setValue(R.drawable.rectangle_transparent_00000000_stroke_gray_cccccc_1dp_corners_2dp)
        gravity.setValue(Gravity.CENTER)
        textColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
        textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_13))
    }

    override fun onClick(viewWrapper: WeakViewHolder) {
        viewModel.itemIsClicked(this)
    }
}
