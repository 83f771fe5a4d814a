/*
 * Prompts a user who must log in or verify identity before continuing. onShow picks the title and
 * button text from the stored user values. The right button sends the parent view model an intent
 * to the login screen for visitors, or to personal info settings otherwise, and the left button
 * only closes the dialog.
 */
package app.ui.dialog

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import app.ui.base.BaseActivity
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings2

abstract class IdentityPromptDialog<VM : BaseActivity.BaseViewModel<*>>(
    parentViewModel: VM
) : DualOptionDialog<VM>(parentViewModel) {
    override fun onLeftClicked() {
        showDialog.value = false
    }

    /**
     * Routing uses isVisitor alone, so a logged-in user with identity 0 or 5 goes to settings;
     * canReturn is passed only to the login screen.
     */
    override fun onRightClicked() {
        showDialog.value = false
        val application = parentViewModel.getApplication<Application>()
        val isVisitor = UserInfoSync.getUserValue(application, "isVisitor", 0)
        if (isVisitor == 1) {
            parentViewModel.intentOfStartingActivity.value = Intent(
                application,
                ActivityLoginFirst::class.java
            ).putExtra("canReturn", true)
        } else {
            parentViewModel.intentOfStartingActivity.value = Intent(
                application,
                ActivityPersonalInfoSettings2::class.java
            )
        }
    }

    override fun onShow() {
        val application = parentViewModel.getApplication<Application>()
        val isVisitor = UserInfoSync.getUserValue(application, "isVisitor", 0)
        // Visitors map to -2, and everyone else reads identity, which defaults to -1 when unset;
        // for example, isVisitor 0 with identity 5 selects the identification texts.
        val identity = if (isVisitor == 1) -2 else UserInfoSync.getUserValue(
            application,
            "identity",
            -1
        )
        if (identity == -2) {
            title.value = resources.getString(R.string.needToLogin)
            rightText.value = resources.getString(R.string.toLogin)
        } else if (identity == 0 || identity == 5) {
            title.value = resources.getString(R.string.needIdentification)
            rightText.value = resources.getString(R.string.toIdentify)
        }
        // Any other identity, including -1, leaves title and rightText unchanged, and both texts
        // are set before super.onShow runs.
        super.onShow()
    }

    override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option

    init {
        leftText.value = resources.getString(R.string.cancel)
        rightTypeface.value = Typeface.DEFAULT_BOLD
    }
}
