/*
 * Applies a floating-bar update to the team chat view model from a captured argument array.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class TeamFloatingBarAction implements Function0<Unit> {

    public final TeamMessageActivity activity;
    public final Object[] args;

    @Override
    public final Unit invoke() {
        // Only the second element is used and must be a JSONObject. An array shorter than two
        // throws, and the first element is ignored.
        activity.getViewModel().changeFloatingBar((JSONObject) args[1]);
        return Unit.INSTANCE;
    }

    public TeamFloatingBarAction(TeamMessageActivity activity, Object[] args) {
        this.activity = activity;
        this.args = args;
    }
}
