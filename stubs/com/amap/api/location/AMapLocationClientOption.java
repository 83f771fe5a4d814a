// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK, not served by a registry).
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Only Battery_Saving exists here; AMap's enum also has Hight_Accuracy and Device_Sensors.
     */
    public enum AMapLocationMode {
        /** Network location only, no GPS. */
        Battery_Saving
    }

    private AMapLocationMode locationMode = AMapLocationMode.Battery_Saving;
    private long interval = 2000L;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
