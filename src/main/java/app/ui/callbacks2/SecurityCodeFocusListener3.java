/*
 * Writes the focus state of an input box into slot 3 of the view model's step states: true on
 * gaining focus, false on losing it.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

/**
 * 焦点监听-同步索引3的输入框焦点
 */
public final class SecurityCodeFocusListener3 implements View.OnFocusChangeListener {
    public final ActivitySecurityCode2 activity;

    /**
     * 当输入框焦点状态变化时调用
     * 更新ViewModel中索引3的焦点状态
     *
     * @param hasFocus 是否获得焦点
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ActivitySecurityCode2 target = this.activity;
        // Index 3 is fixed, whichever view reports the change.
        target.getViewModel().getStepStates().set(3, hasFocus);
    }

    public SecurityCodeFocusListener3(ActivitySecurityCode2 activity) {
        this.activity = activity;
    }
}
