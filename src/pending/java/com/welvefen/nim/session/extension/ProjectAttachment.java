package com.welvefen.nim.session.extension;

import android.content.Context;

import c.b.a.d_2;

/**
 * 项目推荐卡
 */

public class ProjectAttachment extends CustomAttachment {
    /**
     * The type code 9 identifies project recommendation cards.
     */
    public ProjectAttachment(d_2 value) {
        super(9);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * The value is wrapped under the key "value", so packData and parseData must keep using the
     * same key.
     */
    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    /**
     * This overwrites the constructor value with the entry stored under "value".
     */
    @Override
    public void parseData(d_2 data) {
        value = data.t("value");
    }

    /**
     * Opening a project card does nothing; both arguments are ignored.
     */
    public void open(d_2 value,Context context){
    }

    public static final String DESC = "发送了项目推荐卡";
}
