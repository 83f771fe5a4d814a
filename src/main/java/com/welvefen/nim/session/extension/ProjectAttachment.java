/*
 * Carries a JSON payload as a custom attachment with type code 9. packData wraps the payload under
 * the key "value", and parseData restores it from that key.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 项目推荐卡
 */

public class ProjectAttachment extends CustomAttachment {
    public ProjectAttachment(JSONObject value) {
        super(9);
        this.value = value;
    }

    /**
     * Set by the constructor and replaced by parseData, which stores null when the incoming object
     * has no "value" entry.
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

    public static final String DESC = "发送了项目推荐卡";
}
