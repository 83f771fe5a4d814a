/*
 * Drives the share and invite chooser. The constructor reads the launching Intent to choose
 * between inviting answers (type 0) and sharing; for sharing it picks shareType and shareId from
 * the first non-empty target id. Row clicks reach select and deselect, which keep selectedIds and
 * selectedCount in step, and joinIds turns the ids into one comma-separated string. ShareRequest
 * maps string tags to message endpoints and their parameter layouts. ShareLeaveDialog hides itself
 * before calling the onLeftClicked or onRightClicked hook, both left empty here.
 */
package app.forward;

import android.app.Application;
import android.content.Intent;
import android.view.Gravity;

import app.ui.dialog.DualOptionDialog;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.util.MessageSummaryHelper;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class ShareSelectViewModel extends SelectableForwardViewModel {
    public final InviteTitleBar titleBar = new InviteTitleBar(this);
    public final int type;
    public final int userShareType;
    public final String questionId;
    public final String articleId;
    public final String userId;
    public final String raidersId;
    public final String orderId;
    public final boolean isLookingCard;
    /**
     * Stays -1 in invite mode (type 0) and for a share Intent with no target id and no shareType
     * extra.
     */
    public int shareType = -1;
    public String shareId;
    public final ArrayList<String> selectedIds = new ArrayList<>();
    public String lastPicked = "";
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    public final ShareLeaveDialog dialogViewModel = new ShareLeaveDialog(this);
    public final MutableLiveData<Boolean> canConfirm = new MutableLiveData<>();

    public ShareSelectViewModel(Application application, Intent intent) {
        super(application, intent);
        canConfirm.setValue(false);
        // type and userShareType default to 0 when the Intent lacks them, so a missing type means
        // invite mode.
        type = getIntent().getIntExtra("type", 0);
        userShareType = getIntent().getIntExtra("userShareType", 0);
        questionId = intent.getStringExtra("questionId");
        articleId = intent.getStringExtra("articleId");
        userId = intent.getStringExtra("userId");
        raidersId = intent.getStringExtra("raidersId");
        orderId = intent.getStringExtra("orderId");
        isLookingCard = intent.getBooleanExtra("isLookingCard", false);
        if (type == 0) {
            titleBar.getTitle().setValue("邀请回答");
        } else {
            titleBar.getTitle().setValue("分享选择");
            // Checks target ids in a fixed order: article, user, raiders, order. With an empty
            // articleId and userId "u9", shareType comes from the extra (default 0) and shareId is
            // "u9".
            if (articleId != null && !articleId.isEmpty()) {
                shareType = 1;
                shareId = articleId;
            } else if (userId != null && !userId.isEmpty()) {
                shareType = intent.getIntExtra("shareType", 0);
                shareId = userId;
            } else if (raidersId != null && !raidersId.isEmpty()) {
                shareType = 2;
                shareId = raidersId;
            } else if (orderId != null && !orderId.isEmpty()) {
                shareType = intent.getIntExtra("shareType", 4);
                shareId = orderId;
            } else {
                // With no target id, the shareType extra alone chooses the case; values other than
                // -11, 5, 6 and 7 leave shareId null.
                shareType = intent.getIntExtra("shareType", -1);
                // -11 also changes the title to the circle-invite text.
                if (shareType == -11) {
                    shareId = intent.getStringExtra("shareId");
                    titleBar.getTitle().setValue("邀请入圈");
                } else if (shareType == 5) {
                    shareId = intent.getStringExtra("shareId");
                } else if (shareType == 6) {
                    shareId = intent.getStringExtra("shareId");
                    // group ids are sent with the "gid!" prefix
                    if (shareId != null && !shareId.startsWith("gid!")) shareId = "gid!" + shareId;
                } else if (shareType == 7) {
                    shareId = intent.getStringExtra("shareId");
                }
            }
        }
        // Set last, after any title change. select and deselect unbox this value, so it must hold
        // a number before the first row click.
        selectedCount.setValue(0);
    }

    @Override
    public void select(String id) {
        selectedIds.add(id);
        selectedCount.setValue(selectedCount.getValue() + 1);
    }

    @Override
    public void deselect(String id) {
        // ArrayList.remove takes out only the first matching id, so an id added twice is removed
        // once per deselect.
        selectedIds.remove(id);
        selectedCount.setValue(selectedCount.getValue() - 1);
    }

    public String joinIds(ArrayList<String> inviteIds) {
        // Each id is followed by a comma and the final comma is deleted, so ["a", "gid!7"] gives
        // "a,gid!7" and an empty list gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (String id : inviteIds) {
            buffer.append(id);
            buffer.append(",");
        }
        if (buffer.length() > 0) buffer.deleteCharAt(buffer.length() - 1);
        return buffer.toString();
    }

    @Override
    public DataRequest<JSONObject> getModelOfActivity() {
        return new ShareRequest();
    }

    /**
     * Hooks called by ShareLeaveDialog after it has hidden itself; they do nothing here.
     */
    public void onLeftClicked() {
    }

    public void onRightClicked() {
    }

    /**
     * Centered confirmation dialog asking whether to open the chat page; both buttons hide it
     * first, then call the matching hook on the parent view model.
     */
    public static class ShareLeaveDialog extends DualOptionDialog<ShareSelectViewModel> {
        public ShareLeaveDialog(ShareSelectViewModel viewModel) {
            super(viewModel);
            gravity.setValue(Gravity.CENTER);
            getTitle().setValue("提示");
            getDescription().setValue("是否进入聊天页面？");
            getLeftText().setValue("取消");
            getRightText().setValue("进入");
        }

        @Override
        public void onLeftClicked() {
            showDialog.setValue(false);
            parentViewModel.onLeftClicked();
        }

        @Override
        public void onRightClicked() {
            showDialog.setValue(false);
            parentViewModel.onRightClicked();
        }
    }

    public static class ShareRequest extends JsonDataRequest {
        public boolean needAccount = true;
        public boolean updateIsPriority = true;
        public boolean onlyUpdate = true;

        @Override
        public boolean getNeedAccount() {
            return this.needAccount;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return this.updateIsPriority;
        }

        @Override
        public boolean getOnlyUpdate() {
            return this.onlyUpdate;
        }

        @Override
        public void setNeedAccount(boolean needAccount) {
            this.needAccount = needAccount;
        }

        @Override
        public void setUpdateIsPriority(boolean updateIsPriority) {
            this.updateIsPriority = updateIsPriority;
        }

        @Override
        public void setOnlyUpdate(boolean onlyUpdate) {
            this.onlyUpdate = onlyUpdate;
        }

        @Override
        public String getUrl(Object... args) {
            String url = "";
            if (args == null) return "";
            // String tags pick the endpoint: 101 chat check, 102 contact list, 103 user search,
            // 104 answer invite, 105 share information, 110 group chat invite. Any other tag gives
            // an empty URL.
            if ("101".equals(args[0])) {
                url += MessageSummaryHelper.rootDir + "Message/checkUserChat";
            } else if ("102".equals(args[0])) {
                url += MessageSummaryHelper.rootDir + "Message/contactList";
            } else if ("103".equals(args[0])) {
                url += MessageSummaryHelper.rootDir + "Message/searchUser";
            } else if ("104".equals(args[0])) {
                url += MessageSummaryHelper.rootDir + "Message/askInvitedAnswer";
            } else if ("105".equals(args[0])) {
                url += MessageSummaryHelper.rootDir + "Message/shareInformation";
            } else if ("110".equals(args[0])) {
                url += MessageSummaryHelper.rootDir + "Authentication/groupChatInvite";
            }
            return url;
        }

        @Override
        public Object getTag(Object... full_values) {
            // The first value is the tag, the same one getUrl and getParams switch on.
            return full_values[0];
        }

        @Override
        public Map<String, Object> getParams(Application app, Object... full_values) {
            if (full_values == null) return null;

            HashMap<String, Object> map = new HashMap<>();

            // Index 0 is the tag, and for every known tag index 1 is the login_id. Later indices
            // differ per tag; tag 103, for example, expects askid, keyword, page and type at
            // indices 2 to 5. Missing indices throw ArrayIndexOutOfBoundsException, and an unknown
            // tag gives an empty map.
            Object tag = full_values[0];
            if ("101".equals(tag)) {
                map.put("login_id", full_values[1]);
                map.put("userData", full_values[2]);
                map.put("type", full_values[3]);
                map.put("askid", full_values[4]);
                map.put("sceneType", full_values[5]);
                // orderid is sent only when a seventh value is given, which is then put under
                // orderid.
                if (full_values.length > 6) {
                    map.put("orderid", full_values[6]);
                }
            } else if ("102".equals(tag)) {
                map.put("login_id", full_values[1]);
                map.put("type", full_values[2]);
                map.put("askid", full_values[3]);
                map.put("sceneType", full_values[4]);
            } else if ("103".equals(tag)) {
                map.put("login_id", full_values[1]);
                map.put("askid", full_values[2]);
                map.put("keyword", full_values[3]);
                map.put("page", full_values[4]);
                map.put("type", full_values[5]);
            } else if ("104".equals(tag)) {
                map.put("login_id", full_values[1]);
                map.put("askid", full_values[2]);
                map.put("userData", full_values[3]);
            } else if ("105".equals(tag)) {
                map.put("login_id", full_values[1]);
                map.put("type", full_values[2]);
                map.put("userShareType", full_values[3]);
                map.put("userData", full_values[4]);
                map.put("shareId", full_values[5]);
            } else if ("110".equals(tag)) {
                map.put("login_id", full_values[1]);
                map.put("groupId", full_values[2]);
                map.put("userData", full_values[3]);
            }
            return map;
        }
    }
}
