/*
 * Handles the JSON reply of a cached Ajax request made for one message: a result of "0" removes
 * that message from the owning panel's list, any other result shows the reply's msg text as a
 * toast, and a null reply does nothing.
 */
package com.welvefen.nim.business.session.module.list;

import android.content.Context;

import app.web.cache.CachedAjaxCallback;
import app.util.ToastUtils;
import com.androidquery.callback.AjaxStatus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

import org.json.JSONObject;

public class MyMessageListPanelEx$MsgItemEventListener$1 extends CachedAjaxCallback<JSONObject> {
    
    public final MyMessageListPanelEx.MsgItemEventListener listener;
    public final IMMessage item;

    public MyMessageListPanelEx$MsgItemEventListener$1(MyMessageListPanelEx.MsgItemEventListener msgItemEventListener, Map map, Context context, IMMessage iMMessage) {
        super(map, context);
        listener = msgItemEventListener;
        item = iMMessage;
    }

    @Override
    public void welveFenCallback(String str, JSONObject object, AjaxStatus status) {
        if(object == null) {
            return;
        }
        // A reply with no result key also fails this check, so it takes the toast branch.
        if(object.optString("result").equals("0")) {
            listener.panel.deleteItem(item, false);
        } else {
            ToastUtils.showToastText(listener.panel.container.activity.getApplicationContext(), object.optString("msg"), 2000L);
        }
    }
}
