/*
 * Writes the longitude and latitude of a non-null location, converted to strings, into the login
 * view model; a null location is ignored.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityLogin

class LoginLocationListener(private val activity: ActivityLogin) : LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            with(activity) {
                (viewModel as ActivityLogin.LoginViewModel).longitude = location.longitude.toString()
                (viewModel as ActivityLogin.LoginViewModel).latitude = location.latitude.toString()
            }
        }
    }
}
