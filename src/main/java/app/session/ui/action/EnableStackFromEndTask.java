package app.session.ui.action;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;

/**
 * Switches the message list's layout manager on with setStackFromEnd(true); the cast fails if another layout
 * manager type is set.
 */
public final class EnableStackFromEndTask implements Runnable {

    public final MyMessageListPanelEx panel;

    @Override
    public final void run() {
        ((LinearLayoutManager)panel.messageListView.getLayoutManager()).setStackFromEnd(true);
    }

    public EnableStackFromEndTask(MyMessageListPanelEx panel) {
        this.panel = panel;
    }
}
