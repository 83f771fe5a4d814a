/*
 * Defers a saveCustomExpressionsData call on the manager as a Kotlin Function0, passing the
 * timestamp fixed at construction together with the manager's customExpressionsData as a string.
 */
package app.session.emoji.task;

import com.welvefen.nim.business.session.emoji.CustomExpressionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveExpressionsTask implements Function0<Unit> {

    public final CustomExpressionManager owner;
    public final long timestamp;

    @Override
    public final Unit invoke() {

        CustomExpressionManager manager = owner;
        long timestamp = this.timestamp;
        // toString runs only when the task is invoked, so changes made to the data after
        // construction are included in what is saved.
        manager.saveCustomExpressionsData(timestamp, manager.customExpressionsData.toString());
        return Unit.INSTANCE;
    }

    public SaveExpressionsTask(CustomExpressionManager owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }
}
