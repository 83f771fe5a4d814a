/*
 * Forwards each observed text change to the nickname dialog view model's validateNickname, passing
 * the new content unchanged, including null.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

/**
 * 文本输入验证辅助类
 * 把输入内容交给ViewModel进行校验
 * Passes the input to the ViewModel for validation
 * Trigger during [onChanged]
 */
public final class InputStudentInfoTextObserver2 implements Observer {
    public final ActivityInputStudentInfo.NicknameDialogViewModel viewModel;

    @Override
    public final void onChanged(Object t) {
        ActivityInputStudentInfo.NicknameDialogViewModel viewModel = this.viewModel;
        // The cast only narrows the type; a value that is not a CharSequence would throw
        // ClassCastException before validation runs.
        CharSequence content = (CharSequence) t;
        viewModel.validateNickname(content);
    }

    public InputStudentInfoTextObserver2(ActivityInputStudentInfo.NicknameDialogViewModel nicknameDialogViewModel) {
        this.viewModel = nicknameDialogViewModel;
    }
}
