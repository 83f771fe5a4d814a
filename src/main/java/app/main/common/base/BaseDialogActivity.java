/*
 * Abstract base whose subclasses must supply handleMessage and onDismissed. showToast with a
 * resource id shows the text for 2000 ms through the application context, and showTip forwards its
 * text to the String form of showToast.
 */
package app.main.common.base;

import android.os.Message;

import app.ui.base.BaseActivity2;
import app.util.ToastUtils;

/**
 * Base of the full-screen preview pages that build their own views in initUI (no layout id):
 * each page gives its message and dialog-dismissed hooks; tips and toasts show as short toasts.
 */
public abstract class BaseDialogActivity extends BaseActivity2 {

    public abstract void handleMessage(Message msg);

    public abstract void onDismissed();

    public void showToast(int resId) {
        ToastUtils.showToastRes(getApplicationContext(), resId, 2000L);
    }

    public void showTip(String tip) {
        showToast(tip);
    }
}
