/*
 * Sets the shared download result to status 3; InstallApkTask posts it half a second after handing
 * the package to the installer.
 */
package app.update;

import com.welvefen.ddstudy.AppContext;

public final class DownloadStatusTask implements Runnable {
    public final AppContext appContext;

    public DownloadStatusTask(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.appContext.downloadResult.setStatus(3);
    }
}
