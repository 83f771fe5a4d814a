/*
 * Hooks a video-call entry into the chat input panel. A click checks the camera, audio-recording
 * and external-storage permissions. If any is missing, it asks a host activity that implements
 * PermissionsRequestInterface to prompt for all three. Otherwise it passes a VIDEO request to a
 * host P2PMessageActivity, whose callback starts the outgoing call through AVChatKit. Apart from
 * the icon, label and call type, the flow matches the audio action.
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

public class VideoChatAction extends BaseAction {

    public VideoChatAction() {
        super(R.drawable.nim_message_plus_aideocall_selector_my, R.string.input_panel_av_call);
    }

    @Override
    public void onClick() {
        Activity activity = getActivity();
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean permissionsOk = true;
        // The check stops at the first denied permission. If RECORD_AUDIO is missing, for example,
        // WRITE_EXTERNAL_STORAGE is never checked and the prompt path is taken.
        for (int i = 0, size = perms.length; i < size; i++) {
            boolean permission = ContextCompat.checkSelfPermission(activity, perms[i]) == PackageManager.PERMISSION_GRANTED;
            if (!permission) {
                permissionsOk = false;
                break;
            }
        }
        if (permissionsOk) {
            startAudioVideoCall(AVChatType.VIDEO);
        } else {
            // With a missing permission and a host that lacks the interface, the click has no
            // effect.
            if (activity instanceof PermissionsRequestInterface) {
                ((PermissionsRequestInterface) activity).requestPermissionsCameraAndRecordAudio();
            }
        }
    }

    /**
     * VIDEO maps to code 2 for P2PMessageActivity. The actual outgoing call happens later, inside
     * the callback that the activity triggers, and only when the host is a P2PMessageActivity.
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
                    // The nickname extra carries the display name of the session account, so the
                    // call screen can show who is being called.
                    extras.putString("nickname", UserInfoHelper.getUserDisplayName(getAccount()));

                    // Creates and registers a starter lazily if none is set yet, so outgoingCall
                    // never receives the unset value.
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
