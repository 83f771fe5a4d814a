/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.business.session.activity.PermissionsRequestInterface;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/** Records a video with the camera app and sends it. */
public class VideoAction extends BaseAction {
    public static final int CAPTURE_VIDEO_REQUEST = 0x702;

    public VideoAction() {
        super(com.welvefen.ddstudy.R.drawable.nim_message_plus_video_selector, com.welvefen.ddstudy.R.string.input_panel_video);
    }

    @Override
    public void onClick() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (getActivity() instanceof PermissionsRequestInterface) {
                ((PermissionsRequestInterface) getActivity()).requestPermissionCamera();
            }
            return;
        }
        // Only the camera app is offered here; the UI kit's video action also lets the user pick a
        // saved video.
        getActivity().startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), CAPTURE_VIDEO_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE_VIDEO_REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || data.getData().getPath() == null) {
            return;
        }
        File file = new File(data.getData().getPath());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0;
        int width = 0;
        int height = 0;
        try {
            retriever.setDataSource(file.getPath());
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // an unreadable file is sent without its duration and size
        }
        sendMessage(MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration, width, height, file.getName()));
    }

    private static long parse(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }
}
