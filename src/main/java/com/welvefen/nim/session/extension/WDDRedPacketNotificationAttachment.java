/*
 * Keeps a JSON payload as a custom attachment with type code 18. The payload is nested under
 * "value" by packData and restored from that key by parseData.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 红包通知消息
 */

public class WDDRedPacketNotificationAttachment extends CustomAttachment {
    public WDDRedPacketNotificationAttachment(JSONObject value) {
        super(18);
        this.value = value;
    }

    /**
     * Becomes null after parseData if "value" is absent from the incoming data.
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

    public static final String DESC = "星桥红包通知消息";
}
