package app.ui.callbacks2;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 昵称预览提示文本观察者，用于实时更新预览区域的组合描述信息。
 * 当某个输入项内容发生变化时，重新计算并刷新提示内容。
 * <p>
 * 主要功能：
 * 1. 监听目标输入项的内容变化
 * 2. 根据输入项类型(可编辑/不可编辑)更新选中值
 * 3. 按输入项顺序拼接生成预览描述文本
 * 4. 更新ViewModel中的提示文字
 * <p>
 *  A preview for the Hint of a nickname
 *  Refresh if any item has been changed during [onChanged]
 */
public final class NicknameSummaryObserver implements Observer {

    /**
     * 目标输入项ViewModel，当其内容变化时触发当前观察者
     */
    public final androidx.databinding.BaseObservable target;

    /**
     * 当观察者收到内容变化通知时调用
     * 处理流程包含三个阶段：
     * 1. 更新目标输入项的选中值
     * 2. 按顺序遍历所有输入项生成组合文本
     * 3. 将最终结果更新到ViewModel的提示文字
     *
     * @param t 变化后的值（新输入内容）
     */
    @Override
    public final void onChanged(Object t) {
        // The cast assumes target is always an InputItem; any other BaseObservable subclass throws
        // ClassCastException here. The incoming value is not used, the text is re-read from
        // clearText.
        ActivityGroupNickname.InputItem inputItem = (ActivityGroupNickname.InputItem) target;
        CharSequence value = (CharSequence) t;

        // 阶段1: 更新选中值（处理可编辑/不可编辑两种模式）
        CharSequence text = inputItem.clearText.getValue();//获取当前输入框内容
        // A non-editable item copies its box text, with null becoming "". An editable item takes
        // values[selectedIndex], which throws if the index is out of range.
        if (!inputItem.editable) {
            // 情况1: 不可编辑模式 - 直接使用输入框当前内容
            inputItem.selectedValue = text == null ? "" : text.toString();
        } else if (!(text == null || text.length() == 0)) {//输入框是否为空值
            // 情况2: 可编辑模式且非空 - 使用当前选中索引对应的值
            String str = inputItem.values.get(inputItem.selectedIndex);
            inputItem.selectedValue = str;
        }
        // 注意：可编辑模式且为空时，保持原有的selectedValue不变

        //阶段2: 按顺序收集所有输入项，生成组合文本
        ActivityGroupNickname.NicknameViewModel viewModel = inputItem.parentViewModel;
        String hint = "";
        // Only InputItem entries are collected, so any other item type in viewModel.items adds
        // nothing to the hint.
        ArrayList<ActivityGroupNickname.InputItem> inputs = new ArrayList<>();

        // 收集所有输入项
        for (androidx.databinding.BaseObservable item : viewModel.items) {
            if (item instanceof ActivityGroupNickname.InputItem
            ) {
                inputs.add((ActivityGroupNickname.InputItem) item);
            }
        }
        // 按输入项的inputType排序
        kotlin.collections.CollectionsKt.sortWith(inputs, NicknameOrderComparator.INSTANCE);
        // Each item adds its text, or defaultValue if the box is empty, plus its symbol. Example:
        // "A"+"-" then empty with default "B"+"" gives "A-B".
        for (ActivityGroupNickname.InputItem item : inputs) {
            // 拼接文本：根据输入框是否为空决定使用默认值还是当前内容
            CharSequence content = item.clearText.getValue();
            // stringPlus treats a null concat result as "null" text, so defaultValue and symbol
            // should be non-null.
            hint = Intrinsics.stringPlus(hint, (content == null || content.length() == 0)
                    ? TextUtils.concat(item.defaultValue, item.symbol)
                    : TextUtils.concat(content, item.symbol));
        }

        // 阶段3: 更新ViewModel中的提示文字
        viewModel.hintText.setValue(hint);
    }

    /**
     * 构造函数
     *
     * @param item 需要监听的输入项ViewModel实例
     */
    public NicknameSummaryObserver(androidx.databinding.BaseObservable item) {
        this.target = item;
    }
}
