/*
 * Hands the kit user info straight from ContactsInfoCache, keyed by the account with the IM prefix
 * stripped; it fetches nothing itself.
 */
package com.welvefen.nim.impl.provider;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import app.util.MessageSummaryHelper;
import com.welvefen.nim.cache.ContactsInfoCache;

/**
 * Users' names and avatars come from the contacts the app's server described. The app caches them under the bare
 * user id (FragmentRecentContacts stores Index/GetAvatar's ids, UserInfoSync strips the IM prefix), so an IM
 * account is read without its prefix.
 */
public class MyUserInfoProvider implements IUserInfoProvider {

    @Override
    public UserInfo getUserInfo(String account) {
        // Whatever the cache holds for the stripped id is returned as is.
        return ContactsInfoCache.getContactFromCache(MessageSummaryHelper.stripAccountPrefix(account));
    }
}
