/*
 * Loads a group's index data and opens either the group introduction screen or the group info
 * screen. run shows a loading indicator and sends params to the groupChatIndex endpoint.
 * GroupChatIndexCallback hides the indicator. On result "0" it picks the screen from
 * data.pageShow, sends a "finish" message for that screen through AppContext, then starts the
 * screen with the raw data JSON and the groupId, source and sourceId params as extras. Any other
 * reply shows a toast with the server message.
 */
package app.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.androidquery.callback.AjaxStatus
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import app.util.ToastUtils
import app.web.cache.CachedAjaxCallback
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo
import com.welvefen.ddstudy.android.activity.ActivityGroupIntroduction
import org.json.JSONObject

class GroupChatIndexTask : ContextTask {
    private var fragment: Fragment? = null
    private var activity: Activity? = null
    private val params: Map<String, Any?>

    /**
     * requireContext throws if the fragment is not attached, so build this task only from an
     * attached fragment.
     */
    constructor(fragment: Fragment, args: Map<String, Any?>) : super(fragment.requireContext()) {
        this.params = args
        this.fragment = fragment
    }

    /**
     * Activity-hosted variant. The loading dialog and the launch go through this activity.
     */
    constructor(activity: Activity, args: Map<String, Any?>) : super(activity.applicationContext) {
        this.params = args
        this.activity = activity
    }

    override fun run() {
        val fragment = this.fragment
        val activity = this.activity
        (fragment as? BaseFragment<*, *>)?.showLoading() ?: (activity as? BaseActivity<*, *>)?.showLoadingDialog()
        // The endpoint is appended to rootDir. The loading indicator shown above is closed in the
        // callback.
        val url = MessageSummaryHelper.rootDir + "Authentication/groupChatIndex"
        NetworkHelper.requestWithDefaults(url, true,
            GroupChatIndexCallback(fragment, activity, params, context),
            true,
            true)
    }

    /**
     * Keeps params so groupId, source and sourceId can be copied into the intent extras.
     */
    class GroupChatIndexCallback(private val fragment: Fragment?, private val activity: Activity?,
                                 private val params: Map<String, Any?>,
                                 context: Context) : CachedAjaxCallback<JSONObject>(params,context) {

        override fun welveFenCallback(tag: String?, data: JSONObject?, ex: AjaxStatus?) {
            (fragment as? BaseFragment<*, *>)?.dismissLoading()
            (activity as? BaseActivity<*, *>)?.dismissLoadingDialog()
            // Anything but the string "0", including a null reply, goes to the toast branch.
            if (data?.optString("result") == "0") {
                if (activity?.isFinishing == true || fragment?.lifecycle?.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                    return
                }
                // A missing "data" object ends the callback silently.
                val d = data?.optJSONObject("data") ?: return
                // pageShow 1 selects the introduction screen. Any other value, including a missing
                // key (optInt gives 0), selects the info screen.
                val intent = if (d.optInt("pageShow") == 1) {
                    // The message key is the target class's hashCode string followed by groupId. A
                    // missing groupId appends "null".
                    AppContext.getInstance().sendMessage2(1, ActivityGroupIntroduction::class.java.hashCode().toString() + params["groupId"]?.toString(), "finish")
                    // source must be an Int when present; when it is absent or null, 0 is sent.
                    Intent().putExtra("groupDataStr", d.toString())
                        .putExtra("groupId", params["groupId"]?.toString())
                        .putExtra("source", (params["source"] ?: 0) as Int)
                        .putExtra("sourceId", params["sourceId"]?.toString())
                        .setClass(context, ActivityGroupIntroduction::class.java)
                } else {
                    AppContext.getInstance().sendMessage2(1, ActivityGroupInfo::class.java.hashCode().toString() + params["groupId"]?.toString(), "finish")
                    Intent().putExtra("groupDataStr", d.toString())
                        .putExtra("groupId", params["groupId"]?.toString())
                        .putExtra("source", (params["source"] ?: 0) as Int)
                        .putExtra("sourceId", params["sourceId"]?.toString())
                        .setClass(context, ActivityGroupInfo::class.java)
                }
                // The request code is the length of the host's canonical class name, for example 5
                // for "a.b.C", or 200 when that name is null. The fragment is preferred over the
                // activity.
                fragment?.let { fragment.startActivityForResult(intent, fragment.javaClass.canonicalName?.length ?: 200) }
                    ?: activity?.let { activity.startActivityForResult(intent, activity.javaClass.canonicalName?.length ?: 200) }
            } else {
                ToastUtils.showToastText(context, data?.optString("msg") ?: context.resources.getString(R.string.networkError), 2000L)
            }
        }
    }
}
