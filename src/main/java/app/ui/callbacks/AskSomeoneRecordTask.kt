/*
 * Same write as AskSomeoneRecordAltTask except the key uses '0' instead of '1', so the two tasks
 * hash different key strings for the same account.
 */
package app.ui.callbacks

import app.util.AccountInfo
import app.io.serialization.SerializationUtil
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import org.json.JSONObject

class AskSomeoneRecordTask(val viewModel: FragmentAskSomeone.AskSomeoneViewModel, val data: JSONObject) : () -> Unit {
    override fun invoke() {
        // The Int hash may be negative, giving a key with a leading '-'.
        SerializationUtil.writeObject(
            viewModel.mApplication
                    .applicationContext, data.toString(),
            (viewModel.javaClass.canonicalName + '0' + AccountInfo.getCloudIdPrefix()
                    + AccountInfo.getUserId()).hashCode()
                    .toString()
        )
    }

}
