/*
 * Wraps one JSON object as a custom attachment with type code 82. packData nests it under the key
 * "value" and parseData reads that same key back, so a packed object parses to an equal payload.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 虚拟电话号码
 */

public class PhoneNumberAttachment extends CustomAttachment {
    public PhoneNumberAttachment(JSONObject value) {
        super(82);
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

    public static final String DESC = "[虚拟电话号码]";
}
