/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

public interface FriendServiceObserve {
    /** The accounts whose blacklist or notify setting changed. */
    void observeBlackListChangedNotify(Observer<List<String>> observer, boolean register);

    void observeMuteListChangedNotify(Observer<List<String>> observer, boolean register);
}
