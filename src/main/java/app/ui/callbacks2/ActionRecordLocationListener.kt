package app.ui.callbacks2

import android.location.Location
import com.welvefen.ddstudy.android.activity.ActivityAddUserActionRecord
import app.util.LocationCallback

/**
 * Location callback for action record activity
 */
class ActionRecordLocationListener : LocationCallback {

    private val activity: ActivityAddUserActionRecord

    constructor(activity: ActivityAddUserActionRecord) {
        this.activity = activity
    }

    /**
     * A fix at exactly (0,0) counts as no location. The coordinates are then cleared to empty
     * strings, never kept from before.
     */
    override fun onLocation(location: Location?) {
        // Check if location is valid (not null, not at (0,0))
        if (location != null && (location.longitude != 0.0 || location.latitude != 0.0)) {
            // Got valid location, update ViewModel
            ActivityAddUserActionRecord.viewModelOf(activity).lng = location.longitude.toString()
            ActivityAddUserActionRecord.viewModelOf(activity).lat = location.latitude.toString()
        } else {
            // Got invalid location, clear data
            ActivityAddUserActionRecord.viewModelOf(activity).lng = ""
            ActivityAddUserActionRecord.viewModelOf(activity).lat = ""
        }
    }
}
