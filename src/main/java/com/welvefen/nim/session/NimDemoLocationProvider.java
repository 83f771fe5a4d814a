/*
 * A location provider for the chat UI that ignores every request, so the callback it is given is
 * never called.
 */
package com.welvefen.nim.session;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;

/** The app has no map screen to pick a place on, so a location request gets no answer. */
public class NimDemoLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, Callback callback) {
    }
}
