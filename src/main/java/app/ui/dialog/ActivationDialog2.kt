/*
 * Configures a full-screen activation dialog that neither the back key nor an outside touch can
 * dismiss, and that exposes its message through text.
 */
package app.ui.dialog

import android.app.Application
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.MutableLiveData
import app.dialog.DialogViewModel2
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

class ActivationDialog2(application: Application) : DialogViewModel2(application) {
    val text = MutableLiveData<CharSequence>()

    override fun getDefaultLayoutRes(): Int = R.layout.dialog_activation
    /**
     * Every click is ignored, and nothing in this class hides the dialog.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {}

    init {
        width.value = MATCH_PARENT
        height.value = MATCH_PARENT
        canceledOnTouchOutside.value = false
        cancelable.value = false
    }
}
