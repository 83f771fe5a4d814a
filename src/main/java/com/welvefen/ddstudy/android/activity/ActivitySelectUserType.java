/*
 * Lets the user pick a user type with a radio group, showing the checked button's tag text as a
 * description and keeping the choice in userType ("0" or "1"). next() acts on the launching
 * intent's "tag" extra. For WeChatLogin, it posts the type and the WeChat openid to
 * Index/editmember when the network is up. For toRegister, it opens ActivityRegister with the type
 * as an extra.
 */
package com.welvefen.ddstudy.android.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.base.BaseActivity2;
import app.base.dialog.ShowProgressTask;
import app.ui.callbacks2.SelectUserTypeLoginCallback;
import app.util.MessageSummaryHelper;

import com.welvefen.ddstudy.R;

import java.util.HashMap;

import org.json.JSONObject;

public class ActivitySelectUserType extends BaseActivity2 {

    public RadioGroup userTypeGroup;

    /**
     * "0" is the student choice and "1" the rb_it choice; checking any other id leaves the last
     * value in place.
     */
    public String userType = "0"; //学生

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_user_type;
    }

    @Override
    public void initUI() {
        userTypeGroup = findViewById(R.id.rb_user_type);

        // Starts with the student button's tag, matching the default "0". Each radio button needs
        // a tag in the layout, because getTag().toString() is called on it.
        String userTypeName = findViewById(R.id.rb_student).getTag().toString();
        viewQuery.id(R.id.tv_user_type_desc);
        View descView = viewQuery.getView();
        if (descView instanceof TextView) {
            ((TextView) descView).setText(userTypeName);
        }
    }

    @Override
    public void loadData() {

        userTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String userTypeName = findViewById(checkedId).getTag().toString();
                viewQuery.id(R.id.tv_user_type_desc);
                View descView = viewQuery.getView();
                if (descView instanceof TextView) {
                    ((TextView) descView).setText(userTypeName);
                }

                if (checkedId == R.id.rb_student) {
                    userType = "0";
                }
                if (checkedId == R.id.rb_it) {
                    userType = "1";
                }
            }
        });

    }

    /**
     * The View parameter is the clicked view and is not used.
     */
    public void next(View view) {

        if (getIntent().getStringExtra("tag") != null && "WeChatLogin".equals(getIntent().getStringExtra("tag"))) {

            if (support.binding.BindingAdapters.isNetworkAvailable(this)) {
                // Without an openid nothing is sent and no progress dialog appears.
                if (getIntent().getStringExtra("openid") != null) {

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("member", userType);
                    hashMap.put("openid", getIntent().getStringExtra("openid"));

                    String url = MessageSummaryHelper.rootDir + "Index/editmember";

                    String params = "" + hashMap;
                    runOnUiThread(new ShowProgressTask(ActivitySelectUserType.this, true, "正在提交数据……"));
                    viewQuery.ajax(url, hashMap,
                            JSONObject.class, new SelectUserTypeLoginCallback(ActivitySelectUserType.this, ActivitySelectUserType.this));

                }
            } else {
                // When offline, only a toast is shown.
                showToast(appContext.getResources().getString(R.string.networkfaild));
            }
        }

        // This is a separate check rather than an else. It is harmless because a single tag value
        // can match at most one of the two strings.
        if (getIntent().getStringExtra("tag") != null && "toRegister".equals(getIntent().getStringExtra("tag"))) {
            startActivity(createIntent(ActivityRegister.class).putExtra("menber", userType));
        }


    }
}
