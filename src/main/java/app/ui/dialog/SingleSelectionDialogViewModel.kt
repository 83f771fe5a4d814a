/*
 * Base for a centered selection dialog whose texts, typefaces and values are LiveData read by the
 * layout; a tap on its button calls onConfirm.
 */
package app.ui.dialog

import android.graphics.Typeface
import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

abstract class SingleSelectionDialogViewModel<VM: AndroidViewModel>(parentViewModel: VM): BaseDialogViewModel<VM>(parentViewModel) {
    init {
        gravity.value = Gravity.CENTER
    }

    /**
     * Selection and count are only stored here; nothing in this class reads, bounds or compares
     * them.
     */
    val selection = MutableLiveData<Int>()

    val count = MutableLiveData<Int>()

    val textColor = MutableLiveData<Int>()

    val title = MutableLiveData<CharSequence>()

    val titleTypeface = MutableLiveData<Typeface>()

    val subtitle = MutableLiveData<CharSequence>()

    val hint = MutableLiveData<CharSequence>()

    val buttonTypeface = MutableLiveData<Typeface>()

    /**
     * Event handler for clicks on the dialog option.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        // Other view ids are ignored, and the dialog is not hidden here, so onConfirm decides
        // whether it closes.
        if (viewWrapper.viewId == R.id.textView_button) {
            onConfirm()
        }
    }

    abstract fun onConfirm()

    @LayoutRes
    override fun getDefaultLayoutRes() = R.layout.dialog_single_selection
}
