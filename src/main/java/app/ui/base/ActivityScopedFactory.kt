/*
 * Builds the view model by calling the fragment's instantiateViewModel with the given activity's
 * application and the fragment's arguments; modelClass is not used in choosing what to build.
 */
package app.ui.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityScopedFactory(val fragment: ChildScopedFragment<*, *>, val activity: FragmentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (fragment.instantiateViewModel(activity.application, fragment.arguments) as T)
    }
}
