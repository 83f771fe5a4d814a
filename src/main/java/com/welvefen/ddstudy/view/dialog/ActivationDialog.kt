/*
 * Shows a short-lived text dialog, at most once per 2000 ms across all callers. showActivation
 * puts the text into an ActivationDialog2, builds the dialog through ActivationDialogFactory, and
 * shows it only while the activity is RESUMED. An activity observer cancels the dialog when the
 * activity is destroyed. After showing, show() schedules three runnables on the label at 0, 1700
 * and 1900 ms.
 */
package com.welvefen.ddstudy.view.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.databinding.TextHolderBinding
import app.dialog2.BaseDialog
import app.dialog3.DismissDialogRunnable as DelayedDismissAction
import app.dialog3.HideAnimationRunnable as DelayedShowAction
import app.dialog3.ShowAnimationRunnable as PostedShowAction
import app.ui.dialog.ActivationDialog2
import com.welvefen.ddstudy.R

class ActivationDialog(context: Context, themeRes: Int) : BaseDialog(context, themeRes) {

    /**
     * Supplies this dialog class and its style and animation resources to
     * BaseDialog.DefaultBuilder, which build() uses.
     */
    class ActivationDialogFactory(
        dialogViewModel: ActivationDialog2,
        activity: FragmentActivity
    ) : BaseDialog.DefaultBuilder<ActivationDialog2>(dialogViewModel, activity) {
        override fun createDialog(activity: FragmentActivity): BaseDialog {
            return ActivationDialog(activity, R.style.MyDialogStyle2)
        }

        override fun getAnimationRes(): Int {
            return R.style.DialogAnimation0
        }

        override fun getStyleRes(): Int {
            return R.style.MyDialogStyle2
        }
    }

    override fun show() {
        super.show()
        (this@ActivationDialog.binding as TextHolderBinding).apply {
            label.post(PostedShowAction(this@ActivationDialog, this))
            label.postDelayed(DelayedShowAction(this@ActivationDialog, this), 1700)
            label.postDelayed(DelayedDismissAction(this@ActivationDialog), 1900)
        }
    }

    companion object {
        /**
         * Shared by all calls in the process. The -1 start makes the first call always pass the
         * 2000 ms check.
         */
        private var lastShowTime: Long = -1

        @JvmStatic
        fun showActivation(activity: FragmentActivity, text: CharSequence): Boolean {
            val nowTime = System.currentTimeMillis()
            // 两次显示间隔不足2秒时不再显示
            if (nowTime - lastShowTime < 2000) {
                return false
            }
            // This is set before the RESUMED check, so a call that returns false because the
            // activity is not resumed still blocks calls for the next 2 seconds.
            lastShowTime = nowTime
            val viewModel =
                ActivationDialog2(activity.application)
            viewModel.text.setValue(text)
            val dialog = ActivationDialogFactory(viewModel, activity).build()
            // A dialog is built in every case but shown only in RESUMED, which keeps it from
            // attaching to a paused or finishing activity's window.
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.lifecycle.addObserver(
                    object : DefaultLifecycleObserver {
                        // Cancels the dialog when the activity is destroyed, so it cannot outlive
                        // the window it belongs to.
                        override fun onDestroy(owner: LifecycleOwner) {
                            dialog.cancel()
                        }
                    }
                )
                dialog.show()
                return true
            }
            return false
        }
    }

}
