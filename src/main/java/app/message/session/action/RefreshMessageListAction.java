/*
 * Wraps the activity's forwardRefreshMessageList call as a no-argument function, so list refreshes
 * can run later as a Function0.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshMessageListAction implements Function0<Unit> {

    public final BaseMessageActivity activity;

    @Override
    public final Unit invoke() {
        activity.forwardRefreshMessageList();
        return Unit.INSTANCE;
    }

    public RefreshMessageListAction(BaseMessageActivity activity) {
        this.activity = activity;
    }
}
