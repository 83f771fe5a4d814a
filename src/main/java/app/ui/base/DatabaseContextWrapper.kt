/*
 * Context wrapper whose companion holds one shared instance; instance stays null until something
 * stores one, so every reader has to handle null.
 */
package app.ui.base

import android.content.Context
import android.content.ContextWrapper

/**
 * The one application context that the app's databases are opened through; set on first use by
 * RequestCacheDb or DDStudyDatabase.
 */
class DatabaseContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmField
        var instance: DatabaseContextWrapper? = null
    }
}
