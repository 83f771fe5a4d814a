/*
 * ViewModel factory for the group search fragment. It accepts only classes that SearchViewModel
 * can be assigned to and passes the activity's view model under the parentViewModel key to the
 * fragment model's builder. Any other class throws RuntimeException.
 */
package app.ui.callbacks2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.SearchGroupsFragment
import com.welvefen.ddstudy.android.activity.ActivitySearchGroups

class SearchGroupsViewModelFactory(private val groups: ActivitySearchGroups) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchGroupsFragment.SearchViewModel::class.java)) {
            val t = HashMap<String, Any?>()
            t["parentViewModel"] = ActivitySearchGroups.viewModelOf(groups)
            return groups.fragmentModel.buildViewModel(groups.application, t) as T
        } else {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
    }
}
