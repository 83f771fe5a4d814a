/*
 * Stand-in for room-rxjava2's RxRoom, which no registry here serves: a Flowable that runs the query
 * at once and again each time Room's invalidation tracker reports a change to one of its tables.
 */
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        // The library runs each query on Room's query or transaction executor. This stub runs it
        // on the subscribing thread, then on whichever thread calls onInvalidated.
        return Flowable.create(emitter -> {
            final Callable<T> query = inTransaction ? () -> database.runInTransaction(callable) : callable;
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (emitter.isCancelled()) return;
                    try {
                        T value = query.call();
                        if (value != null) emitter.onNext(value);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            T value = query.call();
            if (value != null) emitter.onNext(value);
        }, BackpressureStrategy.LATEST);
    }
}
