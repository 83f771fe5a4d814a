/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationAttachment implements MsgAttachment {
    private double latitude;
    private double longitude;
    private String address;

    public LocationAttachment(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getAddress() { return address; }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("lat", latitude).put("lng", longitude).put("title", address).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
