/*
 * Runnable that passes one stored Location to the callback on whichever thread runs it, such as
 * the thread of a handler it is posted to.
 */
package app.util;

import android.location.Location;

public final class LocationDeliverTask implements Runnable {
    public final LocationCallback listener;
    public final Location location;

    public LocationDeliverTask(LocationCallback listener, Location location) {
        this.listener = listener;
        this.location = location;
    }

    @Override public final void run() {
        listener.onLocation(location);
    }
}
