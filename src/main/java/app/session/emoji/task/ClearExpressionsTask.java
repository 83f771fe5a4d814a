/*
 * Wraps a call to the manager's fetchCustomExpressions in a Kotlin Function0, so it can be passed
 * wherever a no-argument lambda returning Unit is expected.
 */
package app.session.emoji.task;

import com.welvefen.nim.business.session.emoji.CustomExpressionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearExpressionsTask implements Function0<Unit> {

    public final CustomExpressionManager manager;

    public ClearExpressionsTask(CustomExpressionManager manager) {
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        manager.fetchCustomExpressions();
        return Unit.INSTANCE;
    }
}
