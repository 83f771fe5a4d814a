/*
 * A Kotlin no-argument function that builds the update package path as
 * updateDir/update/<updateVersion> and posts a ResumeDownloadTask to appContext.handler. The task
 * is paired with a new AppDownloadTask for the same URL and file. The MD5 of whatever is already
 * at that path is computed here, on the calling thread, before posting.
 */
package app.update;

import com.welvefen.ddstudy.AppContext;

import app.permission.ui.FileHasher;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateDownloadStarter implements Function0 {
    public final AppContext appContext;
    public final File updateDir;

    public UpdateDownloadStarter(AppContext appContext, File updateDir) {
        this.appContext = appContext;
        this.updateDir = updateDir;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppContext appContext = this.appContext;
        File baseDir = this.updateDir;
        Objects.requireNonNull(appContext);
        StringBuilder sb = new StringBuilder();
        sb.append(baseDir.getAbsolutePath());
        String separator = File.separator;
        sb.append(separator).append("update").append(separator);
        // Example: with updateVersion 5.1 and separator /, a base of /x gives /x/update/5.1.
        // UpdateInstallPreparer builds the same path, so the two must change together.
        File apkFile = new File(sb.append(appContext.updateVersion).toString());
        String url = appContext.updateUrl;
        String absolutePath = apkFile.getAbsolutePath();
        AppDownloadTask appDownloadTask = new AppDownloadTask(appContext, url, absolutePath, 32L, apkFile);
        appContext.handler.post(new ResumeDownloadTask(appContext, FileHasher.md5(apkFile), appDownloadTask, apkFile));
        return Unit.INSTANCE;
    }
}
