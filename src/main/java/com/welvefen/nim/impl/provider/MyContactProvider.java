/*
 * Answers the kit's alias requests from ContactsInfoCache after stripping the IM prefix from the
 * account.
 */
package com.welvefen.nim.impl.provider;

import app.util.MessageSummaryHelper;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.welvefen.nim.cache.ContactInfo;
import com.welvefen.nim.cache.ContactsInfoCache;

/** A contact's alias is the note the user gave it, as the app's contacts hold it this run (under the bare user id, as MyUserInfoProvider reads them). */
public class MyContactProvider implements ContactProvider {

    @Override
    public String getAlias(String account) {
        ContactInfo contact = ContactsInfoCache.getContact(MessageSummaryHelper.stripAccountPrefix(account));
        // Null when no contact is cached for that id or the contact has no note.
        return contact == null ? null : contact.getNote();
    }
}
