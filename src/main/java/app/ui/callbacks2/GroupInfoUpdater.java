/*
 * Copies a loaded group data object into the group introduction view model section by section,
 * then closes the loading dialog. Source and share settings are always applied. The group, member,
 * intro, tip and button sections are applied only when present, so an absent section leaves
 * earlier values in place. Member and label lists are turned into item view models and swapped in
 * through the list adapter helper.
 */
package app.ui.callbacks2;

import android.text.Html;

import app.dialog.BindableItem;
import app.ui.base.BaseListAdapter;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;
import com.welvefen.ddstudy.android.activity.ActivityGroupIntroduction;

import java.util.ArrayList;
import java.util.Collection;

/** Applies loaded group data to the group introduction page. */
public final class GroupInfoUpdater implements Runnable {

    public final ActivityGroupIntroduction.GroupViewModel viewModel;

    public final ActivityGroupInfo.ModelOfActivity.GroupData data;

    public GroupInfoUpdater(ActivityGroupIntroduction.GroupViewModel groupViewModel,
                            ActivityGroupInfo.ModelOfActivity.GroupData groupData) {
        this.viewModel = groupViewModel;
        this.data = groupData;
    }

    @Override
    public final void run() {
        ActivityGroupIntroduction.GroupViewModel viewModel = this.viewModel;
        ActivityGroupInfo.ModelOfActivity.GroupData data = this.data;
        viewModel.source = data.getSource();
        viewModel.sourceId = data.getSourceId();
        // A share flag of 1 shows the forwarding icon on the title bar; any other value clears the
        // right icon.
        if (data.getShareBtn() == 1) {
            viewModel.titleBar.setRightSrc(R.drawable.white_icon_forwarding2);
        } else {
            viewModel.titleBar.setRightSrc(null);
        }
        if (data.getGroupInfo() != null) {
            viewModel.avatar.setValue(data.getGroupInfo().getAvatar());
            viewModel.name.setValue(data.getGroupInfo().getName());
            viewModel.intro.setValue(data.getGroupInfo().getIntro());
            viewModel.image.setValue(data.getGroupInfo().getImage());
        }
        if (data.getMemberInfo() != null) {
            // Member visibility is stored first because it decides below whether the count and add
            // flag are shown or cleared.
            viewModel.canViewMembers = data.getMemberInfo().isClick() == 1;
            viewModel.memberTabTitle.setValue(data.getMemberInfo().getTabTitle());
            if (viewModel.canViewMembers) {
                viewModel.memberCount.setValue(data.getMemberInfo().getCount());
                androidx.lifecycle.MutableLiveData<Boolean> canAddMember = viewModel.canAddMember;
                // The add flag is a nullable Integer, so null as well as 0 turns adding off.
                Integer add = data.getMemberInfo().isAdd();
                canAddMember.setValue(add != null && add.intValue() == 1);
            } else {
                viewModel.memberCount.setValue(null);
                viewModel.canAddMember.setValue(Boolean.FALSE);
            }
            Collection<?> list = data.getMemberInfo().getList();
            // A null or empty member list leaves the previous members in place instead of clearing
            // them.
            if (list != null && !list.isEmpty()) {
                ArrayList members = new ArrayList<>();
                for (ActivityGroupInfo.ModelOfActivity.GroupMember member : data.getMemberInfo().getList()) {
                    ActivityGroupIntroduction.MemberInfoViewModel item =
                            new ActivityGroupIntroduction.MemberInfoViewModel(viewModel, member.getUserId());
                    item.avatar.setValue(member.getAvatar());
                    item.nickname.setValue(member.getNickname());
                    members.add(item);
                }
                // Items are collected first and passed to the helper in one call rather than added
                // to the bound list one by one.
                BaseListAdapter.resetList(members, viewModel.members);
            }
        }
        if (data.getIntroInfo() != null) {
            viewModel.introTabTitle.setValue(data.getIntroInfo().getTabTitle());
            viewModel.joinText.setValue(data.getIntroInfo().getJoinTxt());
            viewModel.introContent.setValue(data.getIntroInfo().getContent());
            Collection<?> labels = data.getIntroInfo().getLabel();
            // As with members, labels are replaced only when the list has entries; each label
            // becomes a tag item holding its text.
            if (labels != null && !labels.isEmpty()) {
                ArrayList items = new ArrayList<>();
                for (String label : data.getIntroInfo().getLabel()) {
                    BindableItem<ActivityGroupIntroduction.GroupViewModel> item =
                            new ActivityGroupIntroduction.TagViewModel(viewModel);
                    item.getText().setValue(label);
                    items.add(item);
                }
                BaseListAdapter.resetList(items, viewModel.labels);
            }
        }
        if (data.getTipInfo() != null) {
            viewModel.tipStyle.setValue(data.getTipInfo().getStyle());
            viewModel.prefix = data.getTipInfo().getServiceId();
            viewModel.footerTip.setValue(data.getTipInfo().getFooterTip());
            // The link text is wrapped in an underline tag and parsed as HTML so it displays
            // underlined, for example "More" becomes <u>More</u>.
            viewModel.linkText.setValue(Html.fromHtml("<u>" + data.getTipInfo().getLinkText() + "</u>"));
        }
        if (data.getBtnInfo() != null) {
            viewModel.groupRole = data.getBtnInfo().getStyle();
            viewModel.buttonClickable = data.getBtnInfo().isClick();
            viewModel.buttonText.setValue(data.getBtnInfo().getBtnText());
            viewModel.isAdmin = data.getBtnInfo().isAuth() == 1;
        }
        // Loading is dismissed last, after every LiveData has its new value.
        viewModel.dismissLoadingDialog();
    }
}
