/*
 * Lets the user pick chat targets and forward one message to them. The constructor reads the
 * message from the intent and derives forwardType and a JSON summary from its type. select and
 * deselect keep selectedIds and selectedCount in step under the maxCount cap. forwardToTargets
 * then either issues the share request (code 105 of ForwardRequestConfig) when the message carries
 * a type-1 menu entry, or builds one forward per selected id through sendForward, which hands it
 * to the app context keyed by the original message's session.
 */
package app.forward;

import android.app.Application;
import android.content.Intent;

import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.text.TextHelper;
import app.util.AccountInfo;
import app.util.MessageSummaryHelper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.util.TypeUtils;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.session.extension.NewCustomAttachment;
import com.welvefen.nim.session.extension.StickerAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class ForwardMessageViewModel extends SelectableForwardViewModel {

    public final InviteTitleBar titleViewModel = new InviteTitleBar(this);

    /**
     * Team ids carry the "gid!" prefix; the others are bare account ids that forwardToTargets
     * prefixes with AccountInfo.getCloudIdPrefix().
     */
    public final ArrayList<String> selectedIds = new ArrayList<>();
    public final IMMessage message;
    /**
     * Stays -2 for any message type the constructor does not map.
     */
    public int forwardType = -2;
    /**
     * Holds the {"message": ...} text built by wrapMessageJson; stays null when no branch sets it.
     */
    public String messageText;
    /**
     * Kept in step with selectedIds by select and deselect; set to 0 in the constructor because
     * both return early while it is null.
     */
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();

    /**
     * Set inside forwardToTargets' loop, so after a run it holds the last target with any "gid!"
     * prefix removed.
     */
    public String targetId;
    public String remark = "";
    /**
     * Cap enforced by canSelectMore; -1 turns the check off.
     */
    public int maxCount = 5;

    /**
     * shareId and shareType are filled from the first type-1 menu entry that forwardToTargets
     * finds; shareType stays -1 until then.
     */
    public String shareId;
    public int shareType = -1;
    public boolean hasShareMenu;

    public ForwardMessageViewModel(Application application, Intent intent) {
        super(application, intent);
        selectedCount.setValue(0);
        titleViewModel.getTitle().setValue("选择转发");
        // The intent must carry a non-null IMMessage under "IMMessage", since the next lines
        // dereference it.
        message = (IMMessage) intent.getSerializableExtra("IMMessage");

        // One builder is shared by the branches; when an attachment is not of the expected class
        // it stays empty and the summary wraps an empty string.
        StringBuilder builder = new StringBuilder();
        // Branches on the message type's ordinal. Ordinal 11 is handled apart and only maps when
        // the attachment is a StickerAttachment (forwardType 13); otherwise forwardType stays -2
        // and messageText stays null.
        int ordinal = message.getMsgType().ordinal();
        if (ordinal != 11) {
            switch (ordinal) {
                case 3 :
                    forwardType = 2;
                    if (message.getAttachment() instanceof AudioAttachment) {
                        // Integer division: a duration of 5400 gives 5.
                        builder.append("语音").append(((AudioAttachment)message.getAttachment()).getDuration() / 1000L).append("秒");
                    }
                    messageText = wrapMessageJson(builder.toString());
                    break;
                case 2 :
                    forwardType = 1;
                    if (message.getAttachment() instanceof ImageAttachment) {
                        builder.append("图片大小：");
                        builder.append(((ImageAttachment) message.getAttachment()).getWidth());
                        builder.append(" x ");
                        builder.append(((ImageAttachment) message.getAttachment()).getHeight());
                    }
                    messageText = wrapMessageJson(builder.toString());
                    break;
                case 1 :
                    forwardType = 0;
                    messageText = wrapMessageJson(message.getContent());
                    break;
                case 7 :
                    forwardType = 6;
                    messageText = wrapMessageJson("音频聊天");
                    break;
                case 4 :
                    forwardType = 9;
                    messageText = wrapMessageJson(message.getMsgType().getSendMessageTip());
                    break;
                case 6 :
                    forwardType = 8;
                    if (message.getAttachment() instanceof FileAttachment) {
                        builder.append("文件名：").append(((FileAttachment)message.getAttachment()).getFileName());
                    }
                    messageText = wrapMessageJson(builder.toString());
                    break;
                case 5 :
                    forwardType = 3;
                    if (message.getAttachment() instanceof LocationAttachment) {
                        // Produces text of the form lat=<latitude>;lng=<longitude>.
                        builder.append("lat=").append(((LocationAttachment)message.getAttachment()).getLatitude()).append(";lng=").append(((LocationAttachment)message.getAttachment()).getLongitude());
                    }
                    messageText = wrapMessageJson(builder.toString());
                    break;
                // Types without a branch keep forwardType -2 and a null messageText.
                default :
                    forwardType = -2;
                    break;
            }
        } else if (message.getAttachment() instanceof StickerAttachment) {
            forwardType = 13;
            messageText = wrapMessageJson("贴图表情");
        }
    }

    @Override
    public boolean canSelectMore() {
        // Refuses and shows a toast once selectedIds already holds maxCount entries. With the
        // default of 5, four entries still allow one more, and the sixth pick is rejected.
        if (maxCount != -1) {
            if (selectedIds.size() >= maxCount) {
                showShortToast(TextHelper.newBuilderOf("消息转发最多支持选择").append(maxCount).append("个，请勿过多选取").toString());
                return false;
            }

        }
        return true;
    }

    @Override
    public void select(final String id) {
        // Both checks run before the add, so a refused pick changes neither the list nor the
        // count; the null check also keeps the later unboxing from throwing.
        if (selectedCount.getValue() == null || !canSelectMore()) return;
        selectedIds.add(id);
        selectedCount.setValue(selectedCount.getValue() + 1);
    }

    @Override
    public void deselect(final String id) {
        if (selectedCount.getValue() == null) return;
        // List.remove(Object) drops only the first equal entry, and the count is lowered by one.
        selectedIds.remove(id);
        selectedCount.setValue(selectedCount.getValue() - 1);
    }

    /**
     * Request description for the forward screen, keyed by a string code in param[0]. Arguments
     * are positional and must follow the order each code reads; for example, "103" expects
     * login_id, keyword, page and type. An unknown code gives an empty map and an empty URL, while
     * a null argument array gives a null map and an empty URL. Unlike LoginInfoConfig, onlyUpdate
     * starts true.
     */
    public static class ForwardRequestConfig extends JsonDataRequest {

        public boolean needAccount = true, updateIsPriority = true, onlyUpdate = true;

        @Override
        public Map<String, Object> getParams(Application application, Object... param) {
            if (param == null) return null;

            Map<String, Object> params = new HashMap<>();
            // Codes are compared as strings, so an Integer 101 matches none of them.
            if ("101".equals(param[0])) {
                params.put("login_id", param[1]);
                params.put("userData", param[2]);
                params.put("type", param[3]);
                params.put("sceneType", param[4]);
            } else if ("102".equals(param[0])) {
                params.put("login_id", param[1]);
                params.put("type", param[2]);
                params.put("sceneType", param[3]);
            } else if ("103".equals(param[0])) {
                params.put("login_id", param[1]);
                params.put("keyword", param[2]);
                params.put("page", param[3]);
                params.put("type", param[4]);
            } else if ("105".equals(param[0])) {
                params.put("login_id", param[1]);
                params.put("type", param[2]);
                params.put("userShareType", param[3]);
                params.put("userData", param[4]);
                params.put("shareId", param[5]);
            } else if ("106".equals(param[0])) {
                params.put("login_id", param[1]);
                params.put("userId", param[2]);
                params.put("type", param[3]);
                params.put("message", param[4]);
            }
            return params;
        }

        @Override
        public String getUrl(Object... param) {
            if (param == null) return "";

            String url = "";
            if ("101".equals(param[0])) {
                url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Message/checkUserChat");
            } else if ("102".equals(param[0])) {
                url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Message/contactList");
            } else if ("103".equals(param[0])) {
                url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Message/searchUser");
            } else if ("105".equals(param[0])) {
                url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Message/shareInformation");
            } else if ("106".equals(param[0])) {
                url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Message/chatCopy");
            }
            return url;
        }

        @Override
        public Object getTag(Object... param) {
            // The request code doubles as the tag.
            return param[0];
        }

        @Override
        public boolean getNeedAccount() {
            return needAccount;
        }

        @Override
        public boolean getOnlyUpdate() {
            return onlyUpdate;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return updateIsPriority;
        }

        @Override
        public void setNeedAccount(boolean needAccount) {
            this.needAccount = needAccount;
        }

        @Override
        public void setOnlyUpdate(boolean onlyUpdate) {
            this.onlyUpdate = onlyUpdate;
        }

        @Override
        public void setUpdateIsPriority(boolean updateIsPriority) {
            this.updateIsPriority = updateIsPriority;
        }

    }

    /**
     * Shows a loading dialog, decides between sharing and forwarding, then dismisses it.
     * hasShareMenu is reset first so an earlier run cannot leave it set, while shareId and
     * shareType keep earlier values until a new menu entry overwrites them.
     */
    public void forwardToTargets() {
        showLoadingDialog();
        hasShareMenu = false;
        // check menu
        if (message != null && message.getAttachment() instanceof NewCustomAttachment) {
            NewCustomAttachment attachment = (NewCustomAttachment)message.getAttachment();
            JSONArray menuList = attachment.getValue().getJSONArray("menuList");
            if (menuList != null && !menuList.isEmpty()) {
                for (int i = 0; i < menuList.size(); i++) {
                    com.alibaba.fastjson.JSONObject menu = menuList.getJSONObject(i);

                    // castToInt accepts a number or numeric text and gives null for a missing
                    // type, which the next check skips.
                    Integer type = TypeUtils.castToInt(menu.get("type"));
                    if (type != null && type == 1) {
                        hasShareMenu = true;
                        // Share data comes from attachData when present, else from the menu entry
                        // itself; getIntValue yields 0 for a missing shareType. Only the first
                        // type-1 entry is used, because of the break.
                        com.alibaba.fastjson.JSONObject attach = menu.getJSONObject("attachData");
                        if (attach != null) {
                            shareId = attach.getString("shareId");
                            shareType = attach.getIntValue("shareType");
                        } else {
                            shareId = menu.getString("shareId");
                            shareType = menu.getIntValue("shareType");
                        }
                        break;
                    }
                }
            }
        }

        if (hasShareMenu) {
            // Code 105 selects the Message/shareInformation endpoint of ForwardRequestConfig, and
            // getData issues it.
            setUrlType(105);
            getData();
        } else {
            for (String id : selectedIds) {
                // team targets carry the "gid!" prefix
                if (id.startsWith("gid!")) {
                    // For example, "gid!123" becomes the team target "123".
                    targetId = id.substring(4);
                    sendForward(targetId, SessionTypeEnum.Team);
                } else {
                    targetId = id;
                    // A bare id such as "abc" becomes the cloud id prefix followed by "abc", sent
                    // as P2P.
                    sendForward(new StringBuilder().append(AccountInfo.getCloudIdPrefix()).append(targetId).toString(), SessionTypeEnum.P2P);
                }
            }
        }
        // Runs right after the loop, or right after getData returns.
        dismissLoadingDialog();
    }

    public final void sendForward(final String id, final SessionTypeEnum type) {
        IMMessage fwdMsg = null;
        // Robot messages are re-sent as plain text of their content, but only when the attachment
        // exists and was not sent by the robot; all other types go through createForwardMessage.
        // Any robot message that fails this check leaves fwdMsg null and gets the unsupported-type
        // toast.
        if (message.getMsgType() == MsgTypeEnum.robot) {
            if (message.getMsgType() == MsgTypeEnum.robot && message.getAttachment() != null && !((RobotAttachment)message.getAttachment()).isRobotSend()) {
                fwdMsg = MessageBuilder.createTextMessage(id, type, message.getContent());
            }
        } else {
            fwdMsg = MessageBuilder.createForwardMessage(message, id, type);
        }

        if (fwdMsg == null) {
            showShortToast("该类型不支持转发");
            return;
        }

        // Routing uses the original message's session, not the target's. The key is the activity
        // class hash code joined to that session id, so 12345 and "abc" give "12345abc". Sessions
        // that are neither P2P nor Team dispatch nothing.
        if (SessionTypeEnum.P2P == message.getSessionType()) {
            String classify = P2PMessageActivity.class.hashCode() + message.getSessionId();

            AppContext.getInstance().sendMessage2(1, classify, "sendMessage", fwdMsg);
        } else if (SessionTypeEnum.Team == message.getSessionType()) {
            String classify = TeamMessageActivity.class.hashCode() + message.getSessionId();

            AppContext.getInstance().sendMessage2(1, classify, "sendMessage", fwdMsg);
        }
    }

    @Override
    public DataRequest<JSONObject> getModelOfActivity() {
        // A new config is built on each call.
        return new ForwardRequestConfig();
    }

    public final String wrapMessageJson(String message) {
        // escape the text so quotes or backslashes in it keep the JSON valid
        String quoted = JSONObject.quote(String.valueOf(message));
        // quote turns a"b into "a\"b" with surrounding quotes, and trimming the first and last
        // character leaves a\"b, giving { "message" : "a\"b"}. A null argument becomes the text
        // null.
        return TextHelper.concatThree("{ \"message\" : \"", quoted.substring(1, quoted.length() - 1), "\"}");
    }

    /**
     * Joins with commas: ["a","b"] gives "a,b", and an empty list gives "".
     */
    public String joinIds(ArrayList<String> data) {
        StringBuilder builder = new StringBuilder();
        for (String id : data) {
            builder.append(id).append(",");
        }
        // Drops the trailing comma; skipped when nothing was appended.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

}
