/*
 * Carries a customer service message under the "value" key and, when opened, starts a one-to-one
 * chat through SessionHelper. Storage follows the CustomAttachment pack and parse cycle.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.nim.session.SessionHelper;

/**
 * 客服消息
 */
public class CustomerServiceAttachment extends CustomAttachment {

    public static final String DESC = "客服消息";
    private JSONObject value;
    public CustomerServiceAttachment(JSONObject value) {
        super(CustomAttachmentType.CUSTOMER_SERVICE);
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
        this.value = data.getJSONObject("value");
    }

    /**
     * Only the single next statement is guarded by the if. The chat partner id is the "sid" string
     * of the object passed in, not of the stored value.
     */
    public void open(JSONObject data, Context context) {
        if(data != null)
        SessionHelper.startP2PSession(context, data.getString("sid"));
    }
}
