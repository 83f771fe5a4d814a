/*
 * Creates only the network-error view model for a host fragment. It puts showBtnBack into a bundle
 * and the host's view model and the error tag into a params map, then calls the holder's
 * instantiateViewModel. A requested class that NetworkErrorViewModel is not assignable to throws.
 */
package app.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.FragmentNetworkError
import java.io.Serializable

class ChildViewModelFactory(val showBackButton: Boolean, val hostFragment: RetainingFragment<*, *>, val errorTag: Any?, val holder: FragmentNetworkError) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FragmentNetworkError.NetworkErrorViewModel::class.java)) {
            val bundle = Bundle()
            bundle.putBoolean("showBtnBack", showBackButton)
            val params = hashMapOf<Serializable, Any?>("parentViewModel" to hostFragment.viewModel, "errorTag" to errorTag)
            @Suppress("UNCHECKED_CAST")
            return holder.instantiateViewModel(hostFragment.activity!!.application, bundle, params) as T
        }
        throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
