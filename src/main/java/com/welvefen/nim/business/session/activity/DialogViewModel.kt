/*
 * Drives a rating dialog. Its tag items toggle selection, tracked in selectedItems, and its three
 * submit buttons pass the dialog and a button index to parentViewModelImpl.commit. Every toggle or
 * clear restyles the affected ItemViewModel and then calls resetEnabled. That method recomputes
 * three enabled flags from the checked state, the appending-remark state and the selection count.
 */
package com.welvefen.nim.business.session.activity

import app.ui.base.WeakViewHolder
import app.ui.dialog.RatingDialog
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel

class DialogViewModel(viewModelOfActivity: AndroidViewModel, private val parentViewModelImpl: ParentViewModelOfRatingDialog) : RatingDialog<AndroidViewModel>(viewModelOfActivity) {
    val remarks1 = ArrayList<CharSequence>()
    val items1 = ObservableArrayList<ItemViewModel>()
    /**
     * Holds the currently selected items in click order; it must stay in step with each item's
     * isSelected flag.
     */
    val selectedItems = ArrayList<ItemViewModel>()
    val dialogHeaderViewModel = ActivityAppointmentDetails.DialogTitleBarItem(this)

    init {
        dialogHeaderViewModel.title.setValue("匿名评价")
    }

    /**
     * Restores every item to the unselected style and empties the selection and remark3 before the
     * enabled flags are recomputed.
     */
    fun clearAllSelectedItems() {
        for (item1 in items1) {
            item1.isSelected.setValue(false)
            item1.textColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            item1.textBackground.setValue(R.drawable.rectangle_transparent_00000000_stroke_gray_cccccc_1dp_corners_2dp)
        }
        selectedItems.clear()
        remark3.setValue(null)
        resetEnabled()
    }

    fun itemIsClicked(itemViewModel: ItemViewModel) {
        // While isChecked is true, item clicks are ignored, so the selection cannot change.
        if (isChecked.getValue() == true) return
        if (itemViewModel.isSelected.getValue() != true) {
            itemViewModel.isSelected.setValue(true)
            itemViewModel.textColor.setValue(resources.getColorStateList(R.color.blue_1582e8))
            itemViewModel.textBackground.setValue(R.drawable.rectangle_blue_gray_ebf3fa_stroke_blue_1582e8_1dp_corners_2dp)
            selectedItems.add(itemViewModel)
        } else {
            itemViewModel.isSelected.setValue(false)
            itemViewModel.textColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            itemViewModel.textBackground.setValue(R.drawable.rectangle_transparent_00000000_stroke_gray_cccccc_1dp_corners_2dp)
            selectedItems.remove(itemViewModel)
        }
        resetEnabled()
    }

    /**
     * Back only hides the dialog. The three buttons commit with indexes 0, 1 and 2, and other view
     * ids are ignored.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        when (viewWrapper.viewId) {
            R.id.ib_back -> showDialog.setValue(false)
            R.id.textView_button -> {
                parentViewModelImpl.commit(this, 0)
            }

            R.id.textView_button1 -> {
                parentViewModelImpl.commit(this, 1)
            }

            R.id.textView_button2 -> {
                parentViewModelImpl.commit(this, 2)
            }
        }
    }

    fun resetEnabled() {
        // Returns only when isStudent equals false, which leaves the enabled flags as they were.
        if (isStudent == false) {
            return
        }
        // With nothing selected and both states false, all three flags become false; one selected
        // item makes all three true.
        isEnabled.setValue(isChecked.getValue() == true || isAppendingRemark.getValue() == true || selectedItems.size > 0)
        isEnabled1.setValue(selectedItems.size > 0)
        // Copies the value just set on isEnabled1, so it must come after that line.
        isEnabled2.setValue(isEnabled1.getValue())
    }
}
