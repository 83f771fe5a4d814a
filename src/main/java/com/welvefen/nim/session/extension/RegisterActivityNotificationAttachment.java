/*
 * Holds a JSON payload as a custom attachment with type code 17. packData nests the payload under
 * "value" and parseData restores it from the same key, so packing then parsing yields an equal
 * payload.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 注册活动通知消息
 */

public class RegisterActivityNotificationAttachment extends CustomAttachment {
    public RegisterActivityNotificationAttachment(JSONObject value) {
        super(17);
        this.value = value;
    }

    /**
     * Null after parseData when the incoming data lacks a "value" object.
     */
    private JSONObject value;

    public JSONObject getValue() {
        return value;
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("value", value);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject data) {
        value = data.getJSONObject("value");
    }

    public void open(JSONObject value,Context context){
    }

    public static final String DESC = "注册活动通知消息";
}
