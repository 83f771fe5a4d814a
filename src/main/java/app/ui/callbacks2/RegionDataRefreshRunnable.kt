/*
 * A Runnable that sets the regions view model's url type to 2 and then fetches data.
 */
package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityRegions

class RegionDataRefreshRunnable(private val owner: ActivityRegions.RegionsViewModel) : Runnable {

    override fun run() {
        owner.setUrlType(2)
        owner.getData()
    }
}
