/*
 * Caches the ask-someone JSON as a string through SerializationUtil, keyed by the hashCode of the
 * view model's canonical class name, '1', the cloud ID prefix and the user ID.
 */
package app.ui.callbacks

import app.util.AccountInfo
import app.io.serialization.SerializationUtil
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import org.json.JSONObject

class AskSomeoneRecordAltTask(val viewModel: FragmentAskSomeone.AskSomeoneViewModel, val data: JSONObject) : () -> Unit {
    override fun invoke() {
        SerializationUtil.writeObject(
            viewModel.mApplication
                    .applicationContext, data.toString(),
            (viewModel.javaClass.canonicalName + '1' + AccountInfo.getCloudIdPrefix()
                    + AccountInfo.getUserId()).hashCode()
                    .toString()
        )
    }

}
