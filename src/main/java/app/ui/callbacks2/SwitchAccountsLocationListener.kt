/*
 * Stores a received location's longitude and latitude as strings on the activity's view model. A
 * null location returns early and keeps the earlier values. The casts throw if the view model is
 * another type.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts

class SwitchAccountsLocationListener(val switchAccountsActivity: ActivitySwitchAccounts) : LocationCallback {

    override fun onLocation(location: Location?) {
        val notNullLocation = location ?: return
        (switchAccountsActivity.viewModel as ActivitySwitchAccounts.SwitchAccountsViewModel).longitude = notNullLocation.longitude.toString()
        (switchAccountsActivity.viewModel as ActivitySwitchAccounts.SwitchAccountsViewModel).latitude = notNullLocation.latitude.toString()
    }
}
