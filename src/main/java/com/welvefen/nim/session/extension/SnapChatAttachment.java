/*
 * Describes a file by its local path, MD5, URL and size, loading them from a JSON object and
 * writing them back in toJson. Instead of passing a code to a superclass constructor, toJson wraps
 * its output with CustomAttachParser.packData using type code 2.
 */
package com.welvefen.nim.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment {
    private static final String KEY_MD5 = "md5";
    private static final String KEY_PATH = "path";
    private static final String KEY_SIZE = "size";
    private static final String KEY_URL = "url";

    public SnapChatAttachment() {
    }

    public SnapChatAttachment(JSONObject data) {
        load(data);
    }

    private void load(JSONObject data) {

        this.path = data.getString(KEY_PATH);
        this.md5 = data.getString(KEY_MD5);
        this.url = data.getString(KEY_URL);
        // A missing "size" key gives 0. A present key goes through castToLong, so numeric strings
        // are accepted as well as numbers.
        this.size = data.containsKey(KEY_SIZE) ? TypeUtils.castToLong(data
                .get(KEY_SIZE)).longValue() : 0L;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local path is written only when not sending, so a sent message carries just MD5,
            // URL and size.
            if (!send && !TextUtils.isEmpty(this.path)) {
                data.put(KEY_PATH, this.path);
            }
            if (!TextUtils.isEmpty(this.md5)) {
                data.put(KEY_MD5, this.md5);
            }
            data.put(KEY_URL, url);
            Long boxedSize = size;
            data.put(KEY_SIZE, boxedSize);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return CustomAttachParser.packData(2,
                data);
    }
}
