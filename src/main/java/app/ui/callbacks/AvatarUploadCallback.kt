/*
 * Tracks an avatar upload keyed by a uuid and reacts to its outcome: onFinished and onTick both
 * close the loading state and show the failure toast, while onSuccess applies the returned avatar
 * URL to the view model, saved preferences and the contact cache.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import app.progress.KeyedProgressTracker
import app.util.AccountInfo
import app.util.PrefsHelper
import org.json.JSONObject

class AvatarUploadCallback(val fragment: FragmentPersonalInfoDetails, uuid: String) : KeyedProgressTracker<Any?>(uuid) {
    override fun onUpdate(id: Long, current: Long, total: Float) {}

    override fun onFinished(
        id: Long, current: Long, total: Float
    ) {
        fragment.dismissLoading()
        fragment.showToast("上传失败")
    }

    override fun onResume(id: Long) {
    }

    override fun onSuccess(data: Any?) {
        // Throws if the upload result is null or not a JSONObject.
        data as JSONObject
        val dataObj = data.optJSONObject("data")
        val errorMsg = data.optString("msg")
        // The server's msg is toasted whatever the result value is.
        fragment.viewModel.showShortToast(errorMsg?:"上传失败")
        val result = data.optString("result")?.trim()
        if (result == "0" && dataObj != null) {
            val url = dataObj.optString("avatar")
            fragment.viewModel.updateAvatar(url)
            // The preference key is the stored SERVER_ADDRESS, or empty if unset, followed by
            // User0avatar, so each server address keeps its own avatar URL.
            PrefsHelper.putValue(fragment.viewModel.mApplication, PrefsHelper.getValue(
                    fragment.viewModel.mApplication, "SERVER_ADDRESS", "") + "User0avatar", url)
                        val contact = ContactInfo(AccountInfo.getUserId(), fragment.viewModel.nickname, url)
            ContactsInfoCache.addContact(AccountInfo.getUserId(), contact)
        }
    }

    override fun onTick(id: Long, current: Long, total: Float) {
        fragment.dismissLoading()
        fragment.showToast("上传失败")
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
    }
}
