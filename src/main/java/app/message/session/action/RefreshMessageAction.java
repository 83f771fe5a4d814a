/*
 * Captures an activity and an argument array and, when invoked, hands that same array to
 * forwardRefreshMessage. The arguments can therefore be bound now and applied later.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshMessageAction implements Function0<Unit> {

    public final BaseMessageActivity activity;
    public final Object[] args;

    @Override
    public final Unit invoke() {
        activity.forwardRefreshMessage(args);
        return Unit.INSTANCE;
    }

    public RefreshMessageAction(BaseMessageActivity activity, Object[] args) {
        this.activity = activity;
        this.args = args;
    }
}
