/*
 * Stateless singleton Runnable that, each time it runs, posts "refreshMessageList" with code 1 to
 * BaseMessageActivity through the app context.
 */
package app.file;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.nim.business.session.activity.BaseMessageActivity;

public final class MessageListRefresher implements Runnable {
    public static final MessageListRefresher INSTANCE = new MessageListRefresher();

    @Override // java.lang.Runnable
    public final void run() {
        AppContext.getInstance().sendMessage2(1, BaseMessageActivity.class, "refreshMessageList");
    }
}
