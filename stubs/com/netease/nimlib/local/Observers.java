/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The observers of one kind of event; each event reaches them on the main looper. */
class Observers<T> {
    private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

    void register(Observer<T> observer, boolean register) {
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    void fire(T event) {
        ImServer.post(() -> {
            for (Observer<T> observer : list) {
                observer.onEvent(event);
            }
        });
    }
}
