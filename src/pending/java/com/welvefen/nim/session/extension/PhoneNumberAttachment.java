package com.welvefen.nim.session.extension;

import c.b.a.d_2;

/**
 * 虚拟电话号码
 */

public class PhoneNumberAttachment extends CustomAttachment {
    /**
     * The type code 82 passed to the superclass is the tag this attachment is stored under.
     */
    public PhoneNumberAttachment(d_2 value) {
        super(82);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * Packing writes the stored value under the key "value", the same key parseData reads back.
     */
    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    /**
     * Reading replaces the value passed to the constructor with the entry under "value".
     */
    @Override
    public void parseData(d_2 data) {
        value = data.t("value");
    }

    public static final String DESC = "[虚拟电话号码]";
}
