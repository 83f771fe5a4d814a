/*
 * Declares type code 60 and forwards the raw JSON data to NewCustomAttachment.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 系统提示
 */

public class Tips2Attachment extends NewCustomAttachment {
    public Tips2Attachment(JSONObject data) {
        super(60, data);
    }

    public static final String DESC = "[系统提示]";
}
