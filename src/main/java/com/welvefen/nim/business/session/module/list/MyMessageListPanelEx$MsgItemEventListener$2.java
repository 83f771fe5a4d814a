/*
 * Receives the outcome of an SDK revoke request for one message. On success the message leaves the
 * owning panel's list and the message helper is told that the current account revoked it. On
 * failure a toast is shown, and exceptions are ignored.
 */
package com.welvefen.nim.business.session.module.list;

import app.util.ToastUtils;

import com.welvefen.ddstudy.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MyMessageListPanelEx$MsgItemEventListener$2 implements RequestCallback<Void> {

    
    public final MyMessageListPanelEx.MsgItemEventListener listener;
    public final IMMessage item;

    public MyMessageListPanelEx$MsgItemEventListener$2(MyMessageListPanelEx.MsgItemEventListener eventListener, IMMessage iMMessage) {
        listener = eventListener;
        item = iMMessage;
    }

    @Override
    public void onSuccess(Void v) {
        listener.panel.deleteItem(item, false);
        MessageHelper.getInstance().onRevokeMessage(item, NimUIKit.getAccount());
    }

    @Override
    public void onFailed(int i) {
        // Code 508 gets the localized revoke-failed string; every other code is shown in a fixed
        // English text with the number appended.
        if (i == 508) {
            ToastUtils.showToastRes(listener.panel.container.activity.getApplicationContext(), R.string.revoke_failed, 2000L);
        } else {
            ToastUtils.showToastText(listener.panel.container.activity.getApplicationContext(), "revoke msg failed, code:" + i, 2000L);
        }
    }

    @Override
    public void onException(Throwable th) {
    }
}
