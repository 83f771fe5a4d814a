package app.session.ui.action;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx$1;

/**
 * Switches the message list's layout manager on with x(true); the cast fails if another layout
 * manager type is set.
 */
public final class EnableStackFromEndTask implements Runnable {

    public final MyMessageListPanelEx$1 panel;

    @Override
    public final void run() {
        ((LinearLayoutManager)panel.this$0.messageListView.getLayoutManager()).x(true);
    }

    public EnableStackFromEndTask(MyMessageListPanelEx$1 panel) {
        this.panel = panel;
    }
}
