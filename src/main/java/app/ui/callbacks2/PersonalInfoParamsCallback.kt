/*
 * Copies a user info result map into the settings view model's live values: avatar, nickname, the
 * loading flag and the holiday state.
 */
package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings
import app.util.UserInfoSync

class PersonalInfoParamsCallback(val settingsActivity: ActivityPersonalInfoSettings.PersonalInfoViewModel) : UserInfoSync.UserInfoCallback {

    override fun onResult(params: Map<String, *>) {
        settingsActivity.avatarUrl.setValue(params["avatar"]?.toString())
        settingsActivity.nicknameText.setValue(params["nickname"]?.toString())
        // The flag is false only when both keys map to "". A missing key yields null, which is not
        // equal to "", so the flag becomes true.
        settingsActivity.loadingFlag.setValue(params["teamId"] != "" || params["masterLoginID"] != "")
        // Matching uses equals against Int, so a holidaySet of 0L or "0" falls to else and hides
        // the holiday option.
        when (params["holidaySet"]) {
            0 -> {
                settingsActivity.syncHolidayStatus(false)
                settingsActivity.holidayOpened.setValue(true)
            }
            1 -> {
                settingsActivity.syncHolidayStatus(true)
                settingsActivity.holidayOpened.setValue(true)
            }
            else -> settingsActivity.holidayOpened.setValue(false)
        }
    }
}
