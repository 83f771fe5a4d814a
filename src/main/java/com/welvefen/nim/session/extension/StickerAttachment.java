/*
 * A custom attachment whose payload is held as the raw JSON object, with nothing checked or picked
 * out of it.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/** 贴图表情: a sticker; its data is kept as it came and sent on unchanged. */
public class StickerAttachment extends CustomAttachment {
    /**
     * Starts empty, so a new sticker packs to an empty object until parseData replaces it. The
     * received object is kept as the same reference.
     */
    private JSONObject data = new JSONObject();

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    public void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    public JSONObject packData() {
        return data;
    }
}
