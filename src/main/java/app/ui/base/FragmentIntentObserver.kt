/*
 * Mirrors a view model's loading value on a fragment; null and values other than -1, 0 and 1
 * change nothing.
 */
package app.ui.base

import androidx.lifecycle.Observer

/**
 * Loading state of the view model, as BaseActivity reads it: -1 shows the loading dialog, 0
 * hides it, 1 hides it and shows networkTip as a toast.
 */
class FragmentIntentObserver(private val host: BaseFragment<*, *>) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        when (value) {
            -1 -> host.showLoading()
            0 -> host.dismissLoading()
            // 1 shows a toast only when the view model is a BaseViewModel and its networkTip is
            // not null.
            1 -> {
                host.dismissLoading()
                (host.viewModel as? BaseActivity.BaseViewModel<*>)?.networkTip?.let { host.showToast(it) }
            }
        }
    }
}
