/*
 * Saves a search query to the local database as a history keyword tied to the current account.
 */
package app.ui.callbacks2

import app.dao.QueriedKeyword
import app.util.AccountInfo
import com.welvefen.ddstudy.android.activity.ActivitySearchResults
import com.welvefen.ddstudy.persistence.DDStudyDatabase

// 包含本地数据库访问
class SearchHistoryTask(private val host: ActivitySearchResults.SearchResultsViewModel, private val query: String) : () -> Unit {

    override fun invoke() {
        try {
            // Only IllegalStateException is caught below.
            val database = DDStudyDatabase.getDatabase(host.mApplication)
            database.organizationDao.insert(
                QueriedKeyword("${AccountInfo.getCloudIdPrefix()}${AccountInfo.getUserId()}:$query").apply {
                    account = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()
                    keyword = query
                }
            )
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            DDStudyDatabase.closeDatabase()
        }
    }
}
