package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import app.databinding.SingleWheelBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * 单选弹窗可见性观察者，同步UI状态与ViewModel数据
 * - 当对话框可见性变化时，更新ViewModel中的弹窗状态
 * <p>
 *     Single dialog visibility observer, used to synchronize UI status with ViewModel data
 *     - When the visibility of the dialog changes, update the pop-up status in the ViewModel
 */
public final class InputStudentInfoDialogObserver implements Observer {

    public final ActivityInputStudentInfo activity;

    /**
     * 当观测到可见性变化时调用
     *
     * @param t 新的可见性状态值（Boolean类型）
     */
    @Override
    public final void onChanged(Object t) {
        ActivityInputStudentInfo target = this.activity;
        Boolean show = (Boolean) t;

        //显示选择框之前先取出弹窗绑定（触发其懒加载）
        if (Intrinsics.areEqual(show, Boolean.TRUE)) {
            // The result is discarded; the read only makes sure the lazy binding exists before the
            // dialog is shown.
            SingleWheelBinding value = target.wheelViewDialogBinding.getValue();
        }

        //更新ViewModel中的弹窗状态（控制对话框显示/隐藏）
        target.getViewModel().getPickerDialogViewModel().showDialog.setValue(show);
    }

    public InputStudentInfoDialogObserver(ActivityInputStudentInfo activity) {
        this.activity = activity;
    }
}
