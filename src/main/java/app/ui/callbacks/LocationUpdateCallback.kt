/*
 * Turns a location fix into a personal-info data request, storing longitude in sourceType and
 * latitude in sourceValue as strings.
 */
package app.ui.callbacks

import android.location.Location
import app.util.LocationCallback
import app.util.PrefsHelper
import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails

class LocationUpdateCallback(val fragment: FragmentPersonalInfoDetails) : LocationCallback {
    override fun onLocation(location: Location?) {
        // A null location leaves the previous sourceType and sourceValue in place, and the request
        // below is still sent, with login_id or an empty string.
        location?.let {
            fragment.viewModel.sourceType = location.longitude.toString()
            fragment.viewModel.sourceValue = location.latitude.toString()
        }
        fragment.viewModel.urlType = 0
        fragment.viewModel.getData(arrayOf(0, PrefsHelper.getValue(fragment.viewModel.mApplication, "login_id", ""),
                fragment.viewModel.sourceType, fragment.viewModel.sourceValue))
    }
}
