package com.welvefen.nim.session.extension;

import c.b.a.d_2;

/**
 * 留学攻略卡片
 */

public class StrategyAttachment extends NewCustomAttachment {

    public static final String DESC = "[留学攻略]";

    /**
     * The type code 80 marks study-abroad strategy cards.
     */
    public StrategyAttachment(d_2 data) {
        super(80, data);
    }
}
