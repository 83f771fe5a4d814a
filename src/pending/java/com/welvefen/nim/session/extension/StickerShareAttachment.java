package com.welvefen.nim.session.extension;

import c.b.a.d_2;

/**
 * 贴条卡片
 */

public class StickerShareAttachment extends NewCustomAttachment {
    public static final String DESC = "分享了文章";

    /**
     * The type code 10 marks shared article cards.
     */
    public StickerShareAttachment(d_2 data) {
        super(10, data);
    }
}
