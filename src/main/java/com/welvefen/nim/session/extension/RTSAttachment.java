/*
 * Stores a one-byte flag as a custom attachment with type code 4, packed and parsed under the key
 * "flag". getContent maps the flag to a string resource through the shared context from NIMCache.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.NIMCache;

public class RTSAttachment extends CustomAttachment {

    public RTSAttachment() {
        super(4);
    }

    private byte flag;

    public String getContent() {
        byte flag = getFlag();
        // Only 0 selects the start text; 1 or any other byte, negatives included, selects the end
        // text.
        if (flag == 0) {
            return NIMCache.getContext().getString(R.string.start_session_record);
        } else {
            return NIMCache.getContext().getString(R.string.session_end_record);
        }
    }

    public byte getFlag() {
        return flag;
    }

    public RTSAttachment(byte flag) {
        // Runs the no-argument constructor first so type code 4 is set before the flag is stored.
        this();
        this.flag = flag;
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        Byte boxedFlag = flag;
        data.put("flag", boxedFlag);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        flag = TypeUtils.castToByte(data.get("flag"));
    }
}
