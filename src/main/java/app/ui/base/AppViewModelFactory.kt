/*
 * Delegates creation to the fragment's instantiateViewModel like the other factories, but passes
 * AppContext.getInstance() as the application, so the fragment's activity is never read.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welvefen.ddstudy.AppContext

class AppViewModelFactory(val fragment: ChildScopedFragment<*, *>) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (fragment.instantiateViewModel(AppContext.getInstance(), fragment.arguments) as T)
    }
}
