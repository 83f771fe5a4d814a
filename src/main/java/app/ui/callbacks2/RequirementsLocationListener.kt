/*
 * Saves a received location's longitude and latitude as strings on the view model. It then loads
 * data whether or not a location arrived.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2

class RequirementsLocationListener(private val activity: ActivityCollectingRequirementsInfo2) : LocationCallback {

    override fun onLocation(location: Location?) {
        location?.let {
            val viewModel = ActivityCollectingRequirementsInfo2.viewModelOf(activity)
            viewModel.firstLng = it.longitude.toString()
            viewModel.firstLat = it.latitude.toString()
        }
        // Runs for a null location too, so loading goes ahead with whatever coordinates were
        // stored before.
        ActivityCollectingRequirementsInfo2.viewModelOf(activity).loadData()
    }
}
