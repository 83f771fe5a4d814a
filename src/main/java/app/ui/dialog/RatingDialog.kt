/*
 * Bottom, full-width rating sheet whose submit controls depend on the user's role. The constructor
 * reads the stored identity once. Identity 0 or 1 marks a student and starts all three button
 * states disabled, while any other value, including the -1 default, starts them enabled.
 */
package app.ui.dialog

import android.app.Application
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel
import app.util.UserInfoSync
import com.welvefen.ddstudy.R

abstract class RatingDialog<VM : AndroidViewModel>(
    parentViewModel: VM
) : BaseDialogViewModel<VM>(parentViewModel) {
    override fun getDefaultLayoutRes(): Int {
        return R.layout.rating_dialog
    }

    val defaultRating = 5
    /**
     * rating is mutable and starts at defaultRating, which is 5.
     */
    var rating: Int = defaultRating
    val remark1 = MutableLiveData<CharSequence>()
    val remark3 = MutableLiveData<CharSequence>()
    val showButtons = MutableLiveData<Boolean>()
    val buttonText1 = MutableLiveData<CharSequence>()
    val buttonText2 = MutableLiveData<CharSequence>()
    val isEnabled1 = MutableLiveData<Boolean>()
    val isEnabled2 = MutableLiveData<Boolean>()
    val buttonText = MutableLiveData<CharSequence>()
    val isEnabled = MutableLiveData<Boolean>()
    val isChecked = MutableLiveData<Boolean>()
    val isAppendingRemark = MutableLiveData<Boolean>()
    /**
     * Fixed at construction, so a later change to the stored identity is not picked up.
     */
    val isStudent: Boolean

    init {
        val application: Application = parentViewModel.getApplication()
        val identity = UserInfoSync.getUserValue(application, "identity", -1)
        isStudent = identity == 0 || identity == 1
        // The remark starts not appended and the checkbox unchecked.
        isAppendingRemark.value = false
        width.value = MATCH_PARENT
        gravity.value = Gravity.BOTTOM
        isEnabled.value = !isStudent
        isEnabled1.value = !isStudent
        isEnabled2.value = !isStudent
        isChecked.value = false
        buttonText.value = "匿名提交"
    }
}
