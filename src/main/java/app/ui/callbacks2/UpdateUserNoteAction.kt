package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails
import com.welvefen.nim.cache.ContactsInfoCache

/**
 * Updates the note for a specific user in the NIM SDK's local contact cache.
 *
 * @property detailsHolder The view model holding the user's ID.
 * @property note The new note to be saved for the user.
 */
class UpdateUserNoteAction(
    private val detailsHolder: ActivityUserInfoDetails.UserInfoViewModel,
    private val note: String
) : () -> Unit {
    override fun invoke() {
        // Missing contacts are ignored; the note is written to the cached object and re-added so
        // the cache holds the update.
        ContactsInfoCache.getContactFromCache(detailsHolder.userId)?.apply {
            setNote(this@UpdateUserNoteAction.note)
        }?.let { ContactsInfoCache.addContact(it.account, it) }
    }
}
