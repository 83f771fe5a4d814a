/*
 * Base activity that takes its layout from getLayoutId, creates the AQuery helper in onPreCreate
 * and runs three hooks, empty by default, that subclasses fill in.
 */
package app.ui.base;

import android.os.Bundle;

import com.androidquery.AQuery;

import app.util.ToastUtils;

/**
 * Base of the legacy screens that set their content from a layout id and look views up through
 * viewQuery, without a view model. Subclasses give getLayoutId (or getLayoutResId); after initUI,
 * loadData runs initListener, setListeners and initData in that order.
 */
public abstract class BaseActivity2 extends app.base.activity.BaseActivity {
    public AQuery viewQuery;

    public int getLayoutId() {
        // 0 unless a subclass overrides this or getLayoutResId.
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        viewQuery = new AQuery(this);
    }

    @Override
    public void loadData() {
        initListener();
        setListeners();
        initData();
    }

    public void initListener() { }

    public void setListeners() { }

    public void initData() { }

    public void showToast(CharSequence text) {
        // Shown through the application context for 2000 ms, so the toast does not refer to this
        // activity.
        ToastUtils.showToastText(getApplicationContext(), text, 2000L);
    }
}
