package app.session.ui.action;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx$1;

/**
 * Counterpart of EnableStackFromEndTask, calling x(false) on the message list's layout manager,
 * which must be a LinearLayoutManager.
 */
public final class DisableStackFromEndTask implements Runnable {
    
    public final MyMessageListPanelEx$1 panel;

    @Override
    public final void run() {
        ((LinearLayoutManager)panel.this$0.messageListView
                .getLayoutManager()).x(false);
    }

    public DisableStackFromEndTask(MyMessageListPanelEx$1 panel) {
        this.panel = panel;
    }
}
