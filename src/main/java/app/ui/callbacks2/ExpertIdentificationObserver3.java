/*
 * Asks the view model to recompute whether the form can be submitted each time the observed text
 * changes.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

/**
 * 文本变化处理观察者
 * onChange -> 重新加载ViewModel数据
 */
public final class ExpertIdentificationObserver3 implements Observer {
    public final ActivityExpertIdentification activity;

    @Override
    public final void onChanged(Object t) {
        ActivityExpertIdentification target = this.activity;
        // The new text itself is unused; updateCanSubmit works from the view model's own state.
        CharSequence text = (CharSequence) t;
        target.getViewModel().updateCanSubmit();
    }

    public ExpertIdentificationObserver3(ActivityExpertIdentification expertIdentification) {
        this.activity = expertIdentification;
    }
}
