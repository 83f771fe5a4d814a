/*
 * Checks a downloaded update package before installing it by comparing the MD5 the caller computed
 * with AppContext.updateMd5. A mismatch or a missing expected value sets download status -3 and
 * shows a toast asking for a new download. A match hands the file to ApkInstaller and schedules
 * DownloadStatusTask.
 */
package app.update;

import app.util.ToastUtils;

import com.welvefen.ddstudy.AppContext;

import app.permission.ui.ApkInstaller;

import java.io.File;

public final class InstallApkTask implements Runnable {
    public final AppContext appContext;
    public final String expectedVersion;
    public final File apkFile;

    public InstallApkTask(AppContext appContext, String expectedVersion, File apkFile) {
        this.appContext = appContext;
        this.expectedVersion = expectedVersion;
        this.apkFile = apkFile;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppContext appContext = this.appContext;
        String fileMd5 = this.expectedVersion;
        File file = this.apkFile;
        String updateMd5 = appContext.updateMd5;
        if (updateMd5 == null || !updateMd5.equals(fileMd5)) {
            appContext.downloadResult.setStatus(-3);
            ToastUtils.showToastText(appContext.getApplicationContext(), "安装包损坏，请重新下载", 2000L);
            return;
        }
        ApkInstaller.INSTANCE.installApk(appContext.getApplicationContext(), file);
        // The change to status 3 is delayed by 500 ms and runs on appContext.handler, not inline
        // after installApk returns.
        appContext.handler.postDelayed(new DownloadStatusTask(appContext), 500L);
    }
}
