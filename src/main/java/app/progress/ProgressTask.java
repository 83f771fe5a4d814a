/*
 * ProgressTracker subtype whose constructor passes only tag and interval to the parent.
 */
package app.progress;

public abstract class ProgressTask<T> extends ProgressTracker<T> {

    public ProgressTask(String tag, String url, long interval) {
        super(tag, interval);
    }
}
