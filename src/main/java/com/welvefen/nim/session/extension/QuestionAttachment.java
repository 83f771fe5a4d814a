/*
 * Declares type code 88 and passes the raw JSON data unchanged to NewCustomAttachment.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 问答分享
 */

public class QuestionAttachment extends NewCustomAttachment {
    public static final String DESC = "[问答分享]";

    public QuestionAttachment(JSONObject data) {
        super(88, data);
    }
}
