/*
 * Filters the group list as the search text changes. Null or empty text restores the full groups
 * list into groupItems. Otherwise a group is kept when its nickname or intro contains the text,
 * ignoring case, and the matches replace groupItems in their original order. Both cases go through
 * BaseListAdapter.resetList, and the groups source list is only read.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityMyGroups;

import java.util.ArrayList;

import app.ui.base.BaseListAdapter;

/**
 * 搜索内容过滤观察者
 * 根据搜索框输入内容动态过滤群组列表
 * <p>
 * search input (content)
 * empty -> display all groups
 */
public final class MyGroupsFilterObserver implements Observer {
    public final ActivityMyGroups activity;

    /**
     * 处理搜索框内容变化
     * 根据输入关键字过滤群组列表并更新显示
     */
    @Override
    public final void onChanged(Object t) {
        ActivityMyGroups target = this.activity;
        CharSequence filter = (CharSequence) t;

        //1. 没有输入内容->显示所有群组
        ActivityMyGroups.MyGroupsViewModel viewModel = (ActivityMyGroups.MyGroupsViewModel) target.getViewModel();
        if ((filter == null || filter.length() == 0)) {
            BaseListAdapter.resetList(viewModel.groups, viewModel.groupItems);
            return;
        }

        /*
         * 2. 有输入内容->过滤匹配项
         * 匹配规则：昵称或者简介与输入内容匹配
         */
        ArrayList<ActivityMyGroups.GroupItemViewModel> list = new ArrayList<>();
        for (ActivityMyGroups.GroupItemViewModel warning : viewModel.groups) {
            //检查昵称是否匹配
            CharSequence value = warning.getNickname().getValue();
            // Reads as: the nickname is non-null and contains the filter, ignoring case. For
            // example, the filter ma matches the nickname Math.
            if (!(value == null || !kotlin.text.StringsKt.contains(value, filter, true))) {
                list.add(warning);
                // Skipping the intro check keeps a group that matches both fields from being added
                // twice.
                continue;//匹配成功-> 跳过后续检查
            }

            //检查简介是否匹配
            CharSequence value2 = warning.getIntro().getValue();
            // A group whose nickname and intro are both null or non-matching is left out of the
            // result.
            if (!(value2 == null || !kotlin.text.StringsKt.contains(value2, filter, true))) {
                list.add(warning);
            }
        }
        //更新UI显示过滤后的结果
        BaseListAdapter.resetList(list, viewModel.groupItems);
    }

    public MyGroupsFilterObserver(ActivityMyGroups activity) {
        this.activity = activity;
    }
}
