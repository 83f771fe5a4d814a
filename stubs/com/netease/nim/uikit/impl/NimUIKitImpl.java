/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;

/** The kit's state: options, the app's providers, the account in use. */
public final class NimUIKitImpl {
    private static UIKitOptions options;
    private static String account;
    private static IUserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static LocationProvider locationProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static CustomPushContentProvider customPushContentProvider;
    private static TeamProvider teamProvider;
    private static TeamChangedObservable teamChangedObservable;
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();

    private NimUIKitImpl() {
    }

    /**
     * ctx is ignored here, while the real kit keeps the context for later use.
     */
    public static void init(Context ctx, UIKitOptions opts, IUserInfoProvider userInfo, ContactProvider contact) {
        options = opts != null ? opts : new UIKitOptions();
        userInfoProvider = userInfo;
        contactProvider = contact;
        teamProvider = new TeamProvider();
        teamChangedObservable = new TeamChangedObservable();
    }

    public static UIKitOptions getOptions() {
        if (options == null) options = new UIKitOptions();
        return options;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static void logout() {
        account = null;
        NimUserInfoCache.getInstance().clear();
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static void setLocationProvider(LocationProvider p) {
        locationProvider = p;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider p) {
        onlineStateContentProvider = p;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider p) {
        customPushContentProvider = p;
    }

    public static TeamProvider getTeamProvider() {
        if (teamProvider == null) teamProvider = new TeamProvider();
        return teamProvider;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        if (teamChangedObservable == null) teamChangedObservable = new TeamChangedObservable();
        return teamChangedObservable;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }
}
