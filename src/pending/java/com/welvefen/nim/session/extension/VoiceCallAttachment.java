package com.welvefen.nim.session.extension;

import android.content.Context;

import c.b.a.d_2;

/**
 * 语音通话
 */

public class VoiceCallAttachment extends CustomAttachment {
    /**
     * The type code 61 identifies voice call messages.
     */
    public VoiceCallAttachment(d_2 value) {
        super(61);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    /**
     * The value is stored under "value" so that parseData can read it back.
     */
    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    /**
     * Parsing overwrites the constructor value with the stored entry.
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

    public static final String DESC = "[语音通话]";
}
