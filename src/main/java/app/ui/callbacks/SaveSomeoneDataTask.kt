package app.ui.callbacks

import app.util.AccountInfo
import app.io.serialization.SerializationUtil
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone
import org.json.JSONObject

/**
 * Saves the data of the Find Someone page.
 */
class SaveSomeoneDataTask
/**
 * @param viewModel  View model whose data is saved.
 * @param dataObject Data to save.
 */
constructor(
    val viewModel: FragmentFindSomeone.TeacherViewModel,
    val dataObject: JSONObject
) : Function0<Unit> {
    // Same key scheme as SaveFindDataTask but tagged '0', so teacher data and consultation data
    // never overwrite each other.
    override fun invoke() {
        SerializationUtil.writeObject(
            viewModel.mApplication.applicationContext,
            dataObject.toString(),
            (viewModel.javaClass.name + '0'.toString() + AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()).hashCode().toString()
        )
    }
}
