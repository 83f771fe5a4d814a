/*
 * Looks up the device's last known location and hands it, or null, to a LocationCallback through
 * LocationDispatcher. Null is delivered when there is no LocationManager, no enabled provider, or
 * no provider returns a location. An exception from one provider is printed and the next provider
 * is tried. The first non-null location wins and ends the search.
 */
package app.util

import android.app.Activity
import android.location.LocationManager

internal class LastLocationFinder(
    private val activity: Activity,
    private val callback: LocationCallback
) : Function0<Unit> {
    override fun invoke() {
        val deliver = LocationDispatcher(callback)
        val manager = activity.getSystemService("location") as LocationManager?
        if (manager == null) {
            deliver.invoke(null)
            return
        }

        val providers = manager.getProviders(true)
        if (providers == null || providers.isEmpty()) {
            deliver.invoke(null)
            return
        }

        // The network provider is tried first, then every enabled provider in order
        val targets = mutableListOf<String>()
        if (providers.contains("network")) {
            targets.add("network")
        }
        targets.addAll(providers)

        for (provider in targets) {
            // The network provider can be tried twice, once at the front and once from the full
            // list.
            try {
                val location = manager.getLastKnownLocation(provider)
                if (location != null) {
                    deliver.invoke(location)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        deliver.invoke(null)
    }
}
