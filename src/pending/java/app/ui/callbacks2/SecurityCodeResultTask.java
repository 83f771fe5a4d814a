package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Runnable that stores the user info from a security code reply, then closes the loading dialog.
 */
public final class SecurityCodeResultTask implements Runnable {
    public final ActivitySecurityCode.SecurityCodeViewModel f$0;
    public final JSONObject f$1;

    public SecurityCodeResultTask(ActivitySecurityCode.SecurityCodeViewModel securityCodeViewModel, JSONObject jSONObject) {
        this.f$0 = securityCodeViewModel;
        this.f$1 = jSONObject;
    }

    public final void run() {
        ActivitySecurityCode.SecurityCodeViewModel securityCodeViewModel = this.f$0;
        JSONObject jSONObject = this.f$1;
        Intrinsics.checkNotNullParameter(securityCodeViewModel, "this$0");
        Intrinsics.checkNotNullParameter(jSONObject, "$data");
        // Saving comes first so the data is stored before the dialog goes away.
        securityCodeViewModel.saveJsonObjectToSharedPreferences(jSONObject);
        securityCodeViewModel.dismissLoadingDialog();
    }
}
