/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Users' info the kit has seen; a "remote" fetch asks the app's provider and tells the user-info observers. */
public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();
    private final Map<String, UserInfo> cache = new HashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public synchronized UserInfo getUserInfo(String account) {
        return account == null ? null : cache.get(account);
    }

    /**
     * Unlike the real cache, which asks the IM server and answers later, this asks the app's
     * provider and calls back before returning.
     */
    public void getUserInfoFromRemote(String account, RequestCallback<UserInfo> callback) {
        IUserInfoProvider provider = NimUIKitImpl.getUserInfoProvider();
        UserInfo info = provider == null || account == null ? null : provider.getUserInfo(account);
        if (info != null) {
            synchronized (this) {
                cache.put(account, info);
            }
            NimUIKitImpl.getUserInfoObservable().notifyUserInfoChanged(Collections.singletonList(account));
        }
        if (callback != null) {
            if (info != null) callback.onSuccess(info);
            else callback.onFailed(404);
        }
    }

    public synchronized void clear() {
        cache.clear();
    }
}
