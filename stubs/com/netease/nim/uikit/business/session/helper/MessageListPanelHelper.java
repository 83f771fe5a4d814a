/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.helper;

import java.util.ArrayList;
import java.util.List;

/** Tells open chats that a chat's history was cleared, so its list empties too. */
public class MessageListPanelHelper {
    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();
    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void notifyClearMessages(String account) {
        List<LocalMessageObserver> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (LocalMessageObserver o : copy) {
            o.onClearMessages(account);
        }
    }
}
