/*
 * When run, copies one group-info response into the group page's view model and then dismisses the
 * loading dialog. Group info and notice info update their fields only when present; if either is
 * absent, the earlier values stay. An absent share section only turns the new-actions badge off
 * and leaves the share items unchanged. Nickname, signature and admin rights are set every time.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.base.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GroupInfoUpdateRunnable implements Runnable {
    /**
     * Although the field is named activity, it holds the view model that receives every value set
     * below.
     */
    public final ActivityGroupInfo.GroupInfoViewModel activity;
    public final ActivityGroupInfo.ModelOfActivity.GroupData groupData;

    public GroupInfoUpdateRunnable(ActivityGroupInfo.GroupInfoViewModel groupInfoViewModel, ActivityGroupInfo.ModelOfActivity.GroupData groupData2) {
        this.activity = groupInfoViewModel;
        this.groupData = groupData2;
    }

    @Override
    public final void run() {
        ActivityGroupInfo.GroupInfoViewModel groupInfoViewModel = this.activity;
        ActivityGroupInfo.ModelOfActivity.GroupData groupData2 = this.groupData;
        Intrinsics.checkNotNullParameter(groupInfoViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(groupData2, "data");
        Intrinsics.checkNotNullParameter(groupData2, "data");
        int shareBtn = groupData2.getShareBtn();
        int forwardingIcon = R.drawable.dark_gray_icon_forwarding;
        boolean canManage = true;
        // A share flag of 1 shows the forwarding icon on the title bar's right side; any other
        // value clears the icon with null.
        if (shareBtn == 1) {
            groupInfoViewModel.getTitleBarModel().setRightSrc(Integer.valueOf(forwardingIcon));
        } else {
            groupInfoViewModel.getTitleBarModel().setRightSrc((Integer) null);
        }
        if (groupData2.getGroupInfo() != null) {
            groupInfoViewModel.getGroupPicUrl().setValue(groupData2.getGroupInfo().getAvatar());
            groupInfoViewModel.getGroupName().setValue(groupData2.getGroupInfo().getName());
            groupInfoViewModel.getMembersCountText().setValue(groupData2.getGroupInfo().getCount());
            groupInfoViewModel.getNewActionsTitle().setValue(groupData2.getGroupInfo().getDynamicTxt());
            groupInfoViewModel.getNewActionsCount().setValue(groupData2.getGroupInfo().getDynamicNum());
            // hasNewActions is true only when isAdd equals 1.
            groupInfoViewModel.getHasNewActions().setValue(Boolean.valueOf(groupData2.getGroupInfo().isAdd() == 1));
        }
        if (groupData2.getShareInfo() != null) {
            groupInfoViewModel.getShowNewActionsBadge().setValue(Boolean.TRUE);
            groupInfoViewModel.getIntroText().setValue(groupData2.getShareInfo().getTabTitle());
            Collection list = groupData2.getShareInfo().getList();
            // A null or empty list skips resetList, so the share items from an earlier update stay
            // as they were.
            if (list != null && !list.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                for (ActivityGroupInfo.ModelOfActivity.SharedCard next : groupData2.getShareInfo().getList()) {
                    ActivityGroupInfo.GroupItem groupItemViewModel = new ActivityGroupInfo.GroupItem(groupInfoViewModel, next.getType(), next.getJumpId());
                    groupItemViewModel.getValueText().setValue(next.getContent());
                    // Type 1 cards use the avatar as the label and also set the image URL. Every
                    // other type puts the image value into the label and sets no image URL.
                    if (groupItemViewModel.getType() == 1) {
                        groupItemViewModel.getLabelText().setValue(next.getAvatar());
                        groupItemViewModel.getImageUrl().setValue(next.getImage());
                    } else {
                        groupItemViewModel.getLabelText().setValue(next.getImage());
                    }
                    arrayList.add(groupItemViewModel);
                }
                // All items are built first and then handed to resetList together with the target
                // share items.
                BaseListAdapter.resetList(arrayList, groupInfoViewModel.getShareItems());
            }
        } else {
            groupInfoViewModel.getShowNewActionsBadge().setValue(Boolean.FALSE);
        }
        if (groupData2.getNoticeInfo() != null) {
            groupInfoViewModel.getNicknameText().setValue(groupData2.getNoticeInfo().getTabTitle());
            // The edit button is shown only when the notice icon value is 1.
            groupInfoViewModel.getShowEditButton().setValue(Boolean.valueOf(groupData2.getNoticeInfo().getIcon() == 1));
            groupInfoViewModel.getNoticeText().setValue(groupData2.getNoticeInfo().getContent());
        }
        groupInfoViewModel.getTipText().setValue(groupData2.getNickname());
        groupInfoViewModel.getSignatureText().setValue(groupData2.getSign());
        // canManage is always true, so this is true exactly when isAdmin is 1 and false otherwise.
        groupInfoViewModel.getCanManageGroup().setValue(groupData2.isAdmin() != 1 ? false : canManage);
        // Dismissing the loading dialog last means it goes away only after every field has been
        // set.
        groupInfoViewModel.dismissLoadingDialog();
    }
}
