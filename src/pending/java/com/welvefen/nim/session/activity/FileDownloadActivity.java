package com.welvefen.nim.session.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.ddstudy.R;

import java.io.File;

/**
 * A file message's screen: the file's name, size and whether it is on this device, and a button
 * that opens it with an app that can show it.
 */
public class FileDownloadActivity extends Activity {
    private static final String EXTRA_MESSAGE = "IMMessage";
    private static final String EXTRA_SESSION_ID = "sessionId";
    private static final String EXTRA_SESSION_TYPE = "sessionType";

    /** The file message the screen shows. */
    public static class ViewModel {
        public final IMMessage message;
        public final FileAttachment attachment;

        public ViewModel(IMMessage message) {
            this.message = message;
            this.attachment = (FileAttachment) message.getAttachment();
        }

        public boolean isDownloaded() {
            return AttachmentStore.isFileExist(attachment.getPath());
        }
    }

    public static void start(Activity activity, IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(activity, FileDownloadActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_SESSION_TYPE, sessionType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewModel viewModel = new ViewModel((IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(viewModel.attachment.getDisplayName());
        root.addView(name);
        TextView size = new TextView(this);
        size.setText(FileUtil.formatFileSize(viewModel.attachment.getSize()));
        root.addView(size);
        TextView state = new TextView(this);
        state.setText(viewModel.isDownloaded() ? R.string.file_transfer_state_downloaded : R.string.file_transfer_state_undownload);
        root.addView(state);
        Button open = new Button(this);
        open.setText(R.string.nim_open_file);
        open.setEnabled(viewModel.isDownloaded());
        open.setOnClickListener(v -> openFile(viewModel.attachment));
        root.addView(open);
        setContentView(root);
    }

    private void openFile(FileAttachment attachment) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(attachment.getExtension());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(attachment.getPath())), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
