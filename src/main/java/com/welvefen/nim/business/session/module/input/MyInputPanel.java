/*
 * Extends the chat input panel so that choosing a custom sticker sends it as a custom message, and
 * lets the user open a screen for managing stickers. When a sticker is selected, its fields are
 * packed into a nested JSON payload holding tip texts, sticker data and a one-entry menu list.
 * That payload is wrapped in a CustomExpressionAttachment, built into a message for the
 * container's account and session type, and sent through the container's proxy. A refresh call is
 * passed on to the emoticon picker only when it is the custom-sticker picker.
 */
package com.welvefen.nim.business.session.module.input;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityManageCustomExpressions;
import com.welvefen.nim.business.session.emoji.CustomExpressionItem;
import com.welvefen.nim.business.session.emoji.CustomExpressionListener;
import com.welvefen.nim.business.session.emoji.CustomExpressionPickerView;
import com.welvefen.nim.session.extension.CustomExpressionAttachment;
import com.welvefen.nim.session.extension.NewCustomAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MyInputPanel extends InputPanel implements CustomExpressionListener{
    public MyInputPanel(Container container, View rootView, List<BaseAction> actions) {
        super(container, rootView, actions);
    }

    public MyInputPanel(Container container, View rootView, List<BaseAction> actions, boolean isTeam) {
        super(container, rootView, actions, isTeam);
    }

    @Override
    public void configureCustomExpressions(){
        // Launches the management activity from the container's activity, with the application
        // context given to the Intent.
        Intent intent = new Intent(container.activity.getApplicationContext(), ActivityManageCustomExpressions.class);
        container.activity.startActivity(intent);
    }

    @Override
    public void onCustomExpressionSelected(CustomExpressionItem expression){
        JSONObject jsonObject = new JSONObject();
        JSONObject valueObj = new JSONObject();
        valueObj.put("unknownTips", "收到一个表情，请升级App查看");
        valueObj.put("defaultTips", "[表情]");
        valueObj.put("senderHint", "[表情]");
        valueObj.put("filterType", 0);
        JSONObject attachDataObj = new JSONObject();
        attachDataObj.put("emotionId", expression.getExpressionId());
        attachDataObj.put("emotionName", expression.getExpressionName());
        attachDataObj.put("emotionUrl", expression.getExpressionUrl());
        // The check ignores case, so a URL ending in "x.GIF" gets type 1, and "x.png" gets type 0.
        if (expression.getExpressionUrl().toLowerCase().endsWith(".gif")) {
            attachDataObj.put("emotionType", 1);
        } else {
            attachDataObj.put("emotionType", 0);
        }
        // Width and height are copied from the item as given and are not checked or scaled.
        attachDataObj.put("emotionWidth", expression.getWidth());
        attachDataObj.put("emotionHeight", expression.getHeight());
        valueObj.put("attachData", attachDataObj);
        JSONArray menuList = new JSONArray();
        JSONObject menuObj = new JSONObject();
        // The menu title comes from a string resource, so it follows the device locale, while the
        // tip texts above are fixed literals.
        menuObj.put("title", container.activity.getResources().getString(R.string.delete_has_blank));
        menuObj.put("type", 0);
        menuList.add(menuObj);
        valueObj.put("menuList", menuList);
        jsonObject.put("value", valueObj);
        NewCustomAttachment attachment = new CustomExpressionAttachment(jsonObject);
        attachment.fromJson(jsonObject);
        // The text passed here matches the defaultTips and senderHint values set in the payload.
        IMMessage message = MessageBuilder.createCustomMessage(container.account, container.sessionType, "[表情]", attachment);
        // 发送消息
        container.proxy.sendMessage(message);
    }

    public void refreshMyCustomExpressions(){
        // If the picker is the base EmoticonPickerView type, this method does nothing.
        if(emoticonPickerView instanceof CustomExpressionPickerView) {
            ((CustomExpressionPickerView)emoticonPickerView).refreshMyCustomExpressions();
        }
    }
}
