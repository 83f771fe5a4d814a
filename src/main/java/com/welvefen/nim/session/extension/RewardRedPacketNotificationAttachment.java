/*
 * Holds a JSON payload as a custom attachment with type code 15. packData nests the payload under
 * "value", and parseData reads that key back, so a round trip keeps the payload intact.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 悬赏红包提醒消息
 */

public class RewardRedPacketNotificationAttachment extends CustomAttachment {
    public RewardRedPacketNotificationAttachment(JSONObject value) {
        super(15);
        this.value = value;
    }

    /**
     * Becomes null after parseData if the incoming data has no "value" object.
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

    public static final String DESC = "悬赏红包提醒消息";
}
