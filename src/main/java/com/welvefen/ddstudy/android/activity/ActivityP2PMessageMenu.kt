/*
 * Shows chat settings for a one-to-one conversation with the user named by the userId intent
 * extra: two switches, complaint and profile links, clearing chat history and ending an order. The
 * activity wires the switches straight to the NIM services. P2PMessageMenuViewModel reads the
 * intent, looks up the recent-contact record and handles toolbar and button clicks. Clearing
 * history and ending an order each store a code in the dialog's selectedChoice and set
 * endRequested, which P2PMessageMenuObserver2 observes; only the dialog's left button then carries
 * out the action. Ending an order sets urlType to 0 so getArgs produces arguments, EndOrderRequest
 * turns them into the endOrder call, and parseJSONObjectData reports success back to the activity
 * as a result code.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.NotifyStateRunnable
import app.ui.callbacks2.P2PMessageMenuObserver2
import app.ui.dialog.DualOptionDialog
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.BaseLoadingViewModel
import app.dialog.TitleBarModel
import app.databinding.ActivityP2PMessageMenuBinding
import app.databinding.ProfileEditBinding
import app.util.AccountInfo
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.SwitchView
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

class ActivityP2PMessageMenu : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    lateinit var profileEditBinding: ProfileEditBinding

    override fun getLayoutId(): Int = R.layout.activity_p2p_message_menu

    override fun getName(): String = "聊天详情"

    /**
     * The tag is this class's hash code, the same value parseJSONObjectData sends as the activity
     * result after an order is ended.
     */
    override fun getTag(): Any = ActivityP2PMessageMenu::class.java.hashCode()

    override fun initUI() {
        // These local helpers shadow the companion ones inside initUI; both casts are unchecked,
        // so the binding and setViewModel's result must really be these types or a
        // ClassCastException is thrown.
        fun bindingOf(a:ActivityP2PMessageMenu):ActivityP2PMessageMenuBinding = a.binding as ActivityP2PMessageMenuBinding
        fun viewModelOf(a: ActivityP2PMessageMenu): P2PMessageMenuViewModel = a.viewModel as P2PMessageMenuViewModel
        bindingOf(this).toolbarBinding.viewModel = viewModelOf(this).titleBar
        bindingOf(this).toolbarBinding.lifecycleOwner = this
        bindingOf(this).notifySwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(prismaView: View) {
                // Opening notifySwitch turns message notification off for the account, and closing
                // it turns notification back on. The id is the cloud prefix plus userId, so a null
                // userId yields the prefix followed by "null".
                NIMClient.getService(FriendService::class.java)
                    .setMessageNotify(AccountInfo.getCloudIdPrefix() + viewModelOf(this@ActivityP2PMessageMenu).userId, (false))
                    bindingOf(this@ActivityP2PMessageMenu).notifySwitch.toggleSwitch(true)
            }

            override fun onClose(prismaView: View) {
                NIMClient.getService(FriendService::class.java)
                    .setMessageNotify(AccountInfo.getCloudIdPrefix() + viewModelOf(this@ActivityP2PMessageMenu).userId, (true))
                bindingOf(this@ActivityP2PMessageMenu).notifySwitch.toggleSwitch(false)
            }
        })
        // View.post queues the runnable, so it runs on the UI thread after initUI has returned.
        bindingOf(this).notifySwitch.post(NotifyStateRunnable(this))
        // The switch starts open only when a recent contact exists and its tag is exactly 1L. A
        // missing contact or a tag that is null or 0 leaves it closed.
        bindingOf(this).soundSwitch.setOpened(viewModelOf(this).recentContact?.tag != null && viewModelOf(this).recentContact?.tag == 1L)
        bindingOf(this).soundSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(prismaView: View) {
                // The tag (1 when opened, 0 when closed) is written into the same RecentContact
                // and pushed through updateRecentAndNotify, so the stored record matches the
                // switch the next time the screen opens.
                viewModelOf(this@ActivityP2PMessageMenu).recentContact?.tag = 1L
                NIMClient.getService(MsgService::class.java)
                    .updateRecentAndNotify(viewModelOf(this@ActivityP2PMessageMenu).recentContact)
                bindingOf(this@ActivityP2PMessageMenu).soundSwitch.toggleSwitch(true)
            }

            override fun onClose(prismaView: View) {
                viewModelOf(this@ActivityP2PMessageMenu).recentContact?.tag = 0L
                NIMClient.getService(MsgService::class.java)
                    .updateRecentAndNotify(viewModelOf(this@ActivityP2PMessageMenu).recentContact)
                bindingOf(this@ActivityP2PMessageMenu).soundSwitch.toggleSwitch(false)
            }
        })
    }

    /**
     * A non-empty message whose first element is 0 makes the Int in the second element the
     * activity result; parseJSONObjectData sends (0, this class's hash code) after an order ends.
     * params[1] must be an Int or the cast throws. Any other non-empty message is swallowed and
     * returns null, and only an empty message reaches the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            if (params[0] == 0) {
                val topic = params[1] as Int
                setResult(topic)
            }
            return null
        } else
            return super.sendMessageToViewModel(*params)
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        // Both the end-order click and the clear-history click set endRequested to true, so the
        // observer can use dialog.selectedChoice to tell them apart.
        viewModelOf(this).endRequested.observe(this, P2PMessageMenuObserver2(this))
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return P2PMessageMenuViewModel(application, intent)
    }

    class P2PMessageMenuViewModel(mApplication:Application, intent: Intent):BaseActivity.IntentViewModel(mApplication, intent){
        override fun getModelOfActivity(): DataRequest<JSONObject> = EndOrderRequest()
        /**
         * titleBar receives this before userId and the later properties are initialized, because
         * properties are set up in declaration order. TitleBarViewModel's constructor must
         * therefore not read them.
         */
        val titleBar: TitleBarModel = TitleBarViewModel(this)
        val recentContact: RecentContact?
        @JvmField
        val userId: String? = intent.getStringExtra("userId")
        val orderId: String? = intent.getStringExtra("orderId")
        val showBtnEnd = MutableLiveData<Boolean>()
        @JvmField
        val dialog: DualOptionDialogViewModel = DualOptionDialogViewModel(this)
        val endRequested: MutableLiveData<Boolean> = MutableLiveData()
        /**
         * This block runs after userId is assigned only because it comes later in the class. Moved
         * above it, the lookup id would end in "null". queryRecentContact can find no record,
         * which is why recentContact is nullable.
         */
        init {
            recentContact = NIMClient.getService(MsgService::class.java)
                .queryRecentContact(AccountInfo.getCloudIdPrefix() + userId, SessionTypeEnum.P2P)
            // -1 keeps getArgs returning null until the dialog's left button sets urlType to 0 for
            // the end-order choice.
            urlType = -1
            showBtnEnd.setValue(intent.getBooleanExtra("showBtnEnd", false))
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // Example: with urlType 0, a stored login_id "42" and orderId "7", this returns [0,
            // "42", "7"], which EndOrderRequest reads as args[0], args[1] and args[2]. A missing
            // login_id becomes "".
            return if (urlType == 0) arrayOf(urlType, PrefsHelper.getValue(
                    getApplication<Application>(), "login_id", ""),orderId) else null
        }

        override fun parseJSONObjectData(data: JSONObject, toastMessage: String?, intentToStart: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // Success means result equals the string "0". A missing result reads as "" and takes
            // the failure branch, which stores msg in networkTip and sets isLoading to 1 instead
            // of 0.
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                // The tag is EndOrderRequest.getTag, meaning args[0], so 0 marks the end-order
                // reply. Only that reply shows a toast, sends the result code and posts null, the
                // same value the back button posts.
                if (tag == 0) {
                    val msg = data.optString("msg")
                    showShortToast(msg)
                    sendMessageToContext(0, ActivityP2PMessageMenu::class.java.hashCode())
                    intentOfStartingActivity.setValue(null)
                }
                isLoading.setValue(0)
            } else {
                networkTip = data.optString("msg")
                isLoading.setValue(1)
            }
        }

        /**
         * Empty; all response handling happens in parseJSONObjectData.
         */
        override fun onLoadingComplete(s: String?, intentToStart: Map<*, *>?, tag: Any?, vararg others: Any?) {
        }

        fun onClick(viewId: Int) {
            // Ids not listed here are ignored. The end and clear-history ids only record the
            // choice and raise endRequested, and nothing runs until the dialog's left button is
            // pressed.
            when (viewId) {
                R.id.ib_back -> intentOfStartingActivity.setValue(null)
                R.id.textView_end -> {
                    dialog.selectedChoice.setValue(0)
                    endRequested.setValue(true)
                }
                R.id.textView1 -> {
                    dialog.selectedChoice.setValue(1)
                    endRequested.setValue(true)
                }
                // Both screens receive userId as an extra, even when it is null.
                R.id.textView_complain -> intentOfStartingActivity.setValue(
                    Intent(mApplication.applicationContext, ActivityComplaints::class.java)
                        .putExtra("userId", userId))
                R.id.textView_userInfo -> intentOfStartingActivity.setValue(
                    Intent(mApplication.applicationContext, ActivityUserInfoDetails::class.java)
                        .putExtra("userId", userId))
            }
        }

        /**
         * Computed once during construction. A null userId never equals the stored value, whose
         * default is "", so it gives false.
         */
        val isOwnUser: Boolean = userId == UserInfoSync.getUserValue(mApplication, "userId", "")
    }

    /**
     * Every method routes on args[0]. Only 0 is mapped; any other value gives an empty parameter
     * map and an empty URL, and empty args throw an index error.
     */
    class EndOrderRequest : JsonDataRequest() {
        override var needAccount = true
        override var onlyUpdate = false
        override var updateIsPriority = true

        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]){
                0 -> {
                    params["login_id"] = args[1]
                    params["orderid"] = args[2]
                    // These flags are changed on the request object itself, so onlyUpdate stays
                    // true for later calls on the same instance.
                    updateIsPriority = true
                    onlyUpdate = true
                }
            }
            return params
        }
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir+"Message/endOrder"
                else -> ""
            }
        }
    }

    class TitleBarViewModel(viewModelOfActivity: P2PMessageMenuViewModel) : TitleBarModel(viewModelOfActivity) {
        val ownerViewModel: P2PMessageMenuViewModel = viewModelOfActivity

        init {
            // 44dp is converted to pixels and truncated: at density 2.0 it becomes 88 px, at 1.5
            // it becomes 66 px.
            layoutHeight.setValue(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics)
                    .toInt())
            setBackground(R.color.white)
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
            title.setValue("聊天详情")
            leftImageWidth.setValue(
                support.binding.BindingAdapters.dp2px(context, 40.0))
            // The four dp paddings (16, 13, 14, 13) are converted the same way. At density 1.5,
            // 13dp gives 19.5 and is truncated to 19 px.
            setPaddingsOfLeftImage(*intArrayOf(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13f,
                    resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f,
                    resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13f,
                    resources.displayMetrics
                ).toInt()
            ))
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Toolbar clicks go to the owner's onClick, where ib_back posts null to
            // intentOfStartingActivity.
            ownerViewModel.onClick(viewWrapper.viewId)
        }
    }

    class DualOptionDialogViewModel(viewModelOfActivity: P2PMessageMenuViewModel) : DualOptionDialog<P2PMessageMenuViewModel>(viewModelOfActivity) {
        val selectedChoice = MutableLiveData<Int>()
        /**
         * Choice 0 ends the order and choice 1 clears the chat history. Null or any other value
         * does nothing, and the dialog is hidden in every case.
         */
        override fun onLeftClicked() {
            when(selectedChoice.getValue()){
                0 -> {
                    // urlType must be set before getData, because getArgs returns null for any
                    // value other than 0.
                    parentViewModel.urlType = 0
                    (parentViewModel as BaseLoadingViewModel<*>).getData()
                }
                1 -> {
                    val id:String = AccountInfo.getCloudIdPrefix() + parentViewModel.userId
                    // The local history for the prefixed account is cleared first, then
                    // MessageListPanelHelper is told so that an open message list can drop its
                    // messages too.
                    NIMClient.getService(MsgService::class.java).clearChattingHistory(id, SessionTypeEnum.P2P)
                    MessageListPanelHelper.getInstance().notifyClearMessages(id)
                }
            }
            showDialog.setValue(false)
        }

        override fun onRightClicked() {
            // The right button, labelled with the cancel string in init, only hides the dialog.
            showDialog.setValue(false)
        }

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option

        init {
            gravity.setValue(Gravity.CENTER)
            rightText.setValue(resources.getString(R.string.cancel))
            leftTypeface.setValue(Typeface.DEFAULT_BOLD)
        }
    }

    companion object{
        const val RESULT_CODE = 0
        fun bindingOf(a:ActivityP2PMessageMenu):ActivityP2PMessageMenuBinding = a.binding as ActivityP2PMessageMenuBinding
        /**
         * These are the same unchecked casts as initUI's local helpers; setDefaultObservers uses
         * these.
         */
        fun viewModelOf(a: ActivityP2PMessageMenu): P2PMessageMenuViewModel = a.viewModel as P2PMessageMenuViewModel
    }
}
