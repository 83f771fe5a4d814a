/*
 * Wraps refreshButtons on the one-to-one chat screen as a no-argument function, so it can be
 * passed where a Function0 is expected.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.P2PMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshButtonsAction implements Function0<Unit> {

    public final P2PMessageActivity activity;

    @Override
    public final Unit invoke() {
        activity.refreshButtons();
        return Unit.INSTANCE;
    }

    public RefreshButtonsAction(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
