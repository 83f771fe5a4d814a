package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings
import app.util.UserInfoSync

class PersonalInfoParamsCallback(val settingsActivity: ActivityPersonalInfoSettings.PersonalInfoViewModel) : UserInfoSync.UserInfoCallback {

    /**
     * A missing avatar or nickname is passed on as null.
     */
    override fun onResult(params: Map<String, Any>) {
        settingsActivity.avatarUrl.j(params["avatar"]?.toString())
        settingsActivity.nicknameText.j(params["nickname"]?.toString())
        // The flag is true unless both values are empty strings. A missing key counts as not equal
        // to the empty string.
        settingsActivity.loadingFlag.j(params["teamId"] != "" || params["masterLoginID"] != "")
        // Only the values 0 and 1 set the holiday status and show the holiday option. Anything
        // else hides it.
        when (params["holidaySet"]) {
            0 -> {
                settingsActivity.syncHolidayStatus(false)
                settingsActivity.holidayOpened.j(true)
            }
            1 -> {
                settingsActivity.syncHolidayStatus(true)
                settingsActivity.holidayOpened.j(true)
            }
            else -> settingsActivity.holidayOpened.j(false)
        }
    }
}
