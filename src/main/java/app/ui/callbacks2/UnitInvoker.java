/*
 * A shared no-argument Kotlin function that does nothing and returns Unit on each call.
 */
package app.ui.callbacks2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitInvoker implements Function0 {
    public static final UnitInvoker INSTANCE = new UnitInvoker();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
