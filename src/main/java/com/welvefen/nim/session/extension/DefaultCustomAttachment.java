/*
 * Fallback attachment that the parser uses for unrecognized types. It keeps the payload through
 * NewCustomAttachment and takes a tip text from value.unknownTips.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 默认自定义消息，用户无法识别时显示的提示
 */
public class DefaultCustomAttachment extends NewCustomAttachment {

    private String tip;

    public DefaultCustomAttachment(JSONObject data) {
        // Type 0 matches no CustomAttachmentType constant, so serialized output never claims to be
        // a known type.
        super(0, data);
        if (data == null) {
            return;
        }
        JSONObject value = data.getJSONObject("value");
        if (value == null) {
            return;
		}
		// Null when the key is missing, and also null when data or value is absent.
		this.tip = value.getString("unknownTips");
    }

    public String getTip() {
        return tip;
    }

}
