/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A recorded video: its length in milliseconds and size in pixels. */
public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    public long getDuration() { return duration; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void setVideo(long duration, int width, int height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void save(JSONObject json) throws JSONException {
        json.put("dur", duration).put("w", width).put("h", height);
    }
}
