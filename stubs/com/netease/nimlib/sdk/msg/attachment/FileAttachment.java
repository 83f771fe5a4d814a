/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** A file: local path, address it can be fetched from, size and checksum. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    /** Where a download of this file is to be saved: the local path, or the cache under the file name. */
    public String getPathForSave() {
        return path != null ? path : new File(System.getProperty("java.io.tmpdir"), getFileName()).getPath();
    }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getMd5() { return md5; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public String getDisplayName() { return TextUtils.isEmpty(displayName) ? getFileName() : displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    /** The name the file is kept under: its md5 when known, else the last part of its path or url. */
    public String getFileName() {
        if (!TextUtils.isEmpty(md5)) {
            return md5;
        }
        String source = path != null ? path : url;
        return source == null ? "" : source.substring(source.lastIndexOf('/') + 1);
    }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }

    /** Fills the path, size, name and extension from a local file. */
    public void setFile(File file) {
        path = file.getPath();
        size = file.length();
        url = file.toURI().toString();
        String name = file.getName();
        extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : null;
    }

    protected void save(JSONObject json) throws JSONException {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send) {
                json.put("path", path);
            }
            json.put("md5", md5).put("url", url).put("size", size).put("name", displayName).put("ext", extension);
            save(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
