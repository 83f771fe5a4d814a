/*
 * Carries a reward notification as a JSON object under the "value" key, set first from the
 * constructor and then replaced by parseData through fromJson.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 懂答赏通知消息
 */
public class DaShangAttachment extends CustomAttachment {
    private JSONObject value;

    public DaShangAttachment(JSONObject value) {
        super(CustomAttachmentType.Dashang);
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
        // A missing "value" key sets the field to null.
        this.value = data.getJSONObject("value");
    }

    public static final String DESC ="打赏了";
}
