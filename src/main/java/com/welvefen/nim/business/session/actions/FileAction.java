/*
 * A plus-panel action that opens FileBrowserActivity for a result. When paths come back, it sends
 * one file message per path into the current session. onClick must come first, and
 * onActivityResult only acts on its own request code.
 */
package com.welvefen.nim.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.welvefen.ddstudy.R;
import com.welvefen.nim.file.browser.FileBrowserActivity;

import java.io.File;
import java.util.ArrayList;

/** Sends files: the file browser picks them, and each chosen file goes out as a file message. */
public class FileAction extends BaseAction {
    /**
     * Request code that tells this action's result apart from others the activity receives.
     */
    private static final int PICK_FILE_REQUEST = 0x703;

    public FileAction() {
        super(R.drawable.nim_message_plus_file_selector, R.string.input_panel_file);
    }

    @Override
    public void onClick() {
        getActivity().startActivityForResult(new Intent(getActivity(), FileBrowserActivity.class), PICK_FILE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other requests, a cancel or missing data are ignored.
        if (requestCode != PICK_FILE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(FileBrowserActivity.EXTRA_DATA_PATH);
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            // The file's own name is the name shown in the chat; an empty list sends nothing.
            sendMessage(MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName()));
        }
    }
}
