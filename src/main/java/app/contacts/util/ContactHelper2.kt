/*
 * Builds a contact card from an account, name and icon, then registers it in ContactsInfoCache.
 * Optional args fill the note and organization as strings; anything past the second is ignored.
 */
package app.contacts.util

import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache

object ContactHelper2 {
    @JvmStatic
    fun addContact(account: String, name: String, iconUrl: String, vararg args: Any) {
        val contact = ContactInfo(account, name, iconUrl)
        if (args.isNotEmpty()) {
            contact.note = "" + args[0]
        }
        if (args.size > 1) {
            contact.organization = "" + args[1]
        }
        //常规名片注册
        ContactsInfoCache.addContact(account, contact)
    }
}
