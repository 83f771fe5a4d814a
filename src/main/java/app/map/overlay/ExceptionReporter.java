/*
 * Holds a shared instance, a default uncaught-exception handler and an enabled flag, true by
 * default.
 */
package app.map.overlay;

public class ExceptionReporter {
    public static ExceptionReporter instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public boolean enabled = true;

    public void report(Throwable th, int severity, String category, String description) {
        throw null;
    }
}
