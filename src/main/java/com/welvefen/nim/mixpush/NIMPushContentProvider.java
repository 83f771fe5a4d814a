/*
 * Builds the push-notification text and payload that the NIM UIKit requests for an outgoing
 * message, through the two CustomPushContentProvider overrides. getPushContent goes through
 * getContent to createDefalutContent, which turns a message into display text. getPushPayload goes
 * through getPayload, which builds a map keyed by session type. Team payloads also call
 * createDefalutContent for the alert body, so both outputs share the same per-type placeholder
 * text.
 */
package com.welvefen.nim.mixpush;

import android.text.TextUtils;

import app.util.AccountInfo;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.NIMCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMPushContentProvider implements CustomPushContentProvider {

    /**
     * Text messages, and any message whose content is non-empty, return that content unchanged.
     * Only a non-text message with empty content gets a placeholder chosen by its type, each
     * formatted with an empty argument. For example, an image with no content yields the SDK's
     * status_bar_image_message string.
     */
    private String createDefalutContent(String nickName, IMMessage message) {
        if (message == null) {
            return null;
        }
        NimStrings strings = new NimStrings();
        String content = "";
        if (message.getMsgType() != MsgTypeEnum.text && TextUtils.isEmpty(message.getContent())) {
            switch (message.getMsgType()) {
                case image:  //图片
                    content = String.format(strings.status_bar_image_message, "");
                    break;
                case audio:  //语音
                    content = String.format(strings.status_bar_audio_message, "");
                    break;
                case video:  //视频
                    content = String.format(strings.status_bar_video_message, "");
                    break;
                case location:  //地址
                    content = String.format(strings.status_bar_location_message, "");
                    break;
                case file: //文件
                    content = String.format(strings.status_bar_file_message, "");
                    break;
                default: //自定义消息
                    // Any type not listed above, including custom attachments, takes its
                    // placeholder from the app's own string resources, through the context held by
                    // NIMCache.
                    content = String.format(NIMCache.getContext().getResources().getString(R.string.nim_status_bar_custom_message), "");
            }
        } else {
            content = message.getContent();
        }
        return content;
    }

    private String getContent(IMMessage message) {
        if (message == null) {
            return null;
        }
        // Looks up the current account in the local cache. On a miss it requests a remote fetch
        // with a null callback and builds the content with an empty name.
        UserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(NIMCache.getAccount());
        if (userInfo == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(NIMCache.getAccount(), null);
        }
        return createDefalutContent(userInfo == null ? "" : userInfo.getName(), message);
    }

    private Map<String, Object> getPayload(IMMessage message) {
        if (message == null) {
            return null;
        }
        Map<String, Object> resultMap = new HashMap<>();
        // Team sessions get notifyType 8 and the team id as nid. "na" is added only when the
        // current user's team member record is found locally, and "apsField" only when the team
        // record is found, so either key may be absent.
        if (message.getSessionType().equals(SessionTypeEnum.Team)) {
            resultMap.put("notifyType", 8);
            resultMap.put("nid", message.getSessionId());
            TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(message.getSessionId(), AccountInfo.getCloudId());
            if (teamMember != null) {
                resultMap.put("na", teamMember.getTeamNick());
            }
            Team team = NimUIKit.getTeamProvider().getTeamById(message.getSessionId());
            if (team != null) {
                Map<String,Object> content = new HashMap<>();
                Map<String,Object> alert = new HashMap<>();
                alert.put("title", team.getName());
                // The alert body is "teamNick：text", with a full-width colon. For example, member
                // nick "Amy" and an image with no content give "Amy：" followed by the image
                // placeholder. Without a member record, the SDK's hidden-content string is used
                // instead.
                alert.put("body", teamMember != null ? (teamMember.getTeamNick() + "：" + createDefalutContent("", message)) : new NimStrings().status_bar_hidden_message_content);
                content.put("alert", alert);
                resultMap.put("apsField", content);
            }
        } else if (message.getSessionType().equals(SessionTypeEnum.P2P)) {
            resultMap.put("notifyType", 0);
            resultMap.put("nid", AccountInfo.getUserId());
        }

        return resultMap;
    }

    @Override
    public String getPushContent(IMMessage message) {
        return getContent(message);
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return getPayload(message);
    }

}
