/*
 * Sends a one-off login report built from a LoginInfo2 plus the current time and network type. It
 * attaches no file, and its prepare and dispose do nothing.
 */
package com.netease.nrtc.reporter.login;

import android.content.Context;

import com.netease.nrtc.reporter.BaseReporter;
import com.netease.nrtc.utility.network.NetworkUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginReporter extends BaseReporter {
    private LoginInfo2 info;

    public LoginReporter(Context context, LoginInfo2 info) {
        super(context);
        this.info = info;
    }

    @Override
    public String eventName() {
        return "login";
    }

    @Override
    public void prepare() {

    }

    @Override
    public void addFilePart(PrintWriter writer, OutputStream out) throws IOException {

    }


    @Override
    public void addPrivateFiled(JSONObject event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", info.getUid());
        json.put("cid", info.getChannelId());
        // meeting_mode is sent as 1 or 0, while the record and speaker flags below stay JSON
        // booleans.
        json.put("meeting_mode", info.getMeetingMode() ? 1 : 0);
        json.put("a_record", info.getAudioRecord());
        json.put("v_record", info.getVideoRecord());
        json.put("record_type", info.getRecordType());
        json.put("host_speaker", info.getHostSpeaker());
        json.put("server_ip", info.getServerIp());
        // Sent as the name GCC or BBR rather than the stored number.
        json.put("qos_algorithm", info.getQosAlgorithm());
        json.put("result", info.getResult());
        // The timestamp is taken when this event body is built, not when the login took place.
        json.put("time", System.currentTimeMillis());
        json.put("network", NetworkUtils.getNetworkType(context));
        event.put(eventName(), json);
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean isCommit() {
        // A null info makes isCommit return false; addPrivateFiled dereferences info, so it needs
        // a non-null info.
        if (info != null) {
            return true;
        }
        return false;
    }
}
