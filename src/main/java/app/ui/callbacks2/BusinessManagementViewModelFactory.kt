/*
 * Creates the business tags view model for the business management activity. It puts the
 * activity's own view model into an args map under "parentViewModel" and lets the activity's tags
 * fragment build the view model from that map.
 */
package app.ui.callbacks2

import app.ui.callbacks.BusinessTagsFragment
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BusinessManagementViewModelFactory (private val management: ActivityBusinessManagement): ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Matches TagsViewModel or any supertype of it, such as ViewModel itself. Any other
        // requested class throws.
        if (modelClass.isAssignableFrom(BusinessTagsFragment.TagsViewModel::class.java)) {
            val map = HashMap <String, Any?> ()
            val viewModel = ActivityBusinessManagement.viewModelOf(management)
            map["parentViewModel"] = viewModel
            @Suppress ("UNCHECKED_CAST")
            val fragment = management.businessTagsFragment
            return fragment.createTagsViewModel(management.application, map) as T
        }
        throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
