/*
 * Saves the personal-info JSON as a string through SerializationUtil under a per-account key.
 */
package app.ui.callbacks

import app.util.AccountInfo
import app.io.serialization.SerializationUtil
import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails
import org.json.JSONObject

class PersonalInfoSaveTask(
    val personalInfoViewModel: FragmentPersonalInfoDetails.PersonalInfoViewModel,
    val data: JSONObject
) : () -> Unit {
    /**
     * Uses ::class.java.name, the binary name with '$' for nested classes, while the ask-someone
     * tasks use canonicalName; the hashed key may start with '-'.
     */
    override fun invoke() {
        // cache key: view model class + account of the logged-in user
        SerializationUtil.writeObject(
            personalInfoViewModel.mApplication.applicationContext, data.toString(),
            (personalInfoViewModel::class.java.name + '0' + AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()).hashCode().toString()
        )
    }
}
