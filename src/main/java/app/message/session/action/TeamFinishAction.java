/*
 * Closes the team chat screen by calling finish, wrapped as a no-argument function for Function0
 * callers.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.TeamMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TeamFinishAction implements Function0<Unit> {

    public final TeamMessageActivity activity;

    @Override
    public final Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }

    public TeamFinishAction(TeamMessageActivity activity) {
        this.activity = activity;
    }
}
