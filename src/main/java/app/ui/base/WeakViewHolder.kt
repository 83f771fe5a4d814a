/*
 * Carries a clicked view to a view model without keeping it alive: the id is copied at once, and
 * the view stays reachable only until it is collected.
 */
package app.ui.base

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

/**
 * The clicked view as a binding hands it to a view model's onClick: its id, and the view itself
 * held weakly so a model that outlives the screen does not keep it.
 */
class WeakViewHolder(view: View) {

    /**
     * Cleared once the view is collected, after which getViewIfAlive gives null.
     */
    val viewRef = WeakReference(view)

    /** Id of the clicked view, read once when the click happened. */
    val viewId: Int = view.id

    /** The view while the activity still runs and the view is still there; null otherwise. */
    fun getViewIfAlive(activity: Activity): View? =
        if (activity.isFinishing) null else viewRef.get()
}
