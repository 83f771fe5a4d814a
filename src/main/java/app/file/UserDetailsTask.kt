/*
 * Fetches a user's details and opens either a group member screen or a user info screen, then
 * reports the outcome to an optional SimpleCallback. run shows a loading indicator and sends
 * params to the userDetailsV3 endpoint. UserDetailsCallback hides the indicator. On result "0" it
 * picks the screen from data.pageType and passes the chosen JSON object as a string, plus userId,
 * groupId and cardId. It also posts MessageListRefresher 300 ms later and reports success.
 * Otherwise it toasts and reports failure with the status code.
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
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails
import com.netease.nim.uikit.api.model.SimpleCallback
import org.json.JSONObject

class UserDetailsTask : ContextTask {
    private var fragment: Fragment? = null
    private var activity: Activity? = null
    private val params: Map<String, Any?>
    private val callback: SimpleCallback<JSONObject>?

    constructor(activity: Activity, args: Map<String, Any?>, callback: SimpleCallback<JSONObject>? = null) : super(activity.applicationContext) {
        // callback defaults to null, so activity callers can omit it.
        this.params = args
        this.callback = callback
        this.activity = activity
    }

    /**
     * The fragment must be attached because requireContext throws otherwise. callback must be
     * passed here, though it may be null.
     */
    constructor(fragment: Fragment, args: Map<String, Any?>, callback: SimpleCallback<JSONObject>?) : super(fragment.requireContext()) {
        this.params = args
        this.callback = callback
        this.fragment = fragment
    }

    override fun run() {
        val fragment = this.fragment
        val activity = this.activity
        (fragment as? BaseFragment<*, *>)?.showLoading() ?: (activity as? BaseActivity<*, *>)?.showLoadingDialog()
        // The endpoint is appended to rootDir. The callback closes the indicator.
        val url = MessageSummaryHelper.rootDir + "Authentication/userDetailsV3"
        NetworkHelper.requestWithDefaults(url, true,
            UserDetailsCallback(fragment, activity, this, params, context),
            true,
            true)
    }

    /**
     * The task is passed in so the reply can reach task.callback.
     */
    class UserDetailsCallback(private val fragment: Fragment?, private val activity: Activity?,
                              private val task : UserDetailsTask,
                              private val params: Map<String, Any?>,
                              context: Context) : CachedAjaxCallback<JSONObject>(params, context) {

        override fun welveFenCallback(tag: String?, data: JSONObject?, error: AjaxStatus?) {
            (fragment as? BaseFragment<*, *>)?.dismissLoading()
            (activity as? BaseActivity<*, *>)?.dismissLoadingDialog()
            // A null reply or any result but "0" goes to the failure branch.
            if (data?.optString("result") == "0") {
                // Returning here means the SimpleCallback is never told about this reply.
                if (activity?.isFinishing == true || fragment?.lifecycle?.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                    return
                }
                // Without a "data" object no screen opens, but success is still reported below.
                data?.optJSONObject("data")?.let { d ->
                    val str: String?
                    val clazz: Class<*>
                    // pageType 1 reads "groupMember". Any other value, including a missing key,
                    // reads "userList".
                    if (d.optInt("pageType") == 1) { //群成员
                        clazz = ActivityGroupMemberInfo::class.java
                        str = d.optJSONObject("groupMember")?.toString()
                    } else {
                        clazz = ActivityUserInfoDetails::class.java
                        str = d.optJSONObject("userList")?.toString()
                    }
                    // If the chosen object is absent, no screen opens and no refresh is posted.
                    str?.let {
                        val intent = Intent().putExtra("activityDataStr", str)
                            .putExtra("userId", params["userId"]?.toString())
                            .putExtra("groupId", params["groupId"]?.toString())
                            .putExtra("cardId", params["cardId"]?.toString())
                            .setClass(context, clazz)
                        // The request code is the host's canonical class name length, or 200 when
                        // that name is null. The fragment is tried first.
                        fragment?.let { fragment.startActivityForResult(intent, fragment.javaClass.canonicalName?.length ?: 200) }
                            ?: activity?.let { activity.startActivityForResult(intent, activity.javaClass.canonicalName?.length ?: 200) }
                        // The refresh runs on mainHandler 300 ms after the screen is started.
                        NetworkHelper.mainHandler.postDelayed(MessageListRefresher.INSTANCE, 300)
                    }
                }
                // Reports success with code 200 whenever result is "0" and the host is alive, even
                // if no screen opened.
                task.callback?.onResult(true, data, 200)
            } else {
                // The server's msg is shown. Only a null reply uses the network error text.
                val responseStr = data?.optString("msg") ?: context.resources.getString(R.string.networkError)
                ToastUtils.showToastText(context, responseStr, 2000L)
                // The error code is -1 when no AjaxStatus came back.
                task.callback?.onResult(false, data, error?.code?:-1)
            }
        }

    }
}
