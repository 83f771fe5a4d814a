/*
 * Location callback for the group search screen that writes a non-null fix's longitude and
 * latitude as decimal strings into two view model fields; a null fix changes nothing and no load
 * is started.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivitySearchGroups

class GroupsLocationListener(private val groups: ActivitySearchGroups) : LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            ActivitySearchGroups.viewModelOf(groups).searchText = java.lang.Double.toString(location.longitude)
            ActivitySearchGroups.viewModelOf(
                groups
            ).keyword = java.lang.Double.toString(location.latitude)
        }
    }
}
