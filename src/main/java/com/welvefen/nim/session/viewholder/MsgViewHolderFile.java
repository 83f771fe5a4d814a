/*
 * Shows a file message as an icon, the file name and a status line, which is either a size with a
 * download state or a progress bar. bindContentView sets the icon and name, then treats a
 * non-empty local path as downloaded. Otherwise it branches on the attachment's transfer status
 * and, for finished, failed or default states, checks whether the save path exists on disk. A tap
 * opens FileDownloadActivity with the session id and type taken from the hosting chat activity.
 */
package com.welvefen.nim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.session.activity.FileDownloadActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class MsgViewHolderFile extends MsgViewHolderBase {

    private ImageView fileIcon;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;
    private ProgressBar progressBar;

    /**
     * Attachment of the message being bound. It is set at the start of bindContentView and read by
     * the private helpers.
     */
    private FileAttachment msgAttachment;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        fileIcon = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = (TextView) view.findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = (TextView) view.findViewById(R.id.message_item_file_status_label);
        progressBar = (ProgressBar) view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    public void bindContentView() {
        msgAttachment = (FileAttachment) message.getAttachment();
        initDisplay();

        // A non-empty path means a local copy is known, so the label reads as downloaded without
        // checking the disk.
        if (!TextUtils.isEmpty(msgAttachment.getPath())) {
            loadImageView();
        } else {
            // Finished, failed and default states share one label built from the save path. Any
            // status not listed here leaves the views as they were.
            switch (message.getAttachStatus()) {
                case transferred:
                    updateFileStatusLabel();
                    break;
                case fail:
                    updateFileStatusLabel();
                    break;
                case transferring:
                    fileStatusLabel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    // The progress value is scaled by 100 and truncated to an int percent, so
                    // 0.427 shows as 42.
                    int progress = (int) (getMsgAdapter().getProgress(message) * 100);
                    progressBar.setProgress(progress);
                    break;
                case def:
                    updateFileStatusLabel();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick() {

        // Only a one-to-one or team chat activity can start the download screen; in any other
        // host, a tap does nothing.
        if (context instanceof P2PMessageActivity) {
            FileDownloadActivity.start((P2PMessageActivity)context, message, ((P2PMessageActivity) context).getSessionId(), SessionTypeEnum.P2P);
        } else if (context instanceof TeamMessageActivity) {
            FileDownloadActivity.start((TeamMessageActivity) context, message, ((TeamMessageActivity) context).getSessionId(), SessionTypeEnum.Team);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    public int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    public int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

    private void initDisplay() {
        fileIcon.setImageResource(R.drawable.icon_file);
        fileNameLabel.setText(msgAttachment.getDisplayName());
    }

    private void loadImageView() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        String fileSize = FileUtil.formatFileSize(msgAttachment.getSize());
        String downloaded = context.getString(R.string.file_transfer_state_downloaded);
        fileStatusLabel.setText(fileSize + "  " + downloaded);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds "<size>  <state>" with two spaces between, where the state reads downloaded only if a
     * file exists at the save path. It also swaps the progress bar out for the label.
     */
    private void updateFileStatusLabel() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        StringBuilder statusStrBuilder = new StringBuilder();
        statusStrBuilder.append(FileUtil.formatFileSize(msgAttachment.getSize()));
        statusStrBuilder.append("  ");
        if (AttachmentStore.isFileExist(msgAttachment.getPathForSave())) {
            statusStrBuilder.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            statusStrBuilder.append(context.getString(R.string.file_transfer_state_undownload));
        }
        fileStatusLabel.setText(statusStrBuilder.toString());
    }
}
