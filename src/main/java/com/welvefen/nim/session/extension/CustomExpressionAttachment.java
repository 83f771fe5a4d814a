/*
 * Reads a custom expression's size, id and image URL from data.value.attachData at construction,
 * while NewCustomAttachment keeps the raw "value" object for serialization.
 */
package com.welvefen.nim.session.extension;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义表情消息类
 */
public class CustomExpressionAttachment extends NewCustomAttachment {
    public static final String DESC = "[自定义表情]";
    /**
     * WRAP_CONTENT stays as the default whenever the payload gives no positive size.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height=ViewGroup.LayoutParams.WRAP_CONTENT;
    private String expressionId;
    private String imageUrl;

    public CustomExpressionAttachment(JSONObject data) {
        super(CustomAttachmentType.CUSTOM_EXPRESSION, data);
        if (data == null) {
            return;
        }
        JSONObject value = data.getJSONObject("value");
        if (value == null) {
            return;
        }
        JSONObject attachData = value.getJSONObject("attachData");
        if (attachData == null) {
            return;
        }
        // getIntValue returns 0 for a missing key, so a missing, zero or negative width keeps
        // WRAP_CONTENT; a width of 120 is used as is.
        int width = attachData.getIntValue("emotionWidth");
        if (width > 0) {
            this.width = width;
        }
        int height = attachData.getIntValue("emotionHeight");
        if (height > 0) {
            this.height = height;
        }
        // These stay null when the keys are absent, and they are also null when any of data, value
        // or attachData is missing.
        this.expressionId = attachData.getString("emotionId");
        this.imageUrl = attachData.getString("emotionUrl");
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getExpressionId() {
        return expressionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
