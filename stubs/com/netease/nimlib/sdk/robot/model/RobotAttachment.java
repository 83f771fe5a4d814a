/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A message to or from a robot account: who the robot is and which way it went. */
public class RobotAttachment implements MsgAttachment {
    private final String robotAccount;
    private final boolean robotSend;

    public RobotAttachment(String robotAccount, boolean robotSend) {
        this.robotAccount = robotAccount;
        this.robotSend = robotSend;
    }

    /** True for a robot's reply, false for a message sent to the robot. */
    public boolean isRobotSend() { return robotSend; }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("robotAccid", robotAccount).put("clientMsgType", robotSend ? 2 : 1).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
