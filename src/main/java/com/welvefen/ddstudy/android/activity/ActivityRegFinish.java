/*
 * Final step of sign-up: it takes the mobile number and password passed in by the previous screen,
 * and offers a QR-code scanner plus an optional referrer mobile field. Tapping finish takes one of
 * two paths. With a valid referrer number, it posts login_id and the number to Login/code_check
 * and hands the reply to RegFinishCallback. With the field empty, it calls login(), which posts
 * the mobile, password and a device UUID to Member/login for LoginResponseCallback. A progress
 * dialog is queued before either request.
 */
package com.welvefen.ddstudy.android.activity;

import android.view.View;
import android.widget.EditText;

import app.ui.base.BaseActivity2;
import app.base.dialog.ShowProgressTask;
import app.ui.callbacks2.LoginResponseCallback;
import app.ui.callbacks2.PermissionsBase;
import app.ui.callbacks2.RegFinishCallback;
import app.util.DeviceUuidFactory;
import app.util.MessageSummaryHelper;
import app.util.ToastUtils;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import org.json.JSONObject;

public class ActivityRegFinish extends BaseActivity2 {

    /**
     * Holds the referrer's mobile number; left empty, the finish button skips the referral check
     * and logs in directly.
     */
    public EditText inviteCodeEdit;

    /**
     * Stays empty unless the launching intent carries a "mobile" extra.
     */
    public String mobile = "";

    public String password = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register_finish;
    }

    @Override
    public void initUI() {

        // Alpha runs from 0 to 255, so 128 draws the background at about half opacity.
        findViewById(R.id.ll_recom).getBackground().setAlpha(128);

        inviteCodeEdit = findViewById(R.id.et_suijianrennum);

        if (getIntent().getStringExtra("mobile") != null) {
            mobile = getIntent().getStringExtra("mobile");
            // Password is copied only when a mobile extra exists, so it can end up null if the
            // intent has mobile but no password.
            password = getIntent().getStringExtra("password");
        }
    }

    @Override
    public void loadData() {

        // The view lookup leaves its result in viewQuery, so getView() is read right after each id
        // call and before the next one replaces it.
        viewQuery.id(R.id.ib_scan_erweima);
        View scanView = viewQuery.getView();
        if (scanView != null) {
            scanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(createIntent(CaptureActivity.class));
                }
            });
        }

        viewQuery.id(R.id.btn_finish_reg);
        View finishView = viewQuery.getView();
        if (finishView != null) {
            finishView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is trimmed first, so an entry of only spaces counts as empty and
                    // goes to login instead.
                    if (getTrimmedText(inviteCodeEdit).length() > 0) {
                        // The referrer entry must pass the mobile-number check; otherwise a toast
                        // shows for 2000 ms and focus returns to the field so it can be corrected.
                        if (!tools.Tools.isMobileNumber(getTrimmedText(inviteCodeEdit))) {
                            ToastUtils.showToastText(getApplicationContext(), "手机号码不合法，请重新输入", 2000L);
                            inviteCodeEdit.requestFocus();
                        } else {

                            HashMap<String, Object> hashMap = new HashMap<>();
                            // login_id comes from stored preferences.
                            hashMap.put("login_id", AppContext.getInstance().getPreference("login_id"));
                            hashMap.put("invite", getTrimmedText(inviteCodeEdit));

                            String url = MessageSummaryHelper.rootDir + "Login/code_check";

                            String params = "" + hashMap;
                            runOnUiThread(new ShowProgressTask(ActivityRegFinish.this, true, "正在提交数据……"));
                            viewQuery.ajax(url, hashMap,
                                    JSONObject.class, new RegFinishCallback(ActivityRegFinish.this, ActivityRegFinish.this));
                        }
                    } else {
                        login(ActivityRegFinish.this);
                    }

                }
            });
        }

    }

    /**
     * Reads the mobile and password fields of the given activity, so initUI must already have
     * filled them.
     */
    public static void login(ActivityRegFinish activity) {
        HashMap<String, Object> hashMap8 = new HashMap<>();
        hashMap8.put("mobile", activity.mobile);
        hashMap8.put("password", activity.password);

        // whether the first listed permission is already granted
        String[] permissions = new String[]{PermissionsBase.permissions[0]};
        boolean granted = true;
        for (String permission : permissions) {
            // checkSelfPermission returns 0 for a granted permission, so any other value counts as
            // not granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                granted = false;
                break;
            }
        }
        // Built for its side effect: DeviceUuidFactory.uuid is read on the next line, so this call has to
        // come first.
        new DeviceUuidFactory(activity, granted);

        String UUID = DeviceUuidFactory.uuid.toString();
        hashMap8.put("UUID", UUID);

        String url = MessageSummaryHelper.rootDir + "Member/login";

        // The progress dialog is queued on the UI thread before the request starts.
        activity.runOnUiThread(new ShowProgressTask(activity, true, "正在登录……"));
        activity.viewQuery.ajax(url, hashMap8,
                JSONObject.class, new LoginResponseCallback(activity, activity));
    }

}
