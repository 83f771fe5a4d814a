/*
 * Chooses where the splash screen goes next, publishes that Intent through the view model's
 * intentOfStartingActivity LiveData, then calls finish. Regular users with both a stored login_id
 * and a userId go to ActivityMain with the data URI and the push extras. Regular users missing
 * either go to ActivityLoginFirst, and all others go to ActivityWelcomePages.
 */
package app.ui.callbacks2;

import android.content.Intent;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivitySplashNew;
import com.welvefen.ddstudy.android.activity.ActivityWelcomePages;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;

import org.json.JSONObject;

import app.util.PrefsHelper;
import app.util.UserInfoSync;
import app.viewmodel.group.SplashViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SplashRouteTask
    implements  Runnable {
    public final ActivitySplashNew activity;

    public SplashRouteTask(ActivitySplashNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashViewModel vModel = (SplashViewModel) activity.getViewModel();
        boolean payload = NIMClient.getService(MixPushService.class).isFCMIntent(vModel.getIntent());
        // The FCM payload is merged into vModel.getIntent() before routing, so the ActivityMain branch
        // can forward the notifyType, nid and attachData extras.
        if (payload) {
            // copies the FCM push payload into the launch intent's extras
            String intent1 = NIMClient.getService(MixPushService.class).parseFCMPayload(vModel.getIntent());
            // A null or blank payload adds no extras. Missing keys become empty strings through
            // optString, the JSON key ad is stored as attachData, and invalid JSON is logged so
            // routing still continues.
            if (intent1 != null && !StringsKt.isBlank(intent1)) {
                 try {
                     JSONObject jSONObject = new JSONObject(intent1);
                     vModel.getIntent().putExtra("notifyType", jSONObject.optString("notifyType"))
                         .putExtra("nid", jSONObject.optString("nid"))
                         .putExtra("attachData", jSONObject.optString("ad"));
                 } catch (Exception e){
                     e.printStackTrace();
                 }
            }
        }
        Intent loginIntent;
        // isRegularUser defaults to FALSE, so a missing preference routes to the welcome pages.
        if (Intrinsics.areEqual(PrefsHelper.getValue(vModel.getMApplication(), "isRegularUser", Boolean.FALSE), Boolean.TRUE)) {
            CharSequence loginId = PrefsHelper.getValue(vModel.getMApplication(), "login_id", "");
            // An empty login_id or an empty userId sends a regular user back to the login screen.
            if ((loginId == null || loginId.length() == 0 ? 1 : 0) != 0 ||
                (String.valueOf(UserInfoSync.getUserValue(vModel.getMApplication(), "userId", "")).length()==0 ? 1 : 0) != 0 ) {
                loginIntent = new Intent(vModel.getMApplication().getApplicationContext(), ActivityLoginFirst.class);
            } else {
                loginIntent = new Intent(vModel.getMApplication().getApplicationContext(),ActivityMain.class)
                    .putExtra("fromActivity",true);
                Intrinsics.checkNotNullExpressionValue(loginIntent,
                    "Intent(mApplication.applicationContext,ActivityMain::class.java)\n                        .putExtra(\"fromActivity\",true)");
                loginIntent.setData(vModel.getIntent().getData());
                // getStringExtra yields null for an absent extra, so a launch without a push
                // forwards null for all three keys.
                loginIntent.putExtra("notifyType", vModel.getIntent().getStringExtra("notifyType"))
                    .putExtra("nid", vModel.getIntent().getStringExtra("nid"))
                    .putExtra("attachData", vModel.getIntent().getStringExtra("attachData"));
            }
        } else {
            loginIntent = new Intent(vModel.getMApplication().getApplicationContext(), ActivityWelcomePages.class);
        }
        // Every branch above assigns loginIntent, so a non-null intent is always published before
        // finish is called.
        vModel.getIntentOfStartingActivity().setValue(loginIntent);
        vModel.finish();
    }
}
