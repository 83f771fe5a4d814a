/*
 * Shows a fixed layout whose finish button returns result code 36 to the caller and closes the
 * screen.
 */
package com.welvefen.ddstudy.android.activity;

import android.view.View;

import app.ui.base.BaseActivity2;

import com.welvefen.ddstudy.R;

public class ActivityTousuchenggong extends BaseActivity2 {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tousuchenggong;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void setListeners() {
        // The query is pointed at the finish button, and the button is read back from query.getView().
        com.androidquery.AQuery query = this.viewQuery;
        query.id(R.id.btn_finishtohome);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 36 comes back with an intent built for ActivityTousushenqing.
                setResult(36, createIntent(ActivityTousushenqing.class));
                finish();
            }
        };
        // 为完成按钮设置点击监听
        View finishButton = query.getView();
        // When the layout has no btn_finishtohome, no listener is set.
        if (finishButton != null) {
            finishButton.setOnClickListener(onClickListener);
        }
    }
}
