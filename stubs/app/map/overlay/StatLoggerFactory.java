// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the statistics loggers, one a slot.
package app.map.overlay;

import android.util.SparseArray;

public final class StatLoggerFactory {
    private static final SparseArray<StatLogger> LOGGERS = new SparseArray<>();

    private StatLoggerFactory() {
    }

    public static synchronized StatLogger get(int slot) {
        StatLogger logger = LOGGERS.get(slot);
        if (logger == null) {
            logger = new StatLogger();
            LOGGERS.put(slot, logger);
        }
        return logger;
    }
}
