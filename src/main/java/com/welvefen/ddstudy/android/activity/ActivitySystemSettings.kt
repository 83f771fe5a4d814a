/*
 * Shows a settings screen with eight on/off switches, a tappable notification hint, and entries
 * for the blacklist and for clearing the cache, and keeps each switch in step with a server-side
 * setting. A toggle goes from a switch listener to SystemSettingsViewModel.onClick, which calls
 * getData with a setting number from 1 to 8, the stored login_id and the flipped value.
 * SystemSettingsRequest turns those arguments into request parameters and uses the number as the
 * tag. A reply or a failure is sent back through sendMessageToContext as (number, state), and
 * sendMessageToViewModel applies that state to the matching switch.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.databinding.SystemSettingsBinding
import app.permission.ui.NotificationSettingsUtils
import app.permission.ui.TaskExecutor
import app.ui.base.BaseActivity.BaseViewModel
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.CacheClearTask
import app.ui.callbacks2.SystemSettingsListener
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.UserInfoLoader
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.SwitchView
import org.json.JSONObject

/**
 * The view model type argument is only BaseViewModel<*>, so every use casts viewModel to
 * SystemSettingsViewModel. That cast holds only because setViewModel always builds that class.
 */
class ActivitySystemSettings : SwipeBackActivity<BaseViewModel<*>, SystemSettingsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_system_settings

    override fun getName(): String = "系统设置"

    /**
     * The class object's hash is the same for every instance in a process, so all instances of
     * this screen share one tag.
     */
    override fun getTag(): Any = ActivitySystemSettings::class.java.hashCode()

    override fun initUI() {
        // The title bar model belongs to the view model, so its back-button clicks reach
        // SystemSettingsViewModel.onClick through SystemSettingsTitleBar.
        binding.headerBinding.setViewModel((viewModel as SystemSettingsViewModel).titleBar)
        binding.headerBinding.lifecycleOwner = this
        // Opening and closing both send the same call, because onClick works out the new value by
        // flipping the stored field, not by reading the switch. A null view is ignored, so nothing
        // is sent.
        binding.switchAllowNoWiFiPlayFile.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }
        })
        // Same forwarding as the first switch: both directions report only the view id.
        binding.switchAllowNoWiFiPlayScreenCapture.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }
        })
        // Same forwarding as the first switch.
        binding.switchAllowNoWiFiPlaySpeekStream.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }
        })
        // Same forwarding as the first switch.
        binding.switchAllowNoWiFiPlayUpload.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }
        })
        // Same forwarding as the first switch.
        binding.switchAllowP2PPlayFile.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }
        })
        // Same forwarding as the first switch.
        binding.switchAllowP2PPlayScreenCapture.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }
        })
        // Same forwarding as the first switch.
        binding.switchAllowP2PPlaySpeekStream.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }
        })
        // Same forwarding as the first switch, for the last of the eight.
        binding.switchAllowP2PPlayUpload.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as SystemSettingsViewModel).onClick(v.id)
                }
            }
        })
        // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod. Without this
        // line, the notification-settings link below would do nothing.
        binding.translateOperation.movementMethod = LinkMovementMethod.getInstance()
        binding.translateOperation.isLongClickable = false
        // The span range is derived from string lengths. The prefix is 9 characters and the full
        // text is 15, so the clickable, colored part covers indices 9 to 15, which is the last six
        // characters.
        val stringBuilder = SpannableString("请到手机系统设置中允许通知推送")

        stringBuilder.setSpan(object : ClickableSpan() {
            // super is not called, so ClickableSpan's own link color and underline are not
            // applied. The color comes from the ForegroundColorSpan on the same range instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去掉下划线
            }

            override fun onClick(widget: View) {
                //去设置通知权限
                NotificationSettingsUtils.openNotificationSettings(this@ActivitySystemSettings)
            }
        }, "请到手机系统设置中".length, "请到手机系统设置中允许通知推送".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // This uses the same start and end as the clickable span, so the colored text and the
        // tappable text always match. If the message text changes, both lengths must be updated
        // together.
        stringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue_097be6)), "请到手机系统设置中".length, "请到手机系统设置中允许通知推送".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.translateOperation.text = stringBuilder
        // This is the color LinkMovementMethod shows behind the span while it is pressed.
        binding.translateOperation.highlightColor = resources.getColor(R.color.translucent_black_33000000)
        // The loader starts only after all listeners and spans are set up, and it gets the view
        // model's Application and a listener that wraps the view model.
        TaskExecutor.execute(UserInfoLoader((viewModel as SystemSettingsViewModel).getApplication(), SystemSettingsListener(viewModel as SystemSettingsViewModel)))
    }

    // 0 shows the loading dialog, 1..8 set the state of the matching switch
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // With no arguments, or a first argument other than 0 to 8, the call falls through to the
        // superclass. Codes 1 to 8 need a Boolean in params[1], or the cast throws.
        if (params.isNotEmpty()) {
            when (params[0]) {
                // The clear-cache branch in onClick sends (0, text, false). Only the code is used
                // here, and the text and flag are ignored.
                0 -> {
                    showLoadingDialog()
                    return null
                }
                1 -> {
                    binding.switchAllowNoWiFiPlayFile.setOpened(params[1] as Boolean)
                    return null
                }
                2 -> {
                    binding.switchAllowNoWiFiPlayScreenCapture.setOpened(params[1] as Boolean)
                    return null
                }
                3 -> {
                    binding.switchAllowNoWiFiPlaySpeekStream.setOpened(params[1] as Boolean)
                    return null
                }
                4 -> {
                    binding.switchAllowNoWiFiPlayUpload.setOpened(params[1] as Boolean)
                    return null
                }
                5 -> {
                    binding.switchAllowP2PPlayFile.setOpened(params[1] as Boolean)
                    return null
                }
                6 -> {
                    binding.switchAllowP2PPlayScreenCapture.setOpened(params[1] as Boolean)
                    return null
                }
                7 -> {
                    binding.switchAllowP2PPlaySpeekStream.setOpened(params[1] as Boolean)
                    return null
                }
                8 -> {
                    binding.switchAllowP2PPlayUpload.setOpened(params[1] as Boolean)
                    return null
                }
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * This creates the SystemSettingsViewModel that every cast in this activity depends on.
     */
    override fun setViewModel(): BaseViewModel<*> = SystemSettingsViewModel(application, intent)

    /**
     * Holds the last server value of each of the eight settings and turns clicks into requests.
     * Replies are routed back to the activity by setting number.
     */
    class SystemSettingsViewModel(mApplication: Application, intent: Intent) : IntentViewModel(mApplication, intent) {

        // One request object serves all eight settings. The setting number in the arguments picks
        // the parameter name and the tag.
        private val request = SystemSettingsRequest()

        val titleBar = SystemSettingsTitleBar(this)

        @JvmField val rowTwoEnabled = MutableLiveData<Boolean>()

        @JvmField val rowThreeEnabled = MutableLiveData<Boolean>()

        @JvmField val rowFourEnabled = MutableLiveData<Boolean>()

        // The eight setting fields start at -1 until a reply sets them. 1 means on, and any other
        // value is treated as off, both when toggling and when reporting to a switch.
        var askPush = -1

        var invitePush = -1

        var systemPush = -1

        var startConsultSms = -1

        var acceptConsultSms = -1

        var receiveConsultSms = -1

        var askUndisposedSms = -1

        var friendConfirm = -1

        // Only the first three arguments (setting number, login id, new value) are kept. An empty
        // call yields null.
        override fun getArgs(vararg params: Any?): Array<Any?>? =
                if (params.isNotEmpty()) arrayOf(params[0], params[1], params[2]) else null

        override fun getModelOfActivity(): DataRequest<JSONObject> = request

        // This handles clicks from the title bar and from the switch listeners in one place.
        fun onClick(id: Int) {
            when (id) {
                R.id.ib_back -> intentOfStartingActivity.setValue(null)
                // The applicationContext is used because the Intent is built inside the view
                // model, which holds only the Application.
                R.id.relativeLayout_blacklist -> intentOfStartingActivity.setValue(Intent(mApplication.applicationContext, ActivityBlacklist::class.java))
                R.id.textView_clearCache -> {
                    // The loading dialog is shown through the activity's code 0 before the clear
                    // task is queued.
                    sendMessageToContext(0, "正在清除..", false)
                    TaskExecutor.execute(CacheClearTask(this))
                }

                // Each switch sends the toggled value of its setting
                R.id.switchView1 -> getData(args = arrayOf(1, PrefsHelper.getDefaultValue("login_id", ""), if (askPush == 1) 0 else 1))
                // The flipped value is 0 only when the field is exactly 1. For example, a field
                // still at -1 or at 0 sends 1.
                R.id.switchView2 -> getData(args = arrayOf(2, PrefsHelper.getDefaultValue("login_id", ""), if (invitePush == 1) 0 else 1))
                R.id.switchView3 -> getData(args = arrayOf(3, PrefsHelper.getDefaultValue("login_id", ""), if (systemPush == 1) 0 else 1))
                R.id.switchView4 -> getData(args = arrayOf(4, PrefsHelper.getDefaultValue("login_id", ""), if (startConsultSms == 1) 0 else 1))
                R.id.switchView5 -> getData(args = arrayOf(5, PrefsHelper.getDefaultValue("login_id", ""), if (acceptConsultSms == 1) 0 else 1))
                R.id.switchView6 -> getData(args = arrayOf(6, PrefsHelper.getDefaultValue("login_id", ""), if (receiveConsultSms == 1) 0 else 1))
                R.id.switchView7 -> getData(args = arrayOf(7, PrefsHelper.getDefaultValue("login_id", ""), if (askUndisposedSms == 1) 0 else 1))
                R.id.switchView8 -> getData(args = arrayOf(8, PrefsHelper.getDefaultValue("login_id", ""), if (friendConfirm == 1) 0 else 1))
            }
        }

        // The tag is the setting number from SystemSettingsRequest.getTag. A reply without a data
        // object leaves the field and the switch unchanged, but the result check below still runs.
        override fun parseJSONObjectData(jsonObject: JSONObject, url: String?, header: Map<*, *>?, tag: Any?, vararg params: Any?) {
            val result = jsonObject.optString("result")
            val tagValue = result.trim()
            val data = jsonObject.optJSONObject("data")
            when (tag) {

                1 -> {
                    if (data != null) {
                        // optInt gives 0 when the key is missing, so a data object without the
                        // field stores 0 and turns the switch off.
                        askPush = data.optInt("askPush")
                        // The preference key is the stored SERVER_ADDRESS value plus "User0" and
                        // the field name. For example, a stored value "X" gives the key
                        // "XUser0askPush".
                        PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String + "User" + "0askPush", askPush)
                        sendMessageToContext(1, askPush == 1)
                    }
                }
                2 -> {
                    if (data != null) {
                        invitePush = data.optInt("invitePush")
                        PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String + "User" + "0invitePush", invitePush)
                        sendMessageToContext(2, invitePush == 1)
                    }
                }
                3 -> {
                    if (data != null) {
                        systemPush = data.optInt("systemPush")
                        PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String + "User" + "0systemPush", systemPush)
                        sendMessageToContext(3, systemPush == 1)
                    }
                }
                4 -> {
                    if (data != null) {
                        startConsultSms = data.optInt("startConsultSms")
                        PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String + "User" + "0startConsultSms", startConsultSms)
                        sendMessageToContext(4, startConsultSms == 1)
                    }
                }
                5 -> {
                    if (data != null) {
                        acceptConsultSms = data.optInt("acceptConsultSms")
                        PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String + "User" + "0acceptConsultSms", acceptConsultSms)
                        sendMessageToContext(5, acceptConsultSms == 1)
                    }
                }
                6 -> {
                    if (data != null) {
                        receiveConsultSms = data.optInt("receiveConsultSms")
                        PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String + "User" + "0receiveConsultSms", receiveConsultSms)
                        sendMessageToContext(6, receiveConsultSms == 1)
                    }
                }
                7 -> {
                    if (data != null) {
                        askUndisposedSms = data.optInt("askUndisposedSms")
                        PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String + "User" + "0askUndisposedSms", askUndisposedSms)
                        sendMessageToContext(7, askUndisposedSms == 1)
                    }
                }
                8 -> {
                    if (data != null) {
                        friendConfirm = data.optInt("friendConfirm")
                        PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String + "User" + "0friendConfirm", friendConfirm)
                        sendMessageToContext(8, friendConfirm == 1)
                    }
                }
            }
            // Only a trimmed result of exactly "0" closes the loading dialog. Any other result,
            // including an empty or missing one, shows the msg text as a toast instead.
            if (tagValue == "0") {
                dismissLoadingDialog()
            } else {
                val msg = jsonObject.optString("msg")
                showShortToast(msg)
            }
        }

        // The switch has already moved on screen, so the failure path pushes the last stored value
        // back to it. A field still at -1 resets the switch to off.
        override fun onLoadingFailed(message: String, url: String?, header: Map<*, *>?, tag: Any?, vararg params: Any?) {
            super.onLoadingFailed(message, url, header, tag, *params)
            when (tag) {
                1 -> sendMessageToContext(1, askPush == 1)
                2 -> sendMessageToContext(2, invitePush == 1)
                3 -> sendMessageToContext(3, systemPush == 1)
                4 -> sendMessageToContext(4, startConsultSms == 1)
                5 -> sendMessageToContext(5, acceptConsultSms == 1)
                6 -> sendMessageToContext(6, receiveConsultSms == 1)
                7 -> sendMessageToContext(7, askUndisposedSms == 1)
                8 -> sendMessageToContext(8, friendConfirm == 1)
            }
        }

        init {
            urlType = -1
        }
    }

    class SystemSettingsRequest : JsonDataRequest() {
        /**
         * The first argument is the setting number 1 to 8, which comes back as the tag for
         * parseJSONObjectData and onLoadingFailed.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]


        /**
         * Each known setting number sends login_id plus one field named after that setting. Any
         * other number returns an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                1 -> {
                    params.put("login_id", args[1])
                    params.put("askPush", args[2])
                }
                2 -> {
                    params.put("login_id", args[1])
                    params.put("invitePush", args[2])
                }
                3 -> {
                    params.put("login_id", args[1])
                    params.put("systemPush", args[2])
                }
                4 -> {
                    params.put("login_id", args[1])
                    params.put("startConsultSms", args[2])
                }
                5 -> {
                    params.put("login_id", args[1])
                    params.put("acceptConsultSms", args[2])
                }
                6 -> {
                    params.put("login_id", args[1])
                    params.put("receiveConsultSms", args[2])
                }
                7 -> {
                    params.put("login_id", args[1])
                    params.put("askUndisposedSms", args[2])
                }
                8 -> {
                    params.put("login_id", args[1])
                    params.put("friendConfirm", args[2])
                }
            }
            return params
        }

        /**
         * All eight settings go to the same endpoint. The server tells them apart only by which
         * field name is present in the parameters.
         */
        override fun getUrl(vararg params: Any?): String = MessageSummaryHelper.rootDir + "Login/userSettingV2"


        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true
    }

    class SystemSettingsTitleBar(private val settingsViewModel: SystemSettingsViewModel) : TitleBarModel(settingsViewModel) {

        /**
         * Every title-bar click, including the back button's ib_back id, goes to the view model's
         * onClick.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            settingsViewModel.onClick(viewWrapper.viewId)
        }

        init {
            // The sizes are given in dp and converted to pixels for this context: a 44 dp bar and
            // a 40 dp wide left image, padded 16, 13, 14 and 13 dp.
            layoutHeight.value = support.binding.BindingAdapters.dp2px(context, 44.0)
            setBackground(R.color.white)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)

            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "系统设置"
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(context, 40.0)


            setPaddingsOfLeftImage(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0), support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0))
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }
    }
}
