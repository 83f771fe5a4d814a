/*
 * Supplies a JsonIntentViewModel with no request source. getModelOfActivity and getArgs both
 * return null, and the completion and parse hooks take no action, so no data reaches this view
 * model through them.
 */
package app.viewmodel.group

import app.network.request.DataRequest
import app.ui.base.ImmersiveActivity
import org.json.JSONObject

class GroupIntentViewModel protected constructor(application: android.app.Application, intent: android.content.Intent) :
    ImmersiveActivity.JsonIntentViewModel(application, intent) {
    /**
     * Returning null means there is no DataRequest for this screen.
     */
    public override fun getModelOfActivity(): DataRequest<JSONObject>? {
        return null
    }


    public override fun getArgs(vararg args: Any?): Array<Any?>? {
        urlType
        return null
    }

    public override fun onLoadingComplete(
        result: String?,
        json: Map<*, *>?,
        data: Any?,
        vararg others: Any?
    ) {
    }

    override fun parseJSONObjectData(
        data: JSONObject,
        json: String?,
        map: Map<*, *>?,
        extras: Any?,
        vararg others: Any?
    ) {
        val args = arrayOfNulls<Any>(0)
    }
}
