/*
 * Copies a received location's longitude and latitude as strings into the requirements view model,
 * then always loads data.
 */
package app.ui.callbacks2

import android.location.Location
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo
import app.util.LocationCallback

/**
 * Location update callback
 */
class LocationUpdater(private val activity: ActivityCollectingRequirementsInfo) : LocationCallback {

    override fun onLocation(location: Location?) {
        // Update location coordinates if location is obtained
        if (location != null) {
            // A null location leaves firstLng and firstLat as they were. A location at (0,0) is
            // stored like any other.
            ActivityCollectingRequirementsInfo.viewModelOf(activity).firstLng = location.longitude.toString()
            ActivityCollectingRequirementsInfo.viewModelOf(activity).firstLat = location.latitude.toString()
        }

        // Load data
        ActivityCollectingRequirementsInfo.viewModelOf(activity).loadData()
    }
}
