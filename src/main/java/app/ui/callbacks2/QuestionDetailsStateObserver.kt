/*
 * Maps the loading state to UI. -2 shows the loading dialog, and -1 starts the refresh spinner. 0
 * stops the spinner and dismisses the dialog, and 1 does the same and also toasts networkTip when
 * it is non-null. null and any other value do nothing.
 */
package app.ui.callbacks2

import androidx.lifecycle.Observer
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails

class QuestionDetailsStateObserver(val questionDetailsActivity: ActivityQuestionDetails) : Observer<Int?> {

    override fun onChanged(state: Int?) {
        when {
            // A null state passes this branch but matches none of the inner cases.
            state == null || state != -2 -> if (state != null && state == -1) {
                questionDetailsActivity.binding.swipeRefreshLayout.isRefreshing = true
            } else if (state == null || state != 0) {
                if (state != null && state == 1) {
                    questionDetailsActivity.binding.swipeRefreshLayout.isRefreshing = false
                    questionDetailsActivity.dismissLoadingDialog()
                    questionDetailsActivity.viewModel.networkTip?.let {
                        questionDetailsActivity.showShortToast(it)
                    }
                }
            } else {
                questionDetailsActivity.binding.swipeRefreshLayout.isRefreshing = false
                questionDetailsActivity.dismissLoadingDialog()
            }
            else -> questionDetailsActivity.showLoadingDialog()
        }
    }
}
