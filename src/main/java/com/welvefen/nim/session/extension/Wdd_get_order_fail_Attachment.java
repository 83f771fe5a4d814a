/*
 * Carries a JSON payload as a custom attachment with type code 22. packData wraps the payload
 * under the key "value" and parseData takes it back from there.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 抢单失败
 */

public class Wdd_get_order_fail_Attachment extends CustomAttachment {
    public Wdd_get_order_fail_Attachment(JSONObject value) {
        super(22);
        this.value = value;
    }

    /**
     * Replaced by parseData, which stores null when no "value" object is present.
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

    public static final String DESC = "晴川抢单失败";
}
