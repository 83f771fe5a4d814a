/*
 * A Kotlin no-argument function that locates the downloaded package at
 * baseDir/update/<updateVersion>, the same path UpdateDownloadStarter downloads to. It hashes the
 * file on the calling thread and posts an InstallApkTask to appContext.handler, which compares
 * that hash with AppContext.updateMd5 before installing.
 */
package app.update;

import com.welvefen.ddstudy.AppContext;

import app.permission.ui.FileHasher;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateInstallPreparer implements Function0 {
    public final AppContext appContext;
    public final File baseDir;

    public UpdateInstallPreparer(AppContext appContext, File baseDir) {
        this.appContext = appContext;
        this.baseDir = baseDir;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppContext appContext = this.appContext;
        File dir = this.baseDir;
        Objects.requireNonNull(appContext);
        StringBuilder sb = new StringBuilder();
        sb.append(dir.getAbsolutePath());
        String separator = File.separator;
        sb.append(separator).append("update").append(separator);
        File apkFile = new File(sb.append(appContext.updateVersion).toString());
        appContext.handler.post(new InstallApkTask(appContext, FileHasher.md5(apkFile), apkFile));
        return Unit.INSTANCE;
    }
}
