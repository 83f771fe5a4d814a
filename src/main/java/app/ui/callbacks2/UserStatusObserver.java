/*
 * Observer of IM login status changes for the main screen. Each event is logged to the log manager
 * with a timestamp and device line, stored as the screen's status, and cancels any pending
 * connecting tip. Statuses that won't auto-login either retry one explicit login or, when none is
 * pending and the screen is alive, log out on PWD_ERROR or FORBIDDEN or show a kick-out dialog.
 * Other statuses are dispatched by ordinal to relogin, show or clear the network tip, schedule the
 * connecting tip, or reload state once connected.
 */
package app.ui.callbacks2;

import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import app.call.screen.ActivityStack;
import app.permission.ui.TaskExecutor;
import app.text.TextHelper;
import app.util.AccountInfo;
import app.util.LogManager;
import app.util.NetworkHelper;
import app.util.PrefsHelper;
import app.util.UserInfoSync;
import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.nim.NIMCache;
import com.welvefen.nim.business.session.emoji.CustomExpressionManager;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.team.TeamService;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class UserStatusObserver implements Observer, Serializable {
    public final ActivityMain activity;

    public UserStatusObserver(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object obj) {
        ActivityMain activity = this.activity;
        StatusCode status = (StatusCode) obj;
        Objects.requireNonNull(activity);
        LogManager logManager = LogManager.INSTANCE;
        String msg = "ActivityMain.userStatusObserver : statusCode = " + status;
        Intrinsics.checkNotNullParameter("NIM", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        long currentTimeMillis = System.currentTimeMillis();
        // The epoch millis text supplies its last three digits as the milliseconds part of the log
        // stamp.
        String millisText = String.valueOf(currentTimeMillis);
        // build-type check; both comparisons are false in this build
        if (Intrinsics.areEqual("debug", "release") || Intrinsics.areEqual("beta", "release")) {
            Log.d("NIM", msg);
        }
        Intrinsics.checkNotNullParameter("yyyy-MM-dd HH:mm:ss", "pattern");
        Date date = new Date(currentTimeMillis);
        String dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        Intrinsics.checkNotNullExpressionValue(dateText, "dateFormatter.format(date)");
        // For 1700000000123 this yields "123", appended after the formatted seconds.
        String millisSuffix = millisText.substring(millisText.length() - 3);
        Intrinsics.checkNotNullExpressionValue(millisSuffix, "(this as java.lang.String).substring(startIndex)");
        String packageName = String.valueOf(AppContext.getInstance().getPackageName());
        // Each line holds the timestamp, package, app and Android build info, device brand and
        // model, then "D/NIM:" and the message, ending in a newline.
        logManager.writeLog(dateText + "." + millisSuffix + " " + packageName + "/v2.3.18b2898(Android " + Build.VERSION.RELEASE + ";" + Build.BRAND + " "
                + Build.MODEL + ") D/NIM: " + msg + "\n");
        // Stored before any branch, so the screen holds the latest status even when nothing else
        // reacts.
        activity.statusCode = status;
        Runnable runnable = activity.imConnectingRunnable;
        // Removes the delayed connecting runnable posted by an earlier event, so a status that
        // arrives within the 3000 ms delay keeps that tip from showing.
        if (runnable != null) {
            NetworkHelper.mainHandler.removeCallbacks(runnable);
        }
        if(status.wontAutoLogin()){
        	// The pending flag is cleared before logging in, so a second won't-auto-login status
        	// does not retry again; the login uses the cloud id and the stored login_id, or "" if
        	// none is stored.
        	if(activity.autoLoginPending){
        		activity.autoLoginPending = false;
        		activity.loginWithAccount(AccountInfo.getCloudId(), PrefsHelper.getValue(activity.getApplication(), "login_id", ""));
        	} else if(!activity.isFinishing()){
                activity.logStatus("IM won't login automatically, statusCode = " + status + ".");
        		// These two statuses log the user out after a short toast instead of offering the
        		// dialog.
        		if (status == StatusCode.PWD_ERROR || status == StatusCode.FORBIDDEN) {
                    Toast.makeText(activity.getApplicationContext(), "您的帐号信息有误，请重新登录。", Toast.LENGTH_SHORT).show();
                    tools.Tools.logout(activity.getApplication());
				} else {
					String loginId = TextHelper.newBuilderOf("").append(UserInfoSync.getUserValue(activity.getApplication(), "masterLoginID", "")).toString();
					String userId = TextHelper.newBuilderOf("").append(UserInfoSync.getUserValue(activity.getApplication(), "masterUserId", "")).toString();
					String buttonText;
					// Both master ids non-empty choose the switch-back label; either one empty
					// gives the plain OK string.
					if(!loginId.isEmpty() && !userId.isEmpty()){
						buttonText = "切回主账号";
					} else {
						buttonText = activity.getString(R.string.ok);
					}
					// The dialog is shown on the activity at index 0 of the activity stack rather
					// than on this screen, and its button is handled by MainClickListener.
					EasyAlertDialogHelper.showOneButtonDiolag(ActivityStack.INSTANCE.getActivityAt(0),
							activity.getString(R.string.kickout_notify),
							activity.getString(R.string.kickout_content),
							buttonText, false, new MainClickListener(activity));
				}
            }
        } else {
        	// dispatch on StatusCode ordinals
        	switch (status.ordinal()) {
                // Ordinals follow the declaration order of StatusCode, so reordering that enum
                // changes which branch runs. This case repeats the one-shot relogin of the
                // won't-auto-login path.
                case 1:
                	if (activity.autoLoginPending) {
                		activity.autoLoginPending = false;
                		activity.loginWithAccount(AccountInfo.getCloudId(), PrefsHelper.getValue(activity.getApplication(), "login_id", ""));
                	}
                	break;
                case 2:
                	// Shows the status tip with a fixed message.
                	activity.showStatusTip(true, "未检测到有效的网络，请检查", 1);
                	break;
                case 3:
                case 4:
                    // Both ordinals share one delayed task; the runnable is kept on the screen so
                    // the next event can cancel it before its 3000 ms pass.
                    activity.imConnectingRunnable = new ImConnectingRunnable(activity);
                	NetworkHelper.mainHandler.postDelayed(activity.imConnectingRunnable, 3000);
                	break;
                case 6:
                	// Connected: relogin is no longer needed, the tip is cleared, and unread
                	// counts, teams and the custom expressions (dropped at login) are reloaded.
                	activity.autoLoginPending = false;
                	// Hides the tip with an empty message.
                	activity.showStatusTip(false, "", 0);
                	NIMCache.setAccount(AccountInfo.getCloudId());
                	CustomExpressionManager.getInstance();
                	// Unlike the recent contacts flush, this always passes true.
                	TaskExecutor.INSTANCE.execute(new UnreadCountTask(activity, true));
                	NIMClient.getService(TeamService.class).queryTeamList();
                	break;
                default:
                	break;
        	}
        }
    }
}
