/*
 * Handles the outcome of an avatar upload tracked under the key given to the parent tracker. On a
 * success response it always toasts the server message. Only when result is "0" and a data object
 * is present does it also store the new avatar URL in the view model, notify the settings context,
 * save the URL in preferences and refresh the current user's contact cache entry. onFinished and
 * onTick both close the loading dialog and toast a failure. onError only prints the stack trace,
 * and onUpdate and onResume do nothing.
 */
package app.ui.callbacks2

import android.content.Intent
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import app.util.AccountInfo
import app.util.PrefsHelper
import app.progress.KeyedProgressTracker
import org.json.JSONObject

class AvatarUploadCallback(
    private val settings: ActivityPersonalInfoSettings,
    s: String
) : KeyedProgressTracker<JSONObject>(s) {

    override fun onSuccess(response: JSONObject) {
        val json = response as JSONObject
        val viewModel = ActivityPersonalInfoSettings.viewModelOf(settings)
        val data = json.optJSONObject("data")
        val msg = json.optString("msg")
        viewModel.showShortToast(msg ?: "上传失败")

        val result = json.optString("result")
        // The result is trimmed before the comparison, so " 0 " also counts as success. A missing
        // data object skips every update below, even when result is "0".
        if (result?.let { it.trim().toString() } == "0" && data != null) {
            viewModel.avatarUrl.setValue(data.optString("avatar"))
            // The message target id is the hash code of the settings activity class, and the
            // intent carries the new URL under profilePictureUrl.
            viewModel.sendMessageToContext(
                ActivityPersonalInfoSettings::class.java.hashCode(),
                Intent().putExtra("profilePictureUrl", viewModel.avatarUrl.getValue())
            )
            // The preference key is the stored SERVER_ADDRESS value with a suffix appended, so the
            // saved avatar is kept separately per server address. An empty string is written when
            // the LiveData holds null.
            PrefsHelper.putValue(
                viewModel.mApplication,
                (PrefsHelper.getValue(
                    viewModel.mApplication,
                    "SERVER_ADDRESS",
                    ""
                ) as String) + "User0avatar",
                viewModel.avatarUrl.getValue() ?: ""
            )

            // 更新联系人缓存
            val userId = AccountInfo.getUserId()
            // The cache entry pairs the current user id with the nickname text and the new avatar
            // URL, using empty strings where either value is null.
            ContactsInfoCache.addContact(
                userId,
                ContactInfo(
                    userId,
                    viewModel.nicknameText.getValue()?.toString() ?: "",
                    viewModel.avatarUrl.getValue() ?: ""
                )
            )
        }
    }

    override fun onUpdate(status: Long, progress: Long, timestamp: Float) {
        // 无操作
    }

    /**
     * This failure path and onTick both close the dialog and report failure.
     */
    override fun onFinished(status: Long, progress: Long, timestamp: Float) {
        settings.dismissLoadingDialog()
        settings.showShortToast("上传失败")
    }

    override fun onResume(retryCount: Long) {
        // 无操作
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }

    override fun onTick(status: Long, progress: Long, timestamp: Float) {
        settings.dismissLoadingDialog()
        settings.showShortToast("上传失败")
    }
}
