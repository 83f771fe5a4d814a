/*
 * Lets the user confirm a country, province, city and school or organisation and returns the
 * choice to the region activity. The fragment builds a tip text with two tappable phrases and
 * relays numbered messages (10 to 13) that ForeignRegionsViewModel sends through
 * sendMessageToContext. The view model fills its LiveData from the start bundle and from the
 * location-status response built by AutoCompleteStatusRequest. application must be assigned before
 * the view model is created.
 */
package app.ui.callbacks

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.MutableLiveData
import app.databinding.AddressFormBindingBase
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.NotificationSettingsUtils
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityRegions
import com.welvefen.nim.session.SessionHelper
import org.json.JSONObject

class FragmentForeignRegions : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Valid only after createViewModel has run, and only because that method always builds a
     * ForeignRegionsViewModel.
     */
    private val regionsViewModel: ForeignRegionsViewModel
        get() = viewModel as ForeignRegionsViewModel

    var application: Application? = null

    override fun observeLiveData() {
        super.observeLiveData()

        // Changes to the organization text reach the observer with this fragment as lifecycle
        // owner, so observation stops when the fragment is destroyed.
        regionsViewModel.organization.observe(this, InputTextObserver(this))
    }

    override fun getLayoutId(): Int = R.layout.fragment_foreign_regions

    override fun getViewModel2() = viewModel

    /**
     * application!! throws if the host did not set application first; the fragment's arguments
     * become the bundle read by the view model's init block.
     */
    override fun createViewModel(): BaseActivity.BaseViewModel<*> = ForeignRegionsViewModel(application!!, arguments)

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = this.binding as AddressFormBindingBase

        // LinkMovementMethod is what lets the ClickableSpans react to taps; long clicks are turned
        // off on the text view itself.
        binding.textViewTip.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewTip.isLongClickable = false
        val text = "如国家定位出现错误，请开启手机的<定位服务>权限。如有困难请点击<联系客服>"
        val spannableText = SpannableString(text)
        //设置部分文字点击事件
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                NotificationSettingsUtils.openAppSettings(activity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }
        // Offsets 16 to 22 cover the first bracketed phrase of the text, brackets included, so
        // editing the text means moving these offsets and the matching colour span.
        spannableText.setSpan(clickSpan, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val clickSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SessionHelper.startP2PSessionWithSpecificTitle(activity, AccountInfo.Defaults.defaultLoginId, "多点客服", null)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }
        // Offsets 32 to 38 cover the second bracketed phrase, ending at the text's full length of
        // 38.
        spannableText.setSpan(clickSpan1, 32, 38, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableText.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue_097be6)), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableText.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue_097be6)), 32, 38, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.textViewTip.text = spannableText

        binding.fieldOneInput.post(FocusInputRunnable(this))
    }

    /**
     * Always returns null, including after the base class handles an unknown code or an empty
     * call.
     */
    override fun dispatchMessage2(vararg params: Any?): Any? {
        // Message codes 10 to 13 come from ForeignRegionsViewModel through sendMessageToContext.
        // Each one acts only while the host activity is ActivityRegions, and is silently dropped
        // otherwise.
        if (params.isNotEmpty()) when (params[0]) {
            // Code 10 expects params[1] to be the result Intent built by the view model's onClick;
            // the activity returns it and closes.
            10 -> activity?.run run@{
                if (this !is ActivityRegions) return@run
                val intent = params[1] as Intent
                // The result code is the hash code of the ActivityRegions class object, so whoever
                // reads the result has to compare with that same expression.
                setResult(ActivityRegions::class.java.hashCode(), intent)

                finish()
            }
            11 -> activity?.run run@{
                if (this !is ActivityRegions) return@run
                (viewModel as ActivityRegions.RegionsViewModel).toggleVisibility()
            }
            12 -> activity?.run run@{
                if (this !is ActivityRegions) return@run
                (viewModel as ActivityRegions.RegionsViewModel).showCityError(params[1] as CharSequence?, params[2] as CharSequence?)
            }
            // Code 13 carries the whole response. If "data" is missing, dataObject is null and the
            // reason is left empty.
            13 -> {
                val jsonObject = params[1] as JSONObject
                val dataObject = jsonObject.optJSONObject("data")
                activity?.run run@{
                    if (this !is ActivityRegions) return@run
                    // Location fields are applied only when the response has a data object, but
                    // the region error is shown in every case.
                    if (dataObject != null) (viewModel as ActivityRegions.RegionsViewModel).handleLocationInfo(dataObject)

                    val message = jsonObject.optString("msg")
                    val edition = dataObject?.optString("reason") ?: ""
                    (viewModel as ActivityRegions.RegionsViewModel).showRegionError(message, edition)
                }
            }
            else -> super.dispatchMessage2(*params)
        } else super.dispatchMessage2(*params)
        return null
    }

    /**
     * Stores the coordinates on the view model; oLng and oLat, which the confirm button returns,
     * are not touched here.
     */
    fun setLngLat(lng: String, lat: String) {
        regionsViewModel.lng = lng
        regionsViewModel.lat = lat
    }
    /**
     * Describes the location-status request; every method switches on the first argument, and only
     * the value 0 is handled, any other tag yielding an empty URL.
     */
    class AutoCompleteStatusRequest : JsonDataRequest() {
        override var onlyUpdate = true

        override var needAccount = true

        override var updateIsPriority = true

        override fun getUrl(vararg args: Any?): String = if (args[0] == 0) MessageSummaryHelper.rootDir + "Authentication/autoCompleteStatus" else ""

        override fun getTag(vararg args: Any?): Any? = args[0]

        override fun getParams(application: Application, vararg params: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            // For tag 0, params[1] to params[7] map in order to the seven keys, so callers must
            // pass eight values; other tags send an empty map.
            if (params[0] == 0) {
                map["login_id"] = params[1]
                map["lng"] = params[2]
                map["lat"] = params[3]
                map["cityCode"] = params[4]
                map["city"] = params[5]
                map["behavior"] = params[6]
                map["positionMode"] = params[7]
            }
            return map
        }


    }

    /**
     * Holds the form state shown by the layout and turns button clicks and server responses into
     * numbered messages for the fragment.
     */
    class ForeignRegionsViewModel(mApplication: Application, bundle: Bundle?) : ViewModelHostFragment.BaseViewModel(mApplication, bundle) {
        val isStudent: Boolean
        val model: DataRequest<JSONObject> = AutoCompleteStatusRequest()

        var lng = ""
        var lat = ""
        var oLng = ""
        var oLat = ""

        // 当前定位
        val regionText = MutableLiveData<CharSequence>()
        // 国家
        val country = MutableLiveData<CharSequence>()
        // 省份
        val province = MutableLiveData<CharSequence>()
        // 城市
        val city = MutableLiveData<CharSequence>()
        // 区域/学校/机构 标签
        val typeLabel = MutableLiveData<CharSequence>()
        // 学校/机构 搜索框提示文字
        val hintText = MutableLiveData<CharSequence>()
        // 学校/机构 搜索框输入框文字
        val organization = MutableLiveData<CharSequence>()

        init {
            // A missing bundle or key selects the non-student wording below.
            isStudent = bundle?.getBoolean("isStudent", false) ?: false
            setUrlType(-1)

            if (isStudent) {
                typeLabel.value = "学校"
                hintText.value = "请输入学校名称"
            } else {
                typeLabel.value = "机构"
                hintText.value = "请输入机构名称"
            }

            regionText.value = "当前定位: "

            bundle?.run {
                // The bundle is read after the defaults, so its values replace the plain "current
                // location" label set just above.
                loadFromBundle(this)
            }
        }

        fun loadFromBundle(bundle: Bundle) {
            regionText.value = "当前定位: ${bundle.getString("region") ?: ""}"
            country.value = bundle.getString("country")
            province.value = bundle.getString("province")
            city.value = bundle.getString("city")

            bundle.getString("organization")?.let {
                organization.value = it
            } // organization不等于null的话，它就有值

            oLng = bundle.getString("oLng") ?: ""
            oLat = bundle.getString("oLat") ?: ""
        }

        /**
         * The cast is unchecked because generic types are erased; it cannot fail at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getModelOfActivity(): DataRequest<Any?> = model as DataRequest<Any?>

        override fun getArgs(vararg params: Any?): Array<Any?>? {
            // A first value of 0 needs at least eight values, or indexing throws
            // ArrayIndexOutOfBoundsException; any other first value, or none at all, yields null.
            if(params.isNotEmpty()) if (params[0] == 0) {
                return arrayOf(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7])
            }
            return null
        }

        fun onClick(@IdRes i: Int) = when (i) {
            R.id.textView_confirm -> {
                // Missing LiveData values become empty strings, the coordinates are oLng and oLat
                // from the start bundle, and positionMode is always 0.
                val intent = Intent().putExtra("title", organization.value?.toString() ?: "")
                        .putExtra("country", country.value?.toString() ?: "")
                        .putExtra("province", province.value?.toString() ?: "")
                        .putExtra("city", city.value?.toString() ?: "")
                        .putExtra("lng", oLng)
                        .putExtra("lat", oLat)
                        .putExtra("positionMode", 0)
                //这里组织一份数据用作返回而非设置到LiveData上
                sendMessageToContext(10, intent)
            }
            R.id.linearLayout_location2 -> {
                sendMessageToContext(11)
            }
            else -> Unit
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, responseHeader: Map<*, *>?, requestTag: Any?, vararg params: Any?) {
            // May be null when the response has no data object; case "2" then sends a null reason.
            val dataObject = data.optJSONObject("data")
            // result "0" fills the fields, "2" shows an error, and "3" hands the whole response to
            // the activity. Any other result shows a toast and closes the loading dialog.
            when (data.optString("result")) {
                "0" -> {
                    regionText.value = "当前定位: ${dataObject.optString("country")}"
                    country.value = dataObject.optString("country")
                    province.value = dataObject.optString("province")
                    city.value = dataObject.optString("city")

                    // With a null fallback, an absent key leaves the organization the user already
                    // had.
                    dataObject.optString("organization", null)?.let {
                        organization.value = it
                    } // organization不等于null的话，它就有值

                    dismissLoadingDialog()
                }
                "2" -> {
                    sendMessageToContext(12, data.optString("msg"), dataObject?.optString("reason"))
                    dismissLoadingDialog()
                }
                "3" -> {
                    sendMessageToContext(13, data)
                    dismissLoadingDialog()
                }
                else -> {
                    // The response's msg is shown as is; dismissing the dialog in every branch
                    // means no result leaves it open.
                    showShortToast(data.optString("msg"))
                    dismissLoadingDialog()
                }
            }
        }
    }
}
