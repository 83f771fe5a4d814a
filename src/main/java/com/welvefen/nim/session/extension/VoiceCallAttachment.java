/*
 * Holds a JSON payload as a custom attachment with type code 61. packData writes the payload under
 * "value" and parseData reads it back from that key.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 语音通话
 */

public class VoiceCallAttachment extends CustomAttachment {
    public VoiceCallAttachment(JSONObject value) {
        super(61);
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

    public static final String DESC = "[语音通话]";
}
