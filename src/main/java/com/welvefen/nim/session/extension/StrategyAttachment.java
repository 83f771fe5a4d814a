/*
 * Declares type code 80 and passes the raw JSON data unchanged to NewCustomAttachment.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 留学攻略卡片
 */

public class StrategyAttachment extends NewCustomAttachment {

    public static final String DESC = "[留学攻略]";

    public StrategyAttachment(JSONObject data) {
        super(80, data);
    }
}
