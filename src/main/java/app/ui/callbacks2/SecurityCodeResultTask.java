package app.ui.callbacks2;

import android.app.Activity;
import android.content.Intent;

import com.welvefen.ddstudy.android.activity.ActivityMain;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Runnable that stores the user info from a security code reply, closes the loading dialog and
 * opens the main screen.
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
        // Logged in: the main screen opens (it logs in to the IM service), and RESULT_OK closes
        // this screen and the login screen under it.
        securityCodeViewModel.getIntentOfStartingActivity().setValue(new Intent(securityCodeViewModel.getMApplication().getApplicationContext(), ActivityMain.class).putExtra("fromActivity", true));
        securityCodeViewModel.sendMessageToContext(Activity.RESULT_OK);
    }
}
