/*
 * Registers the application's custom-notification observer and incoming-message observer with the
 * NIM message service, where true asks for registration. Both observers are read from AppContext
 * fields when the task runs, so those fields must be set before it is posted.
 */
package app.update;

import com.welvefen.ddstudy.AppContext;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.Objects;

public final class ObserverRegistrationTask implements Runnable {
    public final AppContext appContext;

    public ObserverRegistrationTask(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppContext appContext = this.appContext;
        Objects.requireNonNull(appContext);
        MsgServiceObserve msgServiceObserve = NIMClient.getService(MsgServiceObserve.class);
        msgServiceObserve.observeCustomNotification(appContext.customNotificationObserver, true);
        msgServiceObserve.observeReceiveMessage(appContext.imMessageObserver, true);
    }
}
