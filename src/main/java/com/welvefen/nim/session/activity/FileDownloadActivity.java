/*
 * start packs the message and its session into the intent. onCreate reads the message back, wires
 * the back, open and delete buttons, and calls showState. showState redraws the name, the size and
 * whether a file exists at the attachment's local path. Opening hands that file to another app
 * through a view intent. Deleting removes the file, clears the path and redraws.
 */
package com.welvefen.nim.session.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.databinding.FileDownloadItemBinding;
import app.network.request.DataRequest;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;

import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.ddstudy.R;

import org.json.JSONObject;

import java.io.File;

/**
 * A file message's screen: the file's name and size, opening it with an app that can show it, and
 * deleting the local copy. Files of this chat are already on this device, so there is nothing to
 * download.
 */
public class FileDownloadActivity extends SwipeBackActivity<FileDownloadActivity.ViewModel, FileDownloadItemBinding> {
    private static final String EXTRA_MESSAGE = "IMMessage";
    private static final String EXTRA_SESSION_ID = "sessionId";
    private static final String EXTRA_SESSION_TYPE = "sessionType";

    public static void start(Activity activity, IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(activity, FileDownloadActivity.class);
        // The message goes in as a Serializable extra, which onCreate reads back with
        // getSerializableExtra.
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_SESSION_TYPE, sessionType);
        activity.startActivity(intent);
    }

    private IMMessage message;
    private FileAttachment attachment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        // Only a message whose attachment is a FileAttachment works here; any other attachment
        // type throws ClassCastException at this cast.
        attachment = (FileAttachment) message.getAttachment();
        findViewById(R.id.imageView_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_open).setOnClickListener(v -> openFile());
        findViewById(R.id.btn_delete).setOnClickListener(v -> deleteFile());
        showState();
    }

    private void showState() {
        // Presence is read again from the attachment's path on every redraw, so a redraw after a
        // delete shows the new state.
        boolean downloaded = AttachmentStore.isFileExist(attachment.getPath());
        ((TextView) findViewById(R.id.file_name)).setText(attachment.getDisplayName() + "\n" + FileUtil.formatFileSize(attachment.getSize())
                + "\n" + getString(downloaded ? R.string.file_transfer_state_downloaded : R.string.file_transfer_state_undownload));
        // The download button is always hidden; open and delete appear only while the file exists.
        findViewById(R.id.download_btn).setVisibility(View.GONE);
        findViewById(R.id.btn_open).setVisibility(downloaded ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_delete).setVisibility(downloaded ? View.VISIBLE : View.GONE);
    }

    private void openFile() {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(attachment.getExtension());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(attachment.getPath());
        // From API 24 on, a file: address handed to another app throws; the viewer reads the file through the FileProvider.
        Uri data = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile(this, "com.welvefen.ddstudy.fileprovider", file);
        intent.setDataAndType(data, type == null ? "*/*" : type);
        // Lets the receiving app read the provider's content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** Deletes the local copy; the message stays and shows the file as not on this device. */
    private void deleteFile() {
        // The result of delete is not checked; the path is cleared either way.
        new File(attachment.getPath()).delete();
        attachment.setPath(null);
        // The changed message is passed to the IM message service before the screen is redrawn.
        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        showState();
    }

    @Override
    public String getName() {
        return "文件";
    }

    @Override
    public Object getTag() {
        // The class's hash code, so every instance of this screen has the same tag.
        return FileDownloadActivity.class.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_download_activity;
    }

    @Override
    public void initUI() {
    }

    @Override
    public ViewModel setViewModel() {
        return new ViewModel(getApplication(), getIntent());
    }

    public static class ViewModel extends BaseActivity.IntentViewModel {

        public ViewModel(Application application, Intent intent) {
            super(application, intent);
        }

        @Override
        public Object[] getArgs(Object... args) {
            return null;
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return null;
        }
    }
}
