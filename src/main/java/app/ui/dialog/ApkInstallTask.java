/*
 * Runnable that installs a given APK file through ApkInstaller, using the update dialog's context,
 * and then sets the app-wide downloadResult LiveData to 3.
 */
package app.ui.dialog;

import android.content.Context;

import app.dialog.DialogViewModel2;
import app.permission.ui.ApkInstaller;

import com.welvefen.ddstudy.AppContext;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ApkInstallTask implements Runnable {
    public final AppUpdateDialogViewModel owner;
    public final File apkFile;

    public ApkInstallTask(AppUpdateDialogViewModel owner, File apkFile) {
        this.owner = owner;
        this.apkFile = apkFile;
    }

    @Override
    public final void run() {
        DialogViewModel2 owner = this.owner;
        File apkFile = this.apkFile;
        // These checks throw if the owner, its context or the file is null, so installApk never
        // sees a null argument.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ApkInstaller installer = ApkInstaller.INSTANCE;
        Context context = owner.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullExpressionValue(apkFile, "file");
        installer.installApk(context, apkFile);
        // This is set only after installApk returns, so observers see 3 once the install call has
        // been made.
        AppContext.getInstance().downloadResult.setValue(3);
    }
}
