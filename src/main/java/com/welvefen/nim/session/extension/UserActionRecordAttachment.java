/*
 * Passes its JSON data to NewCustomAttachment with type code 101, then reads display fields from
 * the nested path value.attachData. Each getter returns what the constructor extracted, or null if
 * any level of that path is missing.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 用户动态
 */

public class UserActionRecordAttachment extends NewCustomAttachment {

    public static final String DESC = "[用户动态]";

    private String userId;
    private String recordId;
    private String imageUrl;
    private String text1;
    private String text3;

    public UserActionRecordAttachment(JSONObject data) {
        super(101, data);

        if(data == null){
            return;
        }
        // Each level is checked before descending, so a missing "value" or "attachData" leaves all
        // five fields null instead of throwing.
        JSONObject value = data.getJSONObject("value");
        if(value == null){
            return;
        }
        JSONObject attachData = value.getJSONObject("attachData");
        if(attachData == null){
            return;
        }

        userId = attachData.getString("userId");
        // JSON keys map to differently named fields, for example "did" to recordId and "footTxt"
        // to text3.
        recordId = attachData.getString("did");
        imageUrl = attachData.getString("avatar");
        text1 = attachData.getString("firstText");
        text3 = attachData.getString("footTxt");
    }
    public String getUserId() {
        return userId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText1() {
        return text1;
    }

    public String getText3() {
        return text3;
    }
}
