package com.welvefen.nim.session.extension;

import android.content.Context;

import c.b.a.d_2;

/**
 * 红包通知消息
 */

public class WDDRedPacketNotificationAttachment extends CustomAttachment {
    /**
     * The type code 18 identifies red packet notification messages.
     */
    public WDDRedPacketNotificationAttachment(d_2 value) {
        super(18);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * The value is wrapped under the key "value", matching parseData.
     */
    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    /**
     * The value is restored from "value", replacing any earlier value.
     */
    @Override
    public void parseData(d_2 data) {
        value = data.t("value");
    }

    /**
     * Opening does nothing; this notice has no action.
     */
    public void open(d_2 value,Context context){
    }

    public static final String DESC = "星桥红包通知消息";
}
