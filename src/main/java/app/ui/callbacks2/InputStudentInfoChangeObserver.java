package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

/**
 * 输入内容变化观察者 用于监听输入框内容的变化，并触发相关验证
 * Try to validate the input whenever the text changes
 */
public final class InputStudentInfoChangeObserver implements Observer {
    public final ActivityInputStudentInfo activity;

    /**
     * 处理输入内容变化通知
     * 内容变化时触发输入验证逻辑
     *
     * @param t 变化后的输入文本
     */
    @Override
    public final void onChanged(Object t) {
        ActivityInputStudentInfo target = this.activity;
        CharSequence change = (CharSequence) t;
        // The text is ignored; validateInput reads its own state.
        target.getViewModel().validateInput();
    }

    public InputStudentInfoChangeObserver(ActivityInputStudentInfo activity) {
        this.activity = activity;
    }
}
