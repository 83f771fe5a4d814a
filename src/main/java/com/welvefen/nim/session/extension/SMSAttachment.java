/*
 * Carries a JSON payload as a custom attachment with type code 81. The payload travels nested
 * under the key "value": packData writes it there and parseData reads it back.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 短信提醒
 */

public class SMSAttachment extends CustomAttachment {
    public SMSAttachment(JSONObject value) {
        super(81);
        this.value = value;
    }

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

    public static final String DESC = "[短信提醒]";
}
