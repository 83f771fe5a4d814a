/*
 * Keeps a JSON payload as a custom attachment with type code 13. The payload is written under the
 * key "value" by packData and read back from that key by parseData.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 认证反馈消息
 */

public class RenzhengStatusAttachment extends CustomAttachment {
    public RenzhengStatusAttachment(JSONObject value) {
        super(13);
        this.value = value;
    }

    /**
     * Replaced by parseData, which leaves it null when "value" is absent.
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

    public static final String DESC = "认证反馈消息";
}
