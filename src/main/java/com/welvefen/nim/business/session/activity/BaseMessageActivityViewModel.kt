/*
 * Shared base view model for message screens. It holds live data for a permission dialog, a
 * permission-request dialog and a new-messages tip. Each server request first sets urlType to a
 * code and then passes the same code, the login id and one argument to getData. Navigation actions
 * go to the hosting context through sendMessageToContext, using a number or a string key.
 * Subclasses must implement onClick, which HeaderViewModelOfMessageActivity calls with the clicked
 * view id.
 */
package com.welvefen.nim.business.session.activity

import android.app.Application
import android.content.Intent
import app.ui.base.BaseActivity
import app.ui.callbacks2.ImagePreviewActivity2
import app.util.AccountInfo
import com.welvefen.ddstudy.AppContext
import com.welvefen.nim.business.session.emoji.CustomExpressionItem
import com.welvefen.nim.business.session.emoji.CustomExpressionManager
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

abstract class BaseMessageActivityViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
    val permissionDialogViewModel = PermissionDialogViewModel(this)
    val showPermissionDialog = MutableLiveData<Boolean>()
    val permissionRequestDialogViewModel = PermissionRequestDialogViewModel(this)
    val showPermissionRequestDialog = MutableLiveData<Boolean>()
    /**
     * Set and cleared together with newMessagesTipText in showNewMessagesTip, so a hidden tip
     * leaves no uuid behind.
     */
    var newMessagesTipUuid: String? = null
    val newMessagesTipText = MutableLiveData<CharSequence>()

    /**
     * The array matches what ModelOfP2PMessageActivity.getParams reads for code 30: the login id,
     * then the image URL sent as imgUrl.
     */
    open fun addExpression(imageUrl: String) {
        urlType = 30
        getData(arrayOf<Any?>(30, AccountInfo.getLoginId(), imageUrl))
    }

    /**
     * Handles an add-expression response: a "data.list" object becomes one CustomExpressionItem in
     * the user's own expression list. BaseMessageActivity is then told to refresh.
     */
    open fun addMyCustomExpression(data: JSONObject) {
        val dataObject = data.optJSONObject("data")
        if (dataObject != null) {
            val list = dataObject.optJSONObject("list")
            if (list != null) {
                val manager = CustomExpressionManager.getInstance()
                // The item's title is the name of the list at myCustomExpressionListPosition, so
                // the new item is labelled with that list's name.
                val title = manager.customExpressionLists[manager.myCustomExpressionListPosition].customExpressionListName
                val item = CustomExpressionItem(list.optString("emotionId"), list.optString("emotionUrl"), list.optString("emotionShowUrl"), title, list.optString("emotionName"), list.optInt("emotionWidth"), list.optInt("emotionHeight"))
                CustomExpressionManager.getInstance().addMyCustomExpressions(item)
                AppContext.getInstance().sendMessage2(1, BaseMessageActivity::class.java, "refreshMyCustomExpressions")
            }
        }
        // Runs whether or not "data" or "list" was present, so the server's msg text is shown even
        // when nothing was added.
        val msg = data.optString("msg")
        showShortToast(msg)
    }

    /**
     * Code 40 with recordId, which getParams sends as did.
     */
    open fun checkUserActionRecord(recordId: String) {
        urlType = 40
        getData(arrayOf<Any?>(40, AccountInfo.getLoginId(), recordId))
    }

    /**
     * Code 31 with expressionId, which getParams sends as emotionId.
     */
    open fun collectExpression(expressionId: String) {
        urlType = 31
        getData(arrayOf<Any?>(31, AccountInfo.getLoginId(), expressionId))
    }

    /**
     * Forwards the permission names to the context under message code 102.
     */
    fun requestPermissions(vararg permissions: String?) {
        sendMessageToContext(102, *permissions)
    }

    /**
     * A null uuid sends nothing, so the context never gets a scroll request without a target.
     */
    fun scrollToMessage(uuid: String?) {
        if (uuid != null) {
            sendMessageToContext("scrollToMessage", uuid)
        }
    }

    open fun showNewMessagesTip(show: Boolean, text: CharSequence?, uuid: String?) {
        if (show) {
            newMessagesTipUuid = uuid
            newMessagesTipText.setValue(text)
        } else {
            newMessagesTipUuid = null
            newMessagesTipText.setValue(null)
        }
    }

    /**
     * A null object does nothing. Each string in "images" becomes one ImageInfo, and the preview
     * message is still sent with an empty list when the array is missing or empty.
     */
    open fun toImagePreview(dataObject: JSONObject?) {
        if (dataObject != null) {
            val array = dataObject.optJSONArray("images")
            val images = ArrayList<ImagePreviewActivity2.ImageInfo>()
            if (array != null) {
                val size = array.length()
                if (size > 0) {
                    var i = 0
                    // For ["a","b"]: i=0 adds "a", i becomes 1 (below 2), then adds "b", i becomes
                    // 2 and the loop breaks, giving two images.
                    while (true) {
                        images.add(ImagePreviewActivity2.ImageInfo(array.optString(i)))
                        if (++i >= size) {
                            break
                        }
                    }
                }
            }
            sendMessageToContext("toImagePreview", images, dataObject.optString("content"), dataObject.optString("did"))
        }
    }

    /**
     * Asks the context to open settings under message code 103.
     */
    fun toSettings() {
        sendMessageToContext(103)
    }

    abstract fun onClick(viewId: Int)
}
