/*
 * Captures an activity and an argument array and, when invoked, passes that same array to
 * forwardSendMessage. Sending can then run later as a Function0.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendMessageAction implements Function0<Unit> {

    public final BaseMessageActivity activity;
    public final Object[] args;

    @Override
    public final Unit invoke() {
        activity.forwardSendMessage(args);
        return Unit.INSTANCE;
    }

    public SendMessageAction(BaseMessageActivity activity, Object[] args) {
        this.activity = activity;
        this.args = args;
    }
}
