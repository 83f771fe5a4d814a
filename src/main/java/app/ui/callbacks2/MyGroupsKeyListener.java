package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivityMyGroups;

/**
 * 搜索框回车键监听器
 *
 * search input (enter key)
 */
public final class MyGroupsKeyListener implements View.OnKeyListener {
    public final ActivityMyGroups activity;

    /**
     * 按键事件处理
     * 回车键抬起时隐藏软键盘，回车键事件一律被消费
     *
     * @param v 触发事件的视图
     * @param keyCode 按键码
     * @param keyEvent 按键事件
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        ActivityMyGroups target = this.activity;
        // The keyboard hides only on key-up, but
        // down and up are both consumed, so Enter never reaches the field.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                target.hideKeyboard();
            }
            return true;
        }
        return false;
    }

    public MyGroupsKeyListener(ActivityMyGroups activity) {
        this.activity = activity;
    }
}
