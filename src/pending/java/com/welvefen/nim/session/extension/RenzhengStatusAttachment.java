package com.welvefen.nim.session.extension;

import android.content.Context;

import c.b.a.d_2;

/**
 * 认证反馈消息
 */

public class RenzhengStatusAttachment extends CustomAttachment {
    /**
     * The type code 13 identifies certification feedback messages.
     */
    public RenzhengStatusAttachment(d_2 value) {
        super(13);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * The value is wrapped under the key "value" for packing.
     */
    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    /**
     * The value is restored from the "value" key that packData writes.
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

    public static final String DESC = "认证反馈消息";
}
