/*
 * Saves a group search keyword for the current account into the app database through the group
 * DAO, keyed by account and keyword.
 */
package app.ui.callbacks2

import android.app.Application
import app.dao.QueriedGroup
import app.util.AccountInfo
import com.welvefen.ddstudy.android.activity.ActivitySearchGroups
import com.welvefen.ddstudy.persistence.DDStudyDatabase

class SaveSearchRecordTask(
    private val handler: ActivitySearchGroups.ResultClickHandler,
    private val keyword: String
) : () -> Unit {
    override fun invoke() {
        try {
            val db: DDStudyDatabase = DDStudyDatabase.getDatabase(
                (handler.parentViewModel as ActivitySearchGroups.SearchViewModel).getApplication<Application>().applicationContext
            )
            // The key is the cloud id prefix plus the user id, a colon, then the keyword, so
            // prefix p, user 42 and keyword math give p42:math with account p42.
            val entry = QueriedGroup(AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId() + ":" + keyword)
            entry.account = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()
            entry.keyword = keyword
            db.getGroupDao().insert(entry)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            DDStudyDatabase.closeDatabase()
        }
    }
}
