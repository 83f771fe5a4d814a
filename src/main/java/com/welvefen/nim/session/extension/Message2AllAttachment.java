/*
 * Carries a mass-sent message as a JSON object under the "value" key. The constructor argument is
 * replaced whenever fromJson parses non-null data.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 群发消息
 */
public class Message2AllAttachment extends CustomAttachment {

    public static final String DESC = "群发消息";
    private JSONObject value;
    public Message2AllAttachment(JSONObject value) {
        super(CustomAttachmentType.MESSAGE2ALL);
        this.value = value;
    }

    public JSONObject getValue() {
        return value;
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("value", value);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        this.value = data.getJSONObject("value");
    }

}
