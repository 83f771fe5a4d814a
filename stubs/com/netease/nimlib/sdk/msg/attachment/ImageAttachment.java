/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** An image file with its size in pixels; its thumbnail is the image itself. */
public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getThumbPath() { return getPath(); }

    public String getThumbUrl() { return getUrl(); }

    @Override
    protected void save(JSONObject json) throws JSONException {
        json.put("w", width).put("h", height);
    }
}
