/*
 * Receives a location result and stores its longitude and latitude as strings on the appointment
 * details view model.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails

class AppointmentLocationListener(private val activity: ActivityAppointmentDetails) : LocationCallback {

    override fun onLocation(location: Location?) {
        // A null location leaves firstLng and firstLat unchanged, and nothing else happens.
        location?.let {
            val viewModel = activity.requireViewModel()
            viewModel.firstLng = it.longitude.toString()
            viewModel.firstLat = it.latitude.toString()
        }
    }
}
