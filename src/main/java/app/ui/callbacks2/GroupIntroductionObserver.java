/*
 * Copies the group introduction screen's identification-dialog visibility into the holder taken
 * from holderLazy. On a true value it reads the dialog binding first.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupIntroduction;

import kotlin.jvm.internal.Intrinsics;

/**
 * 团体介绍界面身份认证弹窗的显示状态观察者
 **/
public final class GroupIntroductionObserver implements Observer<Object> {
    public final ActivityGroupIntroduction activity;

    public GroupIntroductionObserver(ActivityGroupIntroduction activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _argument) {
        ActivityGroupIntroduction this$0=activity;
        Boolean it=(Boolean) _argument;
        int defaultFlag=ActivityGroupIntroduction.defaultFlag;
        // Only Boolean.TRUE matches, so null and false skip the binding read.
        if(Intrinsics.areEqual(it,Boolean.TRUE)){
            // 读取延迟创建的弹窗绑定，使其在显示前完成初始化
            ProfileEditBinding binding=this$0.identificationDialogBinding.getValue();
        }
        ActivityGroupIntroduction.GroupViewModel viewModel0 =(ActivityGroupIntroduction.GroupViewModel)this$0.getViewModel();
        ActivityGroupIntroduction.ModelHolder holder0=viewModel0.holderLazy.getValue();
        // Set for every value, including false and null, after any binding read above.
        holder0.showDialog.setValue(it);
    }
}
