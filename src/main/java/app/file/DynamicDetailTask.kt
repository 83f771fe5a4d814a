/*
 * Fetches one dynamic record from the server and opens an image preview screen for it. run shows a
 * loading indicator on the owner if it is a BaseFragment or BaseActivity, then sends params to the
 * dynamicDetail endpoint through NetworkHelper. DynamicDetailCallback hides the indicator and
 * reads the reply. On result "0" it turns the images array into ImageInfo objects and launches the
 * preview from the fragment, or from the activity when there is no fragment. Any other reply shows
 * a toast.
 */
package app.file

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.androidquery.callback.AjaxStatus
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.callbacks2.ImagePreviewActivity2
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import app.util.ToastUtils
import app.web.cache.CachedAjaxCallback
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview
import org.json.JSONObject

class DynamicDetailTask : ContextTask {
    private var fragment: Fragment? = null
    private var activity: Activity? = null
    private val params: Map<String, Any>

    /**
     * Keeps the activity for the loading dialog and the launch; ContextTask stores only its
     * application context.
     */
    constructor(activity: Activity, args: Map<String, Any>) : super(activity.applicationContext) {
        this.params = args
        this.activity = activity
    }

    override fun run() {
        val fragment = this.fragment
        val activity = this.activity
        (fragment as? BaseFragment<*, *>)?.showLoading() ?: (activity as? BaseActivity<*, *>)?.showLoadingDialog()
        // The endpoint is appended to rootDir. The indicator shown just above is dismissed in the
        // callback on success and on failure alike.
        val url = MessageSummaryHelper.rootDir + "Login/dynamicDetail"
        NetworkHelper.requestWithDefaults(url, true,
            DynamicDetailCallback(fragment, activity, this, params, context),
            true,
            true)
    }

    /**
     * Holds the owning fragment or activity so the reply can hide the indicator and start the next
     * screen from the right host.
     */
    class DynamicDetailCallback(private val fragment: Fragment?, private val activity: Activity?,
                              private val task : DynamicDetailTask,
                              params: Map<String, Any>,
                              context: Context) : CachedAjaxCallback<JSONObject>(params, context) {

        /**
         * Dismissal comes first, so the indicator closes even when the reply is an error or the
         * host is gone.
         */
        override fun welveFenCallback(tag: String?, data: JSONObject?, error: AjaxStatus?) {
            (fragment as? BaseFragment<*, *>)?.dismissLoading()
            (activity as? BaseActivity<*, *>)?.dismissLoadingDialog()
            // result is compared as a string. A null reply, a missing key or any other value goes
            // to the toast branch.
            if (data?.optString("result") == "0") {
                // Nothing is launched once the activity is finishing or the fragment is destroyed,
                // and no toast is shown either.
                if (activity?.isFinishing == true || fragment?.lifecycle?.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                    return
                }
                // If the reply has no "data" object, the branch ends without any screen or
                // message.
                data?.optJSONObject("data")?.let { d ->
                    val images = d.optJSONArray("images")
                    val imagePaths = mutableListOf<String>()
                    if (images != null) {
                        var i = 0
                        val length = images.length()
                        // The length check keeps an empty array from being read. The do-while then
                        // reads indexes 0 through length - 1: for length 3 it adds 0, 1 and 2 and
                        // stops after index 2.
                        if (length > 0) {
                            do {
                                val index = i++
                                imagePaths.add(images.optString(index))
                            } while (index < length - 1)
                        }
                    }

                    // Each path is wrapped in an ImageInfo, in array order.
                    val imageInfos = mutableListOf<ImagePreviewActivity2.ImageInfo>()
                    for (path in imagePaths) {
                        imageInfos.add(ImagePreviewActivity2.ImageInfo(path))
                    }


                    // The preview opens at image 0 and passes "content" as the caption and "did"
                    // as the record id.
                    fragment?.let {
                        ActivityUserActionsRecordImagePreview.launchFromFragment(
                            fragment = it,
                            imageList = imageInfos,
                            imageInfo = d.optString("content"),
                            imagePosition = 0,
                            recordId = d.optString("did"),
                        )
                    } ?: run{
                        // Fallback used when there is no fragment. If the activity is also null,
                        // nothing opens.
                        activity?.let {
                            ActivityUserActionsRecordImagePreview.launchFromActivity(
                                activity = it,
                                imageList = imageInfos,
                                imageInfo = d.optString("content"),
                                imagePosition = 0,
                                recordId = d.optString("did"),
                            )
                        }
                    }


                }
            } else {
                // The server's msg is shown. Only a null reply falls back to the network error
                // text.
                val responseStr = data?.optString("msg") ?: context.resources.getString(R.string.networkError)
                ToastUtils.showToastText(context, responseStr, 2000L)
            }
        }

    }
}
