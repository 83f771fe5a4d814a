/*
 * Handles image messages: the bubble and thumbnail come from MsgViewHolderThumbBase, and a tap
 * opens a full-screen gallery of the conversation's images. onItemClick shows a loading dialog and
 * queries up to 1000 image messages of the same session up to the current time. It turns each one
 * into an ImageInfo and opens ImagePreviewActivityNew at the tapped image. Each callback path
 * hides the loading dialog again.
 */
package com.welvefen.nim.session.viewholder;

import android.content.Context;
import android.text.TextUtils;

import app.ui.callbacks2.ImagePreviewActivity2;
import app.ui.base.BaseActivity;
import app.util.ToastUtils;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ImagePreviewActivityNew;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片消息
 */
public class MsgViewHolderPicture extends MsgViewHolderThumbBase {

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * The source file path is returned unchanged, so the image itself serves as the thumbnail
     * source.
     */
    @Override
    public String thumbFromSourceFile(String path) {
        return path;
    }

    @Override
    public void onItemClick() {
        final IMMessage msg = message;
        if (msg == null) {
            return;
        }
        final String uuid = msg.getUuid();
        if (uuid == null) {
            return;
        }

        Context context = this.context;
        // Only a BaseActivity can show the loading dialog, so a tap under any other host is
        // ignored.
        if (!(context instanceof BaseActivity))
            return;
        final BaseActivity activity = (BaseActivity) context;
        activity.showLoadingDialog();

        // An empty message stamped with the current time serves as the query anchor, so the search
        // covers this session's images up to now.
        IMMessage anchor = MessageBuilder.createEmptyMessage(this.message.getSessionId(), this.message.getSessionType(), System.currentTimeMillis());
        int limit = 1000;
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.image, anchor, limit).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> list) {
                // The list is reversed in place before the loop, so the positions found for index
                // match the order of imagesList.
                Collections.reverse(list);

                int index = -1;
                List<ImagePreviewActivity2.ImageInfo> imagesList = new ArrayList<>();
                for (IMMessage msg : list) {
                    // The cast relies on the query being filtered to MsgTypeEnum.image.
                    ImageAttachment attachment = (ImageAttachment) msg.getAttachment();

                    boolean isGif = "gif".equals(attachment.getExtension().toLowerCase());
                    String path = attachment.getPath();
                    // The local file is preferred and the remote URL is the fallback when there is
                    // no local path; the thumbnail below follows the same rule.
                    if (TextUtils.isEmpty(path))
                        path = attachment.getUrl();

                    String thumb = attachment.getThumbPath();
                    if (TextUtils.isEmpty(thumb))
                        thumb = attachment.getThumbUrl();

                    imagesList.add(new ImagePreviewActivity2.ImageInfo(path, thumb, null, isGif, null));
                    // One ImageInfo is added per message, so the message's position in the list is
                    // also its position in imagesList.
                    if (uuid.equals(msg.getUuid())) {
                        index = list.indexOf(msg);
                    }
                }

                if (imagesList.isEmpty()) {
                    ToastUtils.showToastText(activity, "无法查看图片", 2000L);
                    activity.dismissLoadingDialog();
                    return;
                }

                // If the tapped message is not among the returned messages, the preview opens at
                // the last image; with 5 images that is index 4.
                if (index < 0) {
                    index = imagesList.size() - 1;
                }

                ImagePreviewActivityNew.Launcher.openPreview(activity, imagesList,
                        index);
                activity.dismissLoadingDialog();
            }

            @Override
            public void onFailed(int i) {
                ToastUtils.showToastText(activity, "无法查看图片", 2000L);
                activity.dismissLoadingDialog();
            }

            @Override
            public void onException(Throwable throwable) {
                ToastUtils.showToastText(activity, "无法查看图片", 2000L);
                activity.dismissLoadingDialog();
            }
        });
    }
}
