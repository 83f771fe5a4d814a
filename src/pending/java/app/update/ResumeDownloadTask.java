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

import java.io.File;

import q.i0;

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
            if (!file.isFile()) {
                appContext.lastDownloadTime = 0L;
            }
            HttpClient httpClient = HttpClient.getInstance();
            String url = appContext.updateUrl;
            long offset = appContext.lastDownloadTime;
            synchronized (httpClient) {
                httpClient.cancelCall(url);
                // Resume from the saved byte offset
                String range = "bytes=" + offset + "-";
                if (progressTask != null) {
                    ProgressDispatcher.register(url, progressTask);
                    progressTask.startOffset = offset;
                    progressTask.bytesRead = offset;
                    progressTask.onResume(offset);
                }
                k.a.i_2<i0> request = httpClient.retrofit.b(ApiService.class).downloadRange(range, url);
                k.a.l_2 scheduler = k.a.s.a.b;
                k.a.i_2 subscribed = request.e(scheduler);
                k.a.q.e.c.j_2 unsubscribed = new k.a.q.e.c.j_2<>(subscribed, scheduler);
                BodyStringFunction bodyStringFunction = BodyStringFunction.instance;
                k.a.i_2 mapped = new k.a.q.e.c.e<>(unsubscribed, bodyStringFunction).b(scheduler);
                FileWriteConsumer fileWriteConsumer = new FileWriteConsumer(httpClient, file, offset);
                k.a.p.b defaultConsumer = k.a.q.b.a.c;
                k.a.p.a defaultAction = k.a.q.b.a.b;
                k.a.i_2 written = mapped.a(fileWriteConsumer, defaultConsumer, defaultAction, defaultAction).b(k.a.n.a.a.a());
                FileSaveConsumer fileSaveConsumer = new FileSaveConsumer(progressTask, file);
                k.a.i_2 observable = new k.a.q.e.c.b<>(written, fileSaveConsumer).a(defaultConsumer, defaultConsumer, () -> httpClient.completeCall(url), defaultAction);
                CancelRequestRunnable cancelRequestRunnable = new CancelRequestRunnable(httpClient, url, progressTask);
                IgnoreStreamConsumer ignoreStreamConsumer = IgnoreStreamConsumer.instance;
                ErrorConsumer errorConsumer = new ErrorConsumer(httpClient, url, progressTask);
                k.a.q.d.d_2 observer = new k.a.q.d.d_2<>(ignoreStreamConsumer, errorConsumer, defaultAction, defaultConsumer);
                try {
                    observable.c(new k.a.q.d.c_2<>(observer, defaultConsumer, cancelRequestRunnable));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    c.q.a.b.o(e);
                    k.a.r.a.d0(e);
                    NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    nullPointerException.initCause(e);
                    throw nullPointerException;
                }
                httpClient.calls.put(url, observer);
            }
        } else {
            // The file on disk already matches the expected checksum
            progressTask.onSuccess(file);
        }
    }
}
