package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo
import com.welvefen.nim.cache.ContactsInfoCache

/**
 * Updates the note for a contact in the local NIM SDK cache.
 *
 * @property memberInfo The view model containing the user ID and the new note text.
 */
class UpdateContactNoteAction(
    private val memberInfo: ActivityGroupMemberInfo.MemberInfoViewModel
) : () -> Unit {
    override fun invoke() {
        // A user absent from the cache is skipped; otherwise the note is set and the contact is
        // stored back under its account.
        ContactsInfoCache.getContactFromCache(memberInfo.userId)?.apply {
            note = memberInfo.note
        }?.let { ContactsInfoCache.addContact(it.account, it) }
    }
}
