package com.welvefen.nim.session.extension;

import c.b.a.d_2;

/**
 * 短信提醒
 */

public class SMSAttachment extends CustomAttachment {
    /**
     * The type code 81 identifies SMS reminders.
     */
    public SMSAttachment(d_2 value) {
        super(81);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * The value is stored under "value", the key read back by parseData.
     */
    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    /**
     * Parsing replaces the constructor value with the stored entry.
     */
    @Override
    public void parseData(d_2 data) {
        value = data.t("value");
    }

    public static final String DESC = "[短信提醒]";
}
