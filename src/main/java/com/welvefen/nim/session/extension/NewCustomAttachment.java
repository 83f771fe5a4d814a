/*
 * Base for attachments that parse their "value" payload already in the constructor. The overridden
 * fromJson then ignores later calls once value is set, so the parser's second fromJson call has no
 * effect.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义消息附件抽象类，消息内容放在"value"字段中
 */
public abstract class NewCustomAttachment extends CustomAttachment {

    public JSONObject value;

    public NewCustomAttachment(int type, JSONObject data) {
        super(type);
        // Runs before subclass field initializers and constructor bodies, so the shared value is
        // ready when subclasses read data.
        fromJson(data);
    }

    @Override
    public void fromJson(JSONObject data) {
        // Parsing is attempted again only while value is null, for example when the earlier data
        // lacked a "value" key.
        if (value == null) {
            super.fromJson(data);
        }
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
}
