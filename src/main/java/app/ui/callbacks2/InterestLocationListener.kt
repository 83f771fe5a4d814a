/*
 * Writes a non-null fix into the interest view model by string concatenation, so 116.4 becomes
 * 116.4 as text. It then loads interest data on every callback, with or without a location.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityInterestSettings

class InterestLocationListener(private val activity: ActivityInterestSettings) : LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            ActivityInterestSettings.getInterestViewModel(activity).longitude = "" + location.longitude
            ActivityInterestSettings.getInterestViewModel(activity).latitude = "" + location.latitude
        }
        ActivityInterestSettings.getInterestViewModel(activity).loadInterestData()
    }
}
