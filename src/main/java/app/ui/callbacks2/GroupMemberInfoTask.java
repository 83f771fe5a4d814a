/*
 * Copies a fetched group member profile into the member info view model. In order, it applies the
 * user fields and contact cache entry, the dynamic section, the interest tag groups, the
 * introduction, the action button and the title bar menu, then closes the loading dialog. A
 * section whose data object is null leaves its LiveData untouched. The interest groups are reset
 * and the button state is set on every run.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo.InterestGroupViewModel;
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo.MemberInfoViewModel;
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo.ModelOfActivity;
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo.TagViewModel;
import com.welvefen.nim.cache.ContactInfo;
import com.welvefen.nim.cache.ContactsInfoCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.text.TextHelper;
import app.ui.base.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that binds one member info reply to one view model, reading both only when run.
 */
public final class GroupMemberInfoTask implements Runnable {
    public final ModelOfActivity.GroupMemberInfo memberInfo;
    public final MemberInfoViewModel viewModel;

    public GroupMemberInfoTask(MemberInfoViewModel viewModel, ModelOfActivity.GroupMemberInfo memberInfo) {
        this.viewModel = viewModel;
        this.memberInfo = memberInfo;
    }

    @Override
    public final void run() {
        MemberInfoViewModel viewModel = this.viewModel;
        ModelOfActivity.GroupMemberInfo data = this.memberInfo;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(data, "data");
        Intrinsics.checkNotNullParameter(data, "data");
        ModelOfActivity.UserInfo userInfo = data.getUserInfo();
        // All user-level fields, including the contact cache update, are skipped when userInfo is
        // null; the join time and later sections still apply.
        if (userInfo != null) {
            String value = data.getUserInfo().getNickname();
            // Null nickname and note become empty strings, so the length check below and the label
            // text never see null.
            if (value == null) {
                value = "";
            }
            viewModel.nickname = value;
            String value2 = data.getUserInfo().getNote();
            if (value2 == null) {
                value2 = "";
            }
            viewModel.note = value2;
            String userId = viewModel.userId;
            Intrinsics.checkNotNullExpressionValue(userId, "userId");
            String nickname = viewModel.nickname;
            String avatar = data.getUserInfo().getAvatar();
            String value3 = avatar == null ? "" : avatar;
            Object[] args = {viewModel.note};
            // Builds the cache entry from the id, the nickname and the avatar, with a null avatar
            // already replaced by an empty string.
            ContactInfo contactInfo = TextHelper.newContactInfo(userId, "id", nickname, "nickname", value3, "avatar", args, "args", userId, nickname, value3);
            // Prefixing an empty string turns the note into text; an empty note stays empty.
            contactInfo.setNote(Intrinsics.stringPlus("", args[0]));
            // The entry is keyed by the viewed user's id.
            ContactsInfoCache.addContact(userId, contactInfo);
            // nicknameData receives the raw avatar value, null included, not the replaced one.
            viewModel.nicknameData.setValue(data.getUserInfo().getAvatar());
            // With a note, the note is the main line and the nickname appears on a labelled second
            // line. Without one, the nickname takes the main line and the second line is cleared.
            // For example, note "team lead" with nickname "sunny" shows "team lead" above the
            // labelled "sunny".
            boolean hasNote = viewModel.note.length() > 0;
            if (hasNote) {
                viewModel.noteText.setValue(viewModel.note);
                viewModel.nicknameText.setValue(Intrinsics.stringPlus("昵称：", viewModel.nickname));
            } else {
                viewModel.noteText.setValue(viewModel.nickname);
                viewModel.nicknameText.setValue(null);
            }
            viewModel.signText.setValue(data.getUserInfo().getSign());
            viewModel.gradeText.setValue(data.getUserInfo().getGrade());
            viewModel.livenessText.setValue(data.getUserInfo().getLiveness());
            viewModel.descriptionText.setValue(data.getUserInfo().getRemark());
            // Only a log auth value of exactly 1 allows viewing logs; any other value, such as 0
            // or 2, denies it.
            viewModel.canViewLogs = data.getUserInfo().getLogAuth() == 1;
        }
        viewModel.joinTimeText.setValue(data.getJoinTime());
        if (data.getUserDynamic() != null) {
            viewModel.introText.setValue(data.getUserDynamic().getTabTitle());
            viewModel.dynamicText.setValue(data.getUserDynamic().getText());
            viewModel.dynamicCount.setValue(data.getUserDynamic().getType());
            // labels is cleared only when a dynamic section exists, then refilled from its images;
            // a null or empty image list leaves it empty.
            viewModel.labels.clear();
            Collection<String> images = data.getUserDynamic().getImages();
            boolean isEmpty = images == null || images.isEmpty();
            if (!isEmpty) {
                Iterator<String> it = data.getUserDynamic().getImages().iterator();
                while (it.hasNext()) {
                    String label = it.next();
                    viewModel.labels.add(label);
                }
            }
        }
        // Built fresh on each run and swapped into interestItems below, so a missing interest
        // section empties that list.
        ArrayList interestGroups = new ArrayList();
        if (data.getUserInterest() != null) {
            viewModel.interestTitle.setValue(data.getUserInterest().getStrTitle());
            Collection<ModelOfActivity.InterestItem> listsV2 = data.getUserInterest().getListsV2();
            boolean isEmpty2 = listsV2 == null || listsV2.isEmpty();
            if (!isEmpty2) {
                Iterator<ModelOfActivity.InterestItem> it2 = data.getUserInterest().getListsV2().iterator();
                while (it2.hasNext()) {
                    ModelOfActivity.InterestItem interestItem = it2.next();
                    Collection<ModelOfActivity.InterestText> list = interestItem.getList();
                    boolean isEmpty3 = list == null || list.isEmpty();
                    // Interest items with no entries are skipped, so no empty group is shown.
                    if (isEmpty3) {
                        continue;
                    } else {
                        // Each group gets one tag view model per entry, in source order.
                        InterestGroupViewModel interestTagGroup = new InterestGroupViewModel(interestItem.getTitle(), viewModel, 0, 4);
                        Iterator it3 = interestItem.getList().iterator();
                        while (it3.hasNext()) {
                            ModelOfActivity.InterestText label2 = (ModelOfActivity.InterestText) it3.next();
                            TagViewModel tagViewModel = new TagViewModel(label2.getText(), label2.getTextType(), viewModel);
                            interestTagGroup.tags.add(tagViewModel);
                        }
                        interestGroups.add(interestTagGroup);
                    }
                }
            }
        }
        BaseListAdapter.resetList(interestGroups, viewModel.interestItems);
        if (data.getIntroduction() != null) {
            viewModel.remarkText.setValue(data.getIntroduction().getTabTitle());
            viewModel.sharingText.setValue(data.getIntroduction().getText());
        }
        if (data.getBtnInfo() != null) {
            // muteState tracks whether a button section exists: true with the button text, type
            // and friend text copied, and false otherwise.
            viewModel.muteState.setValue(true);
            viewModel.friendTextLive.setValue(data.getBtnInfo().getBtnText());
            viewModel.btnType = data.getBtnInfo().getBtnType();
            viewModel.friendText = data.getBtnInfo().getFriendText();
        } else {
            viewModel.muteState.setValue(false);
        }
        Collection<?> menuInfo = data.getMenuInfo();
        // The ellipsis icon is set either way; buildMenu runs only for a non-null, non-empty menu
        // list.
        boolean z2 = menuInfo == null || menuInfo.isEmpty();
        if (!z2) {
            viewModel.titleBarViewModel.setRightSrc(R.drawable.icon_dark_gray_ellipsis);
            List list2 = data.getMenuInfo();
            viewModel.buildMenu(list2);
        } else {
            viewModel.titleBarViewModel.setRightSrc(R.drawable.icon_dark_gray_ellipsis);
        }
        // The loading dialog closes last, after every field above is set.
        viewModel.dismissLoadingDialog();
    }
}
