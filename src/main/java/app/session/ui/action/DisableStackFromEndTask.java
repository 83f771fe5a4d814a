package app.session.ui.action;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;

/**
 * Counterpart of EnableStackFromEndTask, calling setStackFromEnd(false) on the message list's layout manager,
 * which must be a LinearLayoutManager.
 */
public final class DisableStackFromEndTask implements Runnable {
    
    public final MyMessageListPanelEx panel;

    @Override
    public final void run() {
        ((LinearLayoutManager)panel.messageListView
                .getLayoutManager()).setStackFromEnd(false);
    }

    public DisableStackFromEndTask(MyMessageListPanelEx panel) {
        this.panel = panel;
    }
}
