package com.welvefen.nim.session.extension;

import android.content.Context;

import c.b.a.d_2;

/**
 * 悬赏红包提醒消息
 */

public class RewardRedPacketNotificationAttachment extends CustomAttachment {
    /**
     * The type code 15 identifies reward red packet reminders.
     */
    public RewardRedPacketNotificationAttachment(d_2 value) {
        super(15);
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
     * The value is restored from the "value" entry, replacing any earlier one.
     */
    @Override
    public void parseData(d_2 data) {
        value = data.t("value");
    }

    /**
     * Opening does nothing; this reminder has no action.
     */
    public void open(d_2 value,Context context){
    }

    public static final String DESC = "悬赏红包提醒消息";
}
