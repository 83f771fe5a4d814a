/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

/** Tells registered observers which accounts' user info changed. */
public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void notifyUserInfoChanged(List<String> accounts) {
        List<UserInfoObserver> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (UserInfoObserver o : copy) o.onUserInfoChanged(accounts);
    }
}
