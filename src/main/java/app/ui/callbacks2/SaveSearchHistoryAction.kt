package app.ui.callbacks2

import app.util.AccountInfo
import app.dao.QueriedKeyword
import com.welvefen.ddstudy.android.activity.ActivitySearch
import com.welvefen.ddstudy.persistence.DDStudyDatabase

/**
 * Saves the current search keyword to the local database as a search history item.
 *
 * If the database is in an illegal state, it is closed.
 *
 * @property activity The search screen's view model.
 * @property keyword The search term to be saved.
 */
class SaveSearchHistoryAction(
    private val activity: ActivitySearch.SearchViewModel,
    private val keyword: String
) : () -> Unit {
    override fun invoke() {
        try {
            val database = DDStudyDatabase.getDatabase(activity.mApplication)
            // The id combines prefix, user id and keyword, so repeating a search for the same
            // account maps to the same row.
            val queriedKeyword = QueriedKeyword(AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId() + ":" + keyword)
            queriedKeyword.account = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()
            queriedKeyword.keyword = keyword
            database.getOrganizationDao().insert(queriedKeyword)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            DDStudyDatabase.closeDatabase()
        }
    }
}
