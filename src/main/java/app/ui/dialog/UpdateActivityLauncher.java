/*
 * Runnable that starts the update download through AppContext with the owner's download URL, APK
 * name and MD5. It then asks for ActivityUpdate to be opened by posting an Intent to the download
 * callback's intent LiveData.
 */
package app.ui.dialog;

import android.content.Intent;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityUpdate;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateActivityLauncher implements Runnable {
    public final AppUpdateDialogViewModel owner;

    public UpdateActivityLauncher(AppUpdateDialogViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AppUpdateDialogViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AppContext.getInstance().downloadUpdate(owner.getDownloadUrl(), owner.getApkName(), owner.getApkMd5());
        BaseActivity.BaseViewModel nullableOwnerRef = owner.getDownloadCallback();
        MutableLiveData intentLiveData;
        // If there is no download callback, or its LiveData is null, the download still starts but
        // no screen is opened.
        if (nullableOwnerRef == null) {
            intentLiveData = null;
        } else {
            intentLiveData = nullableOwnerRef.getIntentOfStartingActivity();
        }
        if (intentLiveData != null) {
            // setValue is the main-thread LiveData setter, so this runnable is expected to run on
            // the main thread.
            intentLiveData.setValue(new Intent(owner.getContext(), ActivityUpdate.class));
        }
    }
}
