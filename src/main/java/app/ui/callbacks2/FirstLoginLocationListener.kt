/*
 * Copies the longitude and latitude of a received location, as strings, into the first-login view
 * model; a null location leaves the stored values unchanged.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst

class FirstLoginLocationListener(private val activity: ActivityLoginFirst) : LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            with(activity) {
                (viewModel as ActivityLoginFirst.LoginViewModel).longitude = location.longitude.toString()
                (viewModel as ActivityLoginFirst.LoginViewModel).latitude = location.latitude.toString()
            }
        }
    }
}
