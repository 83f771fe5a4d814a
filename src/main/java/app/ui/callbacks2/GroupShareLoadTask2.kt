/*
 * Parses the group share JSON with fastjson on the calling thread and posts the result to the main
 * handler. A null or empty list posts GroupShareRunnable; otherwise it posts a load task with a
 * fresh item list.
 */
package app.ui.callbacks2

import app.util.NetworkHelper
import com.welvefen.ddstudy.android.activity.ActivityGroupShare

class GroupShareLoadTask2(
    private val json: String,
    private val callback: ActivityGroupShare.ShareViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            val data: ActivityGroupShare.ModelOfActivity.GroupShareData = com.alibaba.fastjson.JSON.parseObject(
                json,
                ActivityGroupShare.ModelOfActivity.GroupShareData::class.java
            )
            if (data.list.isNullOrEmpty()) {
                NetworkHelper.mainHandler.post(GroupShareRunnable(callback))
            } else {
                val tmpItems: MutableList<GroupShareItem> = ArrayList()
                NetworkHelper.mainHandler.post(GroupShareLoadTask(data, callback, tmpItems))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
