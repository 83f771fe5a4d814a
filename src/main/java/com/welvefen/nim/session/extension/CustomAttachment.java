/*
 * Base for every custom message attachment, with an int type tag that the parser's switch uses.
 * Subclasses supply parseData and packData, and this class wraps them so that incoming data is
 * parsed only when non-null and outgoing JSON always carries the type.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件抽象类
 */
public abstract class CustomAttachment implements MsgAttachment {

    public int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public abstract void parseData(JSONObject data);

    public abstract JSONObject packData();

    /**
     * 解析附加数据
     */
    public void fromJson(JSONObject data) {
        // A null message body is skipped, so parseData implementations may assume a non-null
        // argument.
        if (data != null) {
            parseData(data);
        }
    }

    /**
     * 打包为带消息类型的JSON字符串
     */
    @Override
    public String toJson(boolean send) {
        // The send flag has no effect, so stored and sent forms are identical.
        return CustomAttachParser.packData(type, packData());
    }

}
