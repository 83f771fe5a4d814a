/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;

    /** Length in milliseconds. */
    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    @Override
    protected void save(JSONObject json) throws JSONException {
        json.put("dur", duration);
    }
}
