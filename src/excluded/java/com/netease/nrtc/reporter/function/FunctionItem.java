/*
 * Records one call of a tracked function (name, operation, optional value and time) and renders it
 * as a JSON object for the function event. The set_video_sub entry gets a nested JSON string as
 * its value.
 */
package com.netease.nrtc.reporter.function;

import android.text.TextUtils;

import com.netease.nrtc.reporter.event.ReportItem;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionItem implements ReportItem {

    private String funcName;

    private String operation;

    private String value;

    private String uid;

    private long time;

    /**
     * Only this constructor sets uid, which toJson reads only for set_video_sub. The time is taken
     * at construction.
     */
    public FunctionItem(int id, String operation, String sub, String uid) {
        this.funcName = FunctionEvent.nameOf(id);
        this.operation = operation;
        this.value = sub;
        this.uid = uid;
        this.time = System.currentTimeMillis();
    }

    public FunctionItem(int id, String operation) {
        // Passes the current time into the four-argument form, which leaves both value and uid
        // null.
        this(id, operation, null, System.currentTimeMillis());
    }

    public FunctionItem(int id, boolean on) {
        // Encodes a switch as operation "1" for on and "0" for off.
        this(id, on ? "1" : "0");
    }

    /**
     * uid stays null here, so a set_video_sub item built this way carries no uid in its value.
     */
    public FunctionItem(int id, String operation, String value, long time) {
        this.funcName = FunctionEvent.nameOf(id);
        this.operation = operation;
        this.value = value;
        this.time = time;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", funcName);
        jsonObject.put("oper", operation);
        // funcName must be non-null at this point, so items must be built from ids that
        // FunctionEvent knows.
        if (funcName.equals(FunctionEvent.nameOf(FunctionEvent.setVideoSub))) {

            // the value is a JSON string with the uid and, when switched on, the stream type
            JSONObject valueJsonObject = new JSONObject();
            if (!TextUtils.isEmpty(uid)) {
                valueJsonObject.put("uid", uid);
            }

            // For example, operation "1", value "2" and uid "7" give the value string
            // {"uid":"7","type":"2"}. With operation "0", only the uid is kept.
            if (!TextUtils.isEmpty(operation) && operation.equals("1") && !TextUtils.isEmpty(value)) {
                valueJsonObject.put("type", value);
            }

            jsonObject.put("value", valueJsonObject.toString());

        } else if (!TextUtils.isEmpty(value)) {
            jsonObject.put("value", value);
        }
        jsonObject.put("time", time);
        return jsonObject;
    }


}
