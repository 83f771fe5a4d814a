package com.welvefen.nim.impl.provider;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.welvefen.nim.cache.ContactsInfoCache;

/** Users' names and avatars come from the contacts the app's server described. */
public class MyUserInfoProvider implements IUserInfoProvider {

    @Override
    public UserInfo getUserInfo(String account) {
        return ContactsInfoCache.getContactFromCache(account);
    }
}
