/*
 * Posts a LocationDeliverTask carrying the callback and location to NetworkHelper.mainHandler and
 * returns the result of that post.
 */
package app.util

import android.location.Location

internal class LocationDispatcher(
    private val callback: LocationCallback
) : Function1<Location?, Boolean> {
    override fun invoke(location: Location?): Boolean {
        return NetworkHelper.mainHandler.post(LocationDeliverTask(callback, location))
    }
}
