/*
 * Location callback for the student info input screen. A non-null fix is stored as decimal strings
 * via Double.toString, and the student info request is made on every callback, whether or not a
 * fix arrived.
 */
package app.ui.callbacks2

import android.location.Location
import app.util.LocationCallback
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo

class StudentInfoLocationListener2(private val activity: ActivityInputStudentInfo) :
    LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            ActivityInputStudentInfo.requireViewModel(activity).longitude = java.lang.Double.toString(location.longitude)
            ActivityInputStudentInfo.requireViewModel(activity).latitude = java.lang.Double.toString(location.latitude)
        }
        ActivityInputStudentInfo.requireViewModel(activity).requestStudentInfo()
    }
}
