// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK, not served by a registry): a fix from
// Android's LocationManager, or an empty one whose error code says why there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No provider is enabled. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 1;
    /** The app holds no location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 2;

    private final int errorCode;

    AMapLocation(Location location) {
        super(location);
        errorCode = LOCATION_SUCCESS;
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
