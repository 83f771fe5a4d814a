/*
 * Runnable that asks AppContext to download the update, using the owner's URL, APK name and MD5.
 * It then posts an Intent for ActivityUpdate to the intent LiveData of the owner's download
 * callback, when that callback exists.
 */
package app.ui.dialog;

import android.content.Intent;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityUpdate;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateActivityLauncher2 implements Runnable {
    public final AppUpdateDialogViewModel owner;

    public UpdateActivityLauncher2(AppUpdateDialogViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AppUpdateDialogViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AppContext.getInstance().downloadUpdate(owner.getDownloadUrl(), owner.getApkName(), owner.getApkMd5());
        BaseActivity.BaseViewModel nullableOwnerRef = owner.getDownloadCallback();
        MutableLiveData intentLiveData;
        // A missing callback, or a callback whose LiveData is null, skips opening the update
        // screen; the download call above has already been made.
        if (nullableOwnerRef == null) {
            intentLiveData = null;
        } else {
            intentLiveData = nullableOwnerRef.getIntentOfStartingActivity();
        }
        if (intentLiveData != null) {
            // LiveData.setValue must be called on the main thread, so this runnable has to run
            // there.
            intentLiveData.setValue(new Intent(owner.getContext(), ActivityUpdate.class));
        }
    }
}
