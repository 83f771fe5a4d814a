package app.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

/**
 * A view model that overrides the method onClick to deal with clicks on dialog option.
 */
abstract class ShareDialogViewModel<VM: AndroidViewModel>(parentViewModel: VM): BaseDialogViewModel<VM>(parentViewModel) {
    /**
     * Full-width sheet anchored to the bottom edge, only as tall as its content.
     */
    init {
        width.value = ViewGroup.LayoutParams.MATCH_PARENT
        height.value = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity.value = Gravity.BOTTOM
    }

    @JvmField
    val items = ObservableArrayList<ShareItem>()

    /** Bindings read items, icon and label through their getters, other Java through the fields. */
    fun getItems(): ObservableArrayList<ShareItem> = items

    class ShareItem(val viewModel: ShareDialogViewModel<*>): BaseObservable() {
        @JvmField
        val icon = MutableLiveData<Int>()
        @JvmField
        val label = MutableLiveData<CharSequence>()

        fun getIcon(): MutableLiveData<Int> = icon

        fun getLabel(): MutableLiveData<CharSequence> = label
    }

    /**
     * Appends without clearing, so calling this twice lists each of the three options twice.
     */
    open fun populateShareItems() {
        items.add(ShareItem(this).apply {
            icon.value = R.drawable.icon_share_with_friends
            label.value = "\u597D\u53CB"
        })

        items.add(ShareItem(this).apply {
            icon.value = R.drawable.circular_icon_wechat
            label.value = "\u5FAE\u4FE1"
        })

        items.add(ShareItem(this).apply {
            icon.value = R.drawable.icon_wechat_moments
            label.value = "\u670B\u53CB\u5708"
        })
    }

    /**
     * Event handler for clicks on the dialog option.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        // Only the cancel view is handled here; item clicks go through onItemClicked instead.
        if (viewWrapper.viewId == R.id.textView_cancel) {
            showDialog.value = false
        }
    }

    /**
     * Callback if an item in the list is clicked.
     */
    abstract fun onItemClicked(position: Int, item: ShareItem)

    @LayoutRes
    override fun getDefaultLayoutRes() = R.layout.dialog_share
}
