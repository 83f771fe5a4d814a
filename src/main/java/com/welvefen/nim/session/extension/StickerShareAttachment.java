/*
 * Declares type code 10 and hands the raw JSON data unchanged to NewCustomAttachment.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 贴条卡片
 */

public class StickerShareAttachment extends NewCustomAttachment {
    public static final String DESC = "分享了文章";

    public StickerShareAttachment(JSONObject data) {
        super(10, data);
    }
}
