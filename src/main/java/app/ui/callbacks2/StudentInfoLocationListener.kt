/*
 * Saves a received location's longitude and latitude as strings on the view model, then fetches
 * the resource in every case.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo

class StudentInfoLocationListener(private val activity: ActivityCollectingStudentInfo) : LocationCallback {

    override fun onLocation(location: Location?) {
        location?.let {
            val viewModel = ActivityCollectingStudentInfo.viewModelOf(activity)
            viewModel.firstLng = it.longitude.toString()
            viewModel.firstLat = it.latitude.toString()
        }
        // Called for null locations too, so the fetch never waits on a location fix.
        ActivityCollectingStudentInfo.viewModelOf(activity).fetchResource()
    }
}
