package com.welvefen.nim.session.extension;

import android.text.TextUtils;

import c.b.a.d_2;
import c.b.a.r.m_2;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment {
    private static final String KEY_MD5 = "md5";
    private static final String KEY_PATH = "path";
    private static final String KEY_SIZE = "size";
    private static final String KEY_URL = "url";

    public SnapChatAttachment() {
    }

    public SnapChatAttachment(d_2 data) {
        load(data);
    }

    /**
     * Each field is read under the same key that toJson writes; a missing size becomes 0.
     */
    private void load(d_2 data) {

        this.path = data.u(KEY_PATH);
        this.md5 = data.u(KEY_MD5);
        this.url = data.u(KEY_URL);
        this.size = data.containsKey(KEY_SIZE) ? m_2.q(data
                .get(KEY_SIZE)).longValue() : 0L;
    }

    @Override
    public String toJson(boolean send) {
        d_2 data = new d_2();
        try {
            // The local path is written only when send is false, so it stays out of data that is
            // being sent.
            if (!send && !TextUtils.isEmpty(this.path)) {
                data.i.put(KEY_PATH, this.path);
            }
            // An empty md5 is left out, but url and size are always written, even when url is
            // null.
            if (!TextUtils.isEmpty(this.md5)) {
                data.i.put(KEY_MD5, this.md5);
            }
            data.i.put(KEY_URL, url);
            Long boxedSize = size;
            data.i.put(KEY_SIZE, boxedSize);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The fields are packed under type 2 rather than the default file attachment form.
        return CustomAttachParser.packData(2,
                data);
    }
}
