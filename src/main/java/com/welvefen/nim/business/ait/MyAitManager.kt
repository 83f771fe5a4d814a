/*
 * Opens the app's own contact selector for the given tid instead of the base manager's screen.
 */
package com.welvefen.nim.business.ait

import android.app.Activity
import android.content.Context
import com.welvefen.nim.business.ait.selector.AitContactSelectorActivity
import com.netease.nim.uikit.business.ait.AitManager

class MyAitManager constructor(context:Context?,
                               tid: String?,
                               robot: Boolean
) : AitManager(context,tid, robot) {

    override fun startAitContactSelectorActivity(context: Context?, tid: String?, robot: Boolean) {
        // Without a non-blank tid or an Activity context, nothing opens.
        if (tid.isNullOrBlank() || context !is Activity){
            return
        }
        AitContactSelectorActivity.start(context,tid)
    }
}
