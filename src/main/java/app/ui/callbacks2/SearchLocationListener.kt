/*
 * Location callback for the search screen that stores any fix and marks location as ready even
 * when the fix is null, then runs loads that were waiting for it.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivitySearch

class SearchLocationListener(private val activity: ActivitySearch) : LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            ActivitySearch.viewModelOf(activity).longitude = java.lang.Double.toString(location.longitude)
            ActivitySearch.viewModelOf(activity).latitude = java.lang.Double.toString(location.latitude)
        }
        ActivitySearch.viewModelOf(activity).isLocationReady = true
        // Each getData follows its own setUrlType call, so two requests go out, first with type 2
        // and then with type 3; isPendingLoad is not cleared here.
        if (ActivitySearch.viewModelOf(activity).isPendingLoad) {
            ActivitySearch.viewModelOf(activity).setUrlType(2)
            ActivitySearch.viewModelOf(activity).getData()
            ActivitySearch.viewModelOf(activity).setUrlType(3)
            ActivitySearch.viewModelOf(activity).getData()
        }
    }
}
