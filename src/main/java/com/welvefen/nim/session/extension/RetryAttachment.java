/*
 * Wraps one JSON object as a custom attachment with type code 82. packData places it under "value"
 * and parseData takes it back from that key, keeping the two symmetric.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 生成虚拟号码失败
 */

public class RetryAttachment extends CustomAttachment {
    public RetryAttachment(JSONObject value) {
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

    public static final String DESC = "[生成虚拟号码失败]";
}
