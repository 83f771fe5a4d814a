package app.ui.callbacks

import app.util.AccountInfo
import app.io.serialization.SerializationUtil
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone
import org.json.JSONObject

/**
 * Saves the data of the Find Someone page.
 */
class SaveFindDataTask
/**
 * @param viewModel  View model whose data is saved.
 * @param dataObject Data to save.
 */
constructor(
    val viewModel: FragmentFindSomeone.ConsultationViewModel,
    val dataObject: JSONObject
) : Function0<Unit> {
    // The storage key hashes the view model class name, the tag '1', and the account prefix and
    // user id, so each account keeps its own saved copy.
    override fun invoke() {
        SerializationUtil.writeObject(
            viewModel.mApplication.applicationContext,
            dataObject.toString(),
            (viewModel.javaClass.name + '1'.toString() + AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()).hashCode().toString()
        )
    }
}
