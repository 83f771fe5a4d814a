package com.welvefen.nim.session.extension;

import android.content.Context;

import c.b.a.d_2;

/**
 * 注册活动通知消息
 */

public class RegisterActivityNotificationAttachment extends CustomAttachment {
    /**
     * The type code 17 identifies this notification kind.
     */
    public RegisterActivityNotificationAttachment(d_2 value) {
        super(17);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * The value is stored under "value", which parseData reads back.
     */
    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    /**
     * Parsing replaces any value given to the constructor.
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

    public static final String DESC = "注册活动通知消息";
}
