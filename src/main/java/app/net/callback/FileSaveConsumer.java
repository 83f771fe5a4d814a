/*
 * Success handler that passes the destination file given at construction to the task's onSuccess,
 * not the received stream.
 */
package app.net.callback;

import app.progress.ProgressTask;
import app.progress.ProgressTracker;

import java.io.File;
import java.io.InputStream;

public final class FileSaveConsumer implements io.reactivex.functions.Consumer {

    public final ProgressTask task;
    public final File file;

    public FileSaveConsumer(ProgressTask progressTask, File file) {
        this.task = progressTask;
        this.file = file;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        ProgressTracker progressTracker = this.task;
        File file = this.file;
        InputStream inputStream = (InputStream) o;
        // With a null task the call completes without any callback.
        if (progressTracker != null) {
            progressTracker.onSuccess(file);
        }
    }
}
