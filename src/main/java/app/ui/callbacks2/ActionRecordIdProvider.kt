/*
 * Exposes a fixed Int through ImagesParams, returning it as imageSize on every read.
 */
package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityAddUserActionRecord

class ActionRecordIdProvider(private val value: Int) : ActivityAddUserActionRecord.ImagesParams {
    override val imageSize: Int get() = value
}
