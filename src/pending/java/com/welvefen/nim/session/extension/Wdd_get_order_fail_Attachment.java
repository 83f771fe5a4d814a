package com.welvefen.nim.session.extension;

import android.content.Context;

import c.b.a.d_2;

/**
 * 抢单失败
 */

public class Wdd_get_order_fail_Attachment extends CustomAttachment {
    /**
     * The type code 22 identifies failed order-grab notices.
     */
    public Wdd_get_order_fail_Attachment(d_2 value) {
        super(22);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * The value is stored under "value", the key read by parseData.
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

    /**
     * Opening does nothing; both arguments are ignored.
     */
    public void open(d_2 value,Context context){
    }

    public static final String DESC = "晴川抢单失败";
}
