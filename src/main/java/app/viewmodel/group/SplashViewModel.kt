/*
 * Collects device and account identifiers when it is constructed and feeds them as positional
 * arguments to AppLoadRequest. getArgs sends the full set only when urlType is 1; otherwise it
 * sends urlType alone. urlType starts at -1 after construction. The loading and parsing callbacks
 * are empty, and the confirmation dialog is created together with this view model.
 */
package app.viewmodel.group

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import app.api.request.AppLoadRequest
import app.network.request.DataRequest
import app.util.DeviceUuidFactory
import app.ui.base.ImmersiveActivity
import app.util.AccountInfo
import app.util.PrefsHelper
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

class SplashViewModel(mApplication: Application, intent: Intent) :
    ImmersiveActivity.JsonIntentViewModel(mApplication, intent) {

    public val dataSource: DataRequest<JSONObject> = AppLoadRequest()

    /**
     * Read once at construction; the value does not change for the life of this object.
     */
    private val deviceId = DeviceUuidFactory(mApplication).deviceUuid.toString()

    // The known shared emulator id is treated as missing
    private val androidId = Settings.Secure.getString(
        mApplication.contentResolver,
        Settings.Secure.ANDROID_ID
    ).let { if ("9774d56d682e549c" == it) null else it }

    /**
     * Read only when READ_PHONE_STATE is already granted at construction, otherwise null. A
     * permission granted later does not refresh it.
     */
    private val phoneNumber = if (androidx.core.content.ContextCompat.checkSelfPermission(
            mApplication,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        (mApplication.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .line1Number
    } else null

    var userId = ""

    var token = ""

    @JvmField
    val loginState = MutableLiveData<Boolean>()

    /**
     * The dialog's left button clears intentOfStartingActivity on this view model, and its right
     * button calls sendMessageToContext(-1).
     */
    val dialog = DualOptionDialogViewModel(this)

    init {
        urlType = -1
    }

    public override fun getModelOfActivity(): DataRequest<JSONObject> {
        return dataSource
    }

    /**
     * The request reads these 15 values by position, so the order must stay as it is. The two
     * nulls keep their slots. The stored preferences fall back to "" or 0L when they are missing.
     * For any urlType other than 1, including the initial -1, the array holds urlType only.
     */
    public override fun getArgs(vararg args: Any?): Array<Any?>? {
        return if (urlType == 1) arrayOf(
            urlType,
            AccountInfo.getUserId(),
            deviceId,
            androidId,
            null,
            null,
            phoneNumber,
            userId,
            token,
            mApplication.packageManager.getApplicationInfo(
                mApplication.packageName,
                PackageManager.GET_META_DATA
            ).metaData.getString("BaiduMobAd_CHANNEL"),
            PrefsHelper.getValue(mApplication, "lastVersion", ""),
            PrefsHelper.getValue(mApplication, "killTime", 0L),
            PrefsHelper.getValue(mApplication, "killPage", ""),
            PrefsHelper.getValue(mApplication, "killPageOpenTime", 0L),
            AccountInfo.getLoginId()
        ) else arrayOf(urlType)
    }

    public override fun onLoadingFailed(
        message: String,
        result: String?,
        json: Map<*, *>?,
        data: Any?,
        vararg others: Any?
    ) {

    }

    override fun onStartLoading(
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
    }

}
