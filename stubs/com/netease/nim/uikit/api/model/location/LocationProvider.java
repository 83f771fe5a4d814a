/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

/** Where a location message gets its place from. */
public interface LocationProvider {
    void requestLocation(Context context, Callback callback);

    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }
}
