/*
 * Wraps the activity's forwardRefreshMyCustomExpressions call as a no-argument function, so it can
 * run later as a Function0 callback.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshExpressionsAction implements Function0<Unit> {

    public final BaseMessageActivity activity;

    @Override
    public final Unit invoke() {
        activity.forwardRefreshMyCustomExpressions();
        return Unit.INSTANCE;
    }

    public RefreshExpressionsAction(BaseMessageActivity activity) {
        this.activity = activity;
    }
}
