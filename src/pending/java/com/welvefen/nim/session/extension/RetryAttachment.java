package com.welvefen.nim.session.extension;

import c.b.a.d_2;

/**
 * 生成虚拟号码失败
 */

public class RetryAttachment extends CustomAttachment {
    /**
     * This uses type code 82, the same code as PhoneNumberAttachment.
     */
    public RetryAttachment(d_2 value) {
        super(82);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * The value is stored under "value", the key parseData reads.
     */
    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    /**
     * Parsing overwrites the constructor value with the stored one.
     */
    @Override
    public void parseData(d_2 data) {
        value = data.t("value");
    }

    public static final String DESC = "[生成虚拟号码失败]";
}
