/*
 * Builds the option picker dialog lazily and mirrors the observed visibility into
 * optionSelector.showDialog. On the first true value it creates the binding through DefaultBuilder
 * and observes selectedPos with a WheelSelectionObserver tied to the activity's lifecycle. It then
 * styles the wheel, attaches CollectingInfoIndexListener and caches the binding in pickerBinding.
 * False, null and later true values only update showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2;

import app.databinding.WheelDialogBinding;
import app.dialog2.BaseDialog.DefaultBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 选择器对话框观察者 处理选择器可见性变化的事件
 * 1. 首次显示时创建选择器对话框绑定
 * 2. 注册选择结果的观察者
 * 3. 配置选择器的外观和交互行为
 * 4. 同步ViewModel中的弹窗状态
 */
public final class RequirementsPickerObserver implements Observer {
    public final ActivityCollectingRequirementsInfo2 activity;

    @Override
    public final void onChanged(Object t) {
        ActivityCollectingRequirementsInfo2 target = this.activity;
        Boolean visible = (Boolean) t;

        //处理初次可见事件
        if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
            // pickerBinding stays null until this branch finishes. The selectedPos observer and
            // wheel listener are therefore registered once per activity instance, not on every
            // show.
            if (target.pickerBinding == null) {
                //懒加载对话框视图
                DefaultBuilder<?> defaultBuilder = new DefaultBuilder<>(ActivityCollectingRequirementsInfo2.Companion.viewModelOf(target).optionSelector, target);
                WheelDialogBinding binding = defaultBuilder.getBinding();
                //注册选择结果观察者
                ActivityCollectingRequirementsInfo2.Companion.viewModelOf(target).optionSelector.selectedPos.observe(target, new WheelSelectionObserver(target, binding));
                binding.wheel.setCyclic(false);
                // Nine rows are visible and the wheel does not wrap, so scrolling stops at the
                // first and last options.
                binding.wheel.setItemsVisible(9);
                binding.wheel.setTextSize(24.0f);
                binding.wheel.setTextColorCenter(target.getResources().getColor(R.color.blue_1582e8));
                binding.wheel.setTextColorOut(target.getResources().getColor(R.color.gray_888d8f));
                binding.wheel.setDividerColor(target.getResources().getColor(R.color.blue_1582e8));
                binding.wheel.setOnItemSelectedListener(new CollectingInfoIndexListener(target));
                // The binding is stored only after it has been fully configured.
                target.pickerBinding = binding;
            }
        }

        //同步ViewModel状态，显示/隐藏选择器对话框
        ActivityCollectingRequirementsInfo2.Companion.viewModelOf(target).optionSelector.showDialog.setValue(visible);
    }

    public RequirementsPickerObserver(ActivityCollectingRequirementsInfo2 collectingRequirementsInfo2) {
        this.activity = collectingRequirementsInfo2;
    }
}
