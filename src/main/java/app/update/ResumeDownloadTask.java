/*
 * Starts or resumes the update download, or reports it finished at once. When the MD5 of the file
 * on disk matches AppContext.updateMd5, the listener gets onSuccess with that file. Otherwise any
 * earlier request for the URL is cancelled and a ranged request continues from
 * AppContext.lastDownloadTime, which AppDownloadTask.onTick keeps current. File writes run on an
 * IO thread and progress callbacks on the main thread.
 */
package app.update;

import com.welvefen.ddstudy.AppContext;

import app.net.api.ApiService;
import app.net.callback.BodyStringFunction;
import app.net.callback.CancelRequestRunnable;
import app.net.callback.ErrorConsumer;
import app.net.callback.FileSaveConsumer;
import app.net.callback.FileWriteConsumer;
import app.net.callback.HttpClient;
import app.net.callback.IgnoreStreamConsumer;
import app.progress.ProgressDispatcher;
import app.progress.ProgressTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public final class ResumeDownloadTask implements Runnable {
    public final AppContext appContext;
    public final String expectedVersion;
    public final ProgressTask listener;
    public final File targetFile;

    public ResumeDownloadTask(AppContext appContext, String expectedVersion, ProgressTask listener, File targetFile) {
        this.appContext = appContext;
        this.expectedVersion = expectedVersion;
        this.listener = listener;
        this.targetFile = targetFile;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppContext appContext = this.appContext;
        String fileMd5 = this.expectedVersion;
        ProgressTask progressTask = this.listener;
        File file = this.targetFile;
        String updateMd5 = appContext.updateMd5;
        if (updateMd5 == null || !updateMd5.equals(fileMd5)) {
            // A missing or non-regular target file forces the offset back to 0, so the request
            // starts from the first byte rather than from a stale saved offset.
            if (!file.isFile()) {
                appContext.lastDownloadTime = 0L;
            }
            HttpClient httpClient = HttpClient.getInstance();
            String url = appContext.updateUrl;
            long offset = appContext.lastDownloadTime;
            // Holding the shared client's lock keeps the cancel, the listener setup and the
            // storing of the new Disposable together, so resumes that also lock the client cannot
            // interleave. Example: an offset of 1048576 gives the header bytes=1048576-.
            synchronized (httpClient) {
                httpClient.cancelCall(url);
                // Resume from the saved byte offset
                String range = "bytes=" + offset + "-";
                if (progressTask != null) {
                    ProgressDispatcher.register(url, progressTask);
                    // The listener's counters start at the offset, and onResume fires before the
                    // request is built, so AppDownloadTask sets status 0 and posts its downloading
                    // notification first.
                    progressTask.startOffset = offset;
                    progressTask.bytesRead = offset;
                    progressTask.onResume(offset);
                }
                Disposable observer = httpClient.retrofit.create(ApiService.class).downloadRange(range, url)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).map(BodyStringFunction.INSTANCE)
                        .observeOn(Schedulers.io()).doOnNext(new FileWriteConsumer(httpClient, file, offset))
                        .observeOn(AndroidSchedulers.mainThread()).doAfterNext(new FileSaveConsumer(progressTask, file))
                        .doOnComplete(() -> httpClient.removeCall(url))
                        .doOnDispose(new CancelRequestRunnable(httpClient, url, progressTask))
                        .subscribe(IgnoreStreamConsumer.INSTANCE, new ErrorConsumer(httpClient, url, progressTask));
                // The Disposable is stored under the URL so that a later cancelCall(url) can
                // dispose it; doOnComplete removes it again.
                httpClient.calls.put(url, observer);
            }
        } else {
            // The file on disk already matches the expected checksum
            progressTask.onSuccess(file);
        }
    }
}
