/*
 * Applies a user-settings map to the system settings view model. Each key is cast to Int, stored
 * in its matching field and sent to the context as a toggle that is true only for 1. Message ids
 * run from 1 to 8 in the fixed order of the keys below. For the three SMS options on rows two to
 * four, -1 disables the row and no toggle message is sent.
 */
package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivitySystemSettings
import app.util.UserInfoSync.UserInfoCallback

/**
 * Listener for SystemSettings view model
 * Implements UserInfoSync.UserInfoCallback
 */
class SystemSettingsListener : UserInfoCallback {

    private val activity: ActivitySystemSettings.SystemSettingsViewModel

    constructor(activity: ActivitySystemSettings.SystemSettingsViewModel) {
        this.activity = activity
    }

    override fun onResult(stringObjectMap: Map<String, *>) {
        // Parse and save settings
        activity.askPush = stringObjectMap["askPush"] as Int
        activity.sendMessageToContext(1, activity.askPush == 1)

        activity.invitePush = stringObjectMap["invitePush"] as Int
        activity.sendMessageToContext(2, activity.invitePush == 1)

        activity.systemPush = stringObjectMap["systemPush"] as Int
        activity.sendMessageToContext(3, activity.systemPush == 1)

        activity.startConsultSms = stringObjectMap["startConsultSms"] as Int
        activity.sendMessageToContext(4, activity.startConsultSms == 1)

        activity.acceptConsultSms = stringObjectMap["acceptConsultSms"] as Int
        // Only -1 disables row two and skips message 5. Any other value enables the row, so 0
        // sends false and 1 sends true.
        if (activity.acceptConsultSms == -1) {
            // -1 marks the option as unavailable
            activity.rowTwoEnabled.setValue(false)
        } else {
            activity.rowTwoEnabled.setValue(true)
            activity.sendMessageToContext(5, activity.acceptConsultSms == 1)
        }

        activity.receiveConsultSms = stringObjectMap["receiveConsultSms"] as Int
        // The same rule applies to row three and message 6.
        if (activity.receiveConsultSms == -1) {
            // -1 marks the option as unavailable
            activity.rowThreeEnabled.setValue(false)
        } else {
            activity.rowThreeEnabled.setValue(true)
            activity.sendMessageToContext(6, activity.receiveConsultSms == 1)
        }

        activity.askUndisposedSms = stringObjectMap["askUndisposedSms"] as Int
        // The same rule applies to row four and message 7.
        if (activity.askUndisposedSms == -1) {
            // -1 marks the option as unavailable
            activity.rowFourEnabled.setValue(false)
        } else {
            activity.rowFourEnabled.setValue(true)
            activity.sendMessageToContext(7, activity.askUndisposedSms == 1)
        }

        activity.friendConfirm = stringObjectMap["friendConfirm"] as Int
        activity.sendMessageToContext(8, activity.friendConfirm == 1)
    }
}
