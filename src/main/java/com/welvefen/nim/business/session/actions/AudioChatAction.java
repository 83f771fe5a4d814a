/*
 * Hooks an audio-call entry into the chat input panel. A click first checks the camera,
 * audio-recording and external-storage permissions. If one is missing, it asks a host activity
 * that implements PermissionsRequestInterface to prompt for all three. If all are granted, it
 * hands the call to a host P2PMessageActivity, which decides when the callback starts the outgoing
 * audio call through AVChatKit.
 */
package com.welvefen.nim.business.session.actions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.avchatkit.AVChatStarterImpl;
import com.welvefen.nim.business.session.activity.AVCallback;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.PermissionsRequestInterface;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import androidx.core.content.ContextCompat;

public class AudioChatAction extends BaseAction {

    public AudioChatAction() {
        super(R.drawable.selector_audio_chat_action, R.string.audioChat);
    }

    @Override
    public void onClick() {
        Activity activity = getActivity();
        // All three permissions are required even for an audio call; this is the same set that
        // requestPermissionsCameraAndRecordAudio asks for.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean permissionsOk = true;
        // The loop stops at the first missing permission. For example, if CAMERA is denied, the
        // other two are never checked and permissionsOk ends up false.
        for (int i = 0, size = perms.length; i < size; i++) {
            boolean permission = ContextCompat.checkSelfPermission(activity, perms[i]) == PackageManager.PERMISSION_GRANTED;
            if (!permission) {
                permissionsOk = false;
                break;
            }
        }
        if (permissionsOk) {
            startAudioVideoCall(AVChatType.AUDIO);
        } else {
            // If the host activity does not implement the interface, a click with a missing
            // permission does nothing.
            if (activity instanceof PermissionsRequestInterface) {
                ((PermissionsRequestInterface) activity).requestPermissionsCameraAndRecordAudio();
            }
        }
    }

    /**
     * Maps the call type to the integer code that P2PMessageActivity expects. The call itself is
     * placed only when the activity invokes the callback, and only if the host is a
     * P2PMessageActivity; any other host ignores the request.
     */
    public void startAudioVideoCall(AVChatType type) {
        // 1 = audio, 2 = video, 0 = any other type
        int requestCallType = type == AVChatType.AUDIO ? 1 : type == AVChatType.VIDEO ? 2 : 0;

        Activity activity = getActivity();
        if (activity instanceof P2PMessageActivity) {
            ((P2PMessageActivity) activity).startAudioVideoCall(requestCallType, new AVCallback() {
                @Override
                public void startAudioVideoCall() {
                    Bundle extras = new Bundle();
                    // The callee's display name, looked up from the session account, goes to the
                    // call screen under the "nickname" key.
                    extras.putString("nickname", UserInfoHelper.getUserDisplayName(getAccount()));

                    // Installs a starter on first use, because outgoingCall is handed whatever
                    // getAvChatStarter returns.
                    if (AVChatKit.getAvChatStarter() == null) {
                        AVChatKit.setAvChatStarter(new AVChatStarterImpl());
                    }
                    AVChatKit.outgoingCall(AVChatKit.getAvChatStarter(), getActivity(), getAccount(), extras,
                            type.getValue(), 1);

                }
            });
        }
    }
}
