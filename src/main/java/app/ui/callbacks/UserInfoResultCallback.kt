/*
 * Opens the user actions record screen for a recent contact once a user-info request succeeds,
 * passing the handler's userId as the userId extra and clearing its blueCircle flag; a failed
 * request changes nothing.
 */
package app.ui.callbacks

import android.content.Intent
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecord
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import com.netease.nim.uikit.api.model.SimpleCallback
import org.json.JSONObject

/**
 * args[2] must hold a RecentContactsHandler; any other value throws ClassCastException.
 */
class UserInfoResultCallback(val args: Array<Any?>, val fragment: FragmentRecentContacts) : SimpleCallback<JSONObject> {

    override fun onResult(isSuccess: Boolean, notResponseCode: JSONObject?, code: Int) {
        if (isSuccess) {
            val item = args[2] as FragmentRecentContacts.RecentContactsHandler
            // The intent is only set on the view model's intentOfStartingActivity; this class
            // starts no activity itself.
            fragment.viewModel.intentOfStartingActivity.setValue(Intent(fragment.viewModel.mApplication.applicationContext,
                ActivityUserActionsRecord::class.java).putExtra("userId", item.userId))
            item.blueCircle.setValue(false)
        }
    }

}
