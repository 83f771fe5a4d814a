/*
 * Dialog item listener that opens the recent-contacts forwarding screen for one message. It first
 * records the message on the panel as forwardMessage. It then starts ActivityForwardRecentContacts
 * for a result, with the message in the "IMMessage" extra.
 */
package app.session.ui.action;

import android.content.Intent;

import com.welvefen.ddstudy.android.activity.ActivityForwardRecentContacts;
import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class ForwardMessageClickListener implements CustomAlertDialog.onSeparateItemClickListener {

    public final MyMessageListPanelEx.MsgItemEventListener listener;
    public final IMMessage message;

    @Override
    public final void onClick() {
        MyMessageListPanelEx.MsgItemEventListener listener = this.listener;
        IMMessage message = this.message;
        // Set before the activity starts, so the panel holds this message for as long as the
        // contact picker is open.
        listener.panel.forwardMessage = message;
        Intent intent = new Intent();
        intent.setClass(listener.panel.container.activity, ActivityForwardRecentContacts.class);
        intent.putExtra("IMMessage", message);
        // Request code 1 identifies this launch when the activity's result comes back.
        listener.panel.container.activity.startActivityForResult(intent,1);
    }

    public ForwardMessageClickListener(MyMessageListPanelEx.MsgItemEventListener listener, IMMessage message) {
        this.listener = listener;
        this.message = message;
    }
}
