/*
 * Stores a non-null fix in the details view model as decimal strings, then reloads only while its
 * item list is empty. A null fix can still start the first load, but later fixes skip the reload
 * once items exist.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails

class DetailsLocationListener(private val activity: ActivityUserInfoDetails) :
    LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            ActivityUserInfoDetails.viewModelOf(activity).longitude = java.lang.Double.toString(location.longitude)
            ActivityUserInfoDetails.viewModelOf(activity).latitude = java.lang.Double.toString(location.latitude)
        }
        if (ActivityUserInfoDetails.viewModelOf(activity).items.isEmpty()) {
            ActivityUserInfoDetails.viewModelOf(activity).reloadData()
        }
    }
}
