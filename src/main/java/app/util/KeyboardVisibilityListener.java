/*
 * Detects the soft keyboard opening and closing by watching global layout changes of an activity's
 * window. The constructor registers the instance on the decor view's tree observer, and each
 * layout pass takes the gap between the screen height and the bottom of the visible frame as the
 * keyboard height; a gap above the threshold counts as shown. keyboardShown keeps the last state,
 * so listeners hear only transitions, not every layout pass. Callers add KeyboardListener objects
 * to the listeners list directly.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;


/**
 * 用来监听键盘弹出的事件
 * 收起键盘、弹出键盘
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Activity activity;
    public boolean keyboardShown;
    public final List<KeyboardListener> listeners = new LinkedList<>();

    public KeyboardVisibilityListener(Activity activity){
        this.activity = activity;
        keyboardShown = false;

        // 将当前监听器注册到整个window的视图树观察者上
        activity.getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(this);
    }

    public interface KeyboardListener{
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // 获取屏幕的高度
        int screenHeight = ScreenUtils.getScreenHeight(activity.getApplicationContext());

        // 计算出键盘的高度
        int keyboardHeight = screenHeight - r.bottom;

        // 获取固定的键盘高度阈值
        int keyboardThreshold = ScreenUtils.getKeyboardThreshold(activity.getApplicationContext());

        // 看是否弹出键盘 如果弹出的键盘高度大于阈值就是显示了键盘
        if (!keyboardShown && keyboardHeight > keyboardThreshold) {
            keyboardShown = true;
            for (KeyboardListener listener : listeners) {
                if (listener != null)
                    listener.onKeyboardShown(keyboardHeight);
            }
        }
        else if (keyboardShown && keyboardHeight <= keyboardThreshold) {
            // A height equal to the threshold counts as hidden, matching the strict greater-than
            // test for shown.
            keyboardShown = false;
            for (KeyboardListener listener : listeners) {
                if (listener != null)
                    listener.onKeyboardHidden();
            }
        }
    }
}
