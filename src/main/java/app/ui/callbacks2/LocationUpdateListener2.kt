package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups

/**
 * An implementation of `LocationCallback` for `ActivityRecommendedGroups`.
 *
 * This listener handles updates from the location service, extracting coordinates
 * and triggering a refresh in the view model.
 *
 * @property groups The `ActivityRecommendedGroups` instance to update.
 */
class LocationUpdateListener2(
    private val groups: ActivityRecommendedGroups
) : LocationCallback {

    override fun onLocation(location: Location?) {
        if (location != null) {
            // Longitude goes into searchText and latitude into keyword; the reload below reads
            // whatever these hold.
            ActivityRecommendedGroups.viewModelOf(groups).searchText = location.longitude.toString()
            ActivityRecommendedGroups.viewModelOf(groups).keyword = location.latitude.toString()
        }

        // Refresh the view model regardless of whether the location is null.
        ActivityRecommendedGroups.viewModelOf(groups).loadFirstPage()
    }
}
