/*
 * Defers a call to the manager's persistCustomExpressions, packaged as a Kotlin Function0 that
 * returns Unit, using a timestamp fixed when the task is built.
 */
package app.session.emoji.task;

import com.welvefen.nim.business.session.emoji.CustomExpressionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshExpressionsTask implements Function0<Unit> {

    public final CustomExpressionManager manager;
    /**
     * Captured once, so every invoke passes this same value.
     */
    public final long timestamp;

    public RefreshExpressionsTask(CustomExpressionManager manager, long timestamp) {
        this.manager = manager;
        this.timestamp = timestamp;
    }

    @Override
    public final Unit invoke() {
        manager.persistCustomExpressions(timestamp);
        return Unit.INSTANCE;
    }
}
