/*
 * Holds the details of one login attempt for the login report. It turns two raw codes into report
 * values: the QoS algorithm number becomes a name, and the server response code becomes a small
 * result code.
 */
package com.netease.nrtc.reporter.login;

public class LoginInfo2 {
    private String uid;
    private String channelId;
    private boolean meetingMode;
    private boolean audioRecord;
    private boolean videoRecord;
    private int recordType;
    private boolean hostSpeaker;
    private String serverIp;
    private int qosAlgorithm;
    private int result;

    public String getUid() {
        return uid;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean getMeetingMode() {
        return meetingMode;
    }

    public boolean getAudioRecord() {
        return audioRecord;
    }

    public boolean getVideoRecord() {
        return videoRecord;
    }

    public int getRecordType() {
        return recordType;
    }

    public boolean getHostSpeaker() {
        return hostSpeaker;
    }

    public String getServerIp() {
        return serverIp;
    }

    /**
     * Any nonzero value reads as BBR, not just 1. The default 0 gives GCC.
     */
    public String getQosAlgorithm() {
        if (qosAlgorithm == 0) {
            return "GCC";
        } else {
            return "BBR";
        }
    }

    /**
     * Reads 0 until setResult runs, which is the same value a successful login gives.
     */
    public int getResult() {
        return result;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setVideoRecord(boolean videoRecord) {
        this.videoRecord = videoRecord;
    }

    public void setHostSpeaker(boolean hostSpeaker) {
        this.hostSpeaker = hostSpeaker;
    }

    public void setMeetingMode(boolean meetingMode) {
        this.meetingMode = meetingMode;
    }

    public void setAudioRecord(boolean audioRecord) {
        this.audioRecord = audioRecord;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setQosAlgorithm(int qosAlgorithm) {
        this.qosAlgorithm = qosAlgorithm;
    }

    // maps the login response code to 0 (200), -1 (101) or -2 (anything else)
    public void setResult(int resCode) {
        // For example, 408 matches neither of the first two cases and yields -2.
        if (resCode == 200) {
            result = 0;
        } else if (resCode == 101) {
            result = -1;
        } else {
            result = -2;
        }
    }
}
