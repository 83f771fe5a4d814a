/*
 * Marks an expert card message, while NewCustomAttachment handles all "value" payload storage.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 发送达人名片
 */
public class DarenCardAttachment extends NewCustomAttachment {

    public DarenCardAttachment(JSONObject data) {
        super(CustomAttachmentType.DarenCard, data);
    }

    public static final String DESC ="发送了名片";
}
