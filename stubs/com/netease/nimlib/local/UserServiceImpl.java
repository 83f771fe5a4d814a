/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

class UserServiceImpl implements UserService, UserServiceObserve {
    private final ImServer server;

    UserServiceImpl(ImServer server) {
        this.server = server;
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : server.users.get(account);
    }

    @Override
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo user = getUserInfo(account);
            if (user != null) {
                list.add(user);
            }
        }
        return list;
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return LocalFuture.of(getUserInfoList(accounts));
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        server.userInfoUpdate.register(observer, register);
    }
}
