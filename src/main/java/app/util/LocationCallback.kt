/*
 * Single-method callback that receives a location, or null when none is found.
 */
package app.util

import android.location.Location

fun interface LocationCallback {
    fun onLocation(location: Location?)
}
