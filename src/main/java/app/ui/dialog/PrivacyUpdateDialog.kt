/*
 * Shows a privacy policy update that must be accepted. Clicks toggle a consent checkbox, open the
 * policy or user agreement through host, close the dialog, or accept. Accepting succeeds only
 * after the box is ticked, and then records the version in preferences.
 */
package app.ui.dialog

import android.app.Application
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import app.dialog.DialogViewModel2
import app.ui.base.BaseActivity
import app.ui.base.WeakViewHolder
import app.util.PrefsHelper
import app.util.ToastUtils
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityUserAgreement
import com.welvefen.ddstudy.android.activity.ActivityUserxieyi

/**
 * host may be null, in which case the two link clicks do nothing.
 */
class PrivacyUpdateDialog(application: Application, val host: BaseActivity.BaseViewModel<*>?) :
    DialogViewModel2(application) {
    override fun getDefaultLayoutRes(): Int = R.layout.dialog_privacy_update

    override fun onClick(viewWrapper: WeakViewHolder) {
        when (viewWrapper.viewId) {
            // A null agreed counts as unticked, so the first tap sets it to true.
            R.id.imageView_checkbox -> agreed.value = agreed.value != true
            R.id.imageView_cancel -> showDialog.value = false
            R.id.textView_privacy -> {
                host?.intentOfStartingActivity?.value = Intent(
                    context,
                    ActivityUserxieyi::class.java
                )
            }
            R.id.textView_userAgreement -> {
                host?.intentOfStartingActivity?.value = Intent(
                    context,
                    ActivityUserAgreement::class.java
                )
            }
            // On success, the same string shown as updateDate is stored under privacyVersion;
            // otherwise a toast asks the user to tick the box first and the dialog stays open.
            R.id.textView_agree -> if (agreed.value == true) {
                showDialog.value = false
                PrefsHelper.putValue(
                    getApplication(),
                    "privacyVersion",
                    "2020/08/25"
                )
            } else  {
                ToastUtils.showToastText(
                    context,
                    "请先勾选已阅读并同意隐私政策和用户协议",
                    2000L
                )
            }
            else -> {}
        }
    }

    val updateDate = MutableLiveData<CharSequence>()
    val content = MutableLiveData<CharSequence>()
    val agreed = MutableLiveData<Boolean>()

    /**
     * Back and outside touches are disabled, so the cancel image and a ticked agree are the exits
     * this class provides.
     */
    init {
        gravity.value = Gravity.CENTER
        canceledOnTouchOutside.value = false
        cancelable.value = false
        updateDate.value = "2020/08/25"
        content.value = "隐私政策和用户协议已发生变更，请仔细阅读并同意后再继续使用本APP。"
    }
}
