/*
 * Puts the view model in the parent fragment's store when there is one, else in the activity's
 * store, so children of one owner that ask for the same class get one shared instance.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class ChildScopedFragment<VM : BaseActivity.BaseViewModel<*>, VDB : ViewDataBinding> : RetainingFragment<VM, VDB>() {
    private val viewModelLazy2: VM by lazy {
        parentFragment?.let { ViewModelProvider(it.viewModelStore, AppViewModelFactory(this)).get(viewModelClass) }
                ?: activity?.let { ViewModelProvider(it.viewModelStore, ActivityScopedFactory(this, it)).get(viewModelClass) }
                ?: throw RuntimeException("Cannot create an instance of $viewModelClass")
    }

    override val viewModel: VM
        get() = viewModelLazy2

    /**
     * Left empty so that RetainingFragment's setRetainInstance(true) is not called.
     */
    override fun attachViewModel() {
    }
}
