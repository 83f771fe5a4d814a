/*
 * Creates the view model through the fragment's instantiateViewModel, passing its hosting
 * activity's application and its arguments; activity!! throws if the fragment has no activity.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(val fragment: RetainingFragment<*, *>) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (fragment.instantiateViewModel(fragment.activity!!.application, fragment.arguments) as T)
    }
}
