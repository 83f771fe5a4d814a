/*
 * Opens the image preview from a FragmentArticles screen when a request succeeds; failures, the
 * result and the code are ignored.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview
import app.ui.callbacks2.ImagePreviewActivity2
import com.welvefen.ddstudy.android.fragments.FragmentArticles
import com.netease.nim.uikit.api.model.SimpleCallback
import org.json.JSONObject

class ImagePreviewCallback(val fragment: FragmentArticles, val params:Array<Any>): SimpleCallback<JSONObject> {
    override fun onResult(success: Boolean, result: JSONObject?, code: Int) {
        if(success){
            // params needs at least five entries: indices 2, 3 and 4 hold the image list, an
            // optional string and a string.
            ActivityUserActionsRecordImagePreview.launchFromFragment(
                fragment,
                params[2] as List<ImagePreviewActivity2.ImageInfo?>,
                params[3] as String?,
                0,
                params[4] as String
            )
        }
    }
}
