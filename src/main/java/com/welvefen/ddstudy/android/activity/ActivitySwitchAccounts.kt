/*
 * Shows the accounts linked to the signed-in user and lets the user switch to one of them. The
 * activity's view model sends request code 0 through AccountRequestParams and turns the JSON reply
 * into header rows, AccountItem rows and a footer in accountListOfUser, which AccountListAdapter
 * binds into the swipe recycler. Confirming SwitchingAccountConfirmationDialog sends request code
 * 1 with the target user id, the device ids and the longitude and latitude fields, and its reply
 * is handed to SwitchAccountsRunnable on the UI thread. The first element of each argument array
 * picks the URL, the parameter map and the tag that parseJSONObjectData switches on, so all three
 * must use the same codes.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileEditBinding
import app.databinding.SwipeRecyclerBinding
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.TaskExecutor
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.SwitchAccountsClickListener
import app.ui.callbacks2.SwitchAccountsLongClickListener
import app.ui.callbacks2.SwitchAccountsTouchListener
import tools.runOnUiThread
import app.ui.callbacks2.SwitchAccountsClickListener2
import app.ui.callbacks2.SwitchAccountsLocationListener
import app.ui.callbacks2.SwitchAccountsMenuCreator
import app.ui.callbacks2.SwitchAccountsObserver
import app.ui.callbacks2.SwitchAccountsRunnable
import app.ui.dialog.DualOptionDialog
import app.util.DeviceUuidFactory
import app.util.LastLocationFinder
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen that hosts the account list, the toolbar and the confirmation dialog; it keeps no list
 * state itself and reads everything from SwitchAccountsViewModel.
 */
class ActivitySwitchAccounts : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>(){
    var profileBinding: ProfileEditBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_switch_accounts

    override fun getName(): String = "切换帐号"

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        // Each activity builds its view model from the application and the launching intent.
        return SwitchAccountsViewModel(application, intent)
    }
    override fun getTag(): Any {
        return ActivityPersonalInfoSettings::class.java.hashCode()
    }

    /**
     * Returns a lambda that does nothing, so update messages sent to this screen have no effect.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        return {

        }
    }
    /**
     * Runs after the base observers are registered. SwitchAccountsObserver then reacts to each
     * true or false value that the view model posts to showDialog.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as SwitchAccountsViewModel).showDialog.observe(this, SwitchAccountsObserver(this))
    }
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        params.firstOrNull()
        return super.sendMessageToViewModel(*params)
    }

    override fun initUI() {

        // Both fine and coarse location must be granted. If either is missing, no lookup starts
        // and longitude and latitude keep their initial values.
        val permission: Boolean = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            .all { androidx.core.content.ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if(permission){
            val callback: SwitchAccountsLocationListener = SwitchAccountsLocationListener(this)
            // The last known location is found on TaskExecutor and reported to
            // SwitchAccountsLocationListener, so it may arrive after the list has loaded.
            TaskExecutor.execute(LastLocationFinder(this, callback))
        }

        (binding as SwipeRecyclerBinding).toolbar.run {
            // The toolbar binds to navigationViewModel, so the title set from the list response
            // appears here once that response arrives.
            setViewModel((this@ActivitySwitchAccounts.viewModel as SwitchAccountsViewModel).navigationViewModel)
            setLifecycleOwner(this@ActivitySwitchAccounts)
        }

        (binding as SwipeRecyclerBinding).recyclerView.run {

            // With no item animator, rows change without animation when resetList replaces the
            // whole list.
            itemAnimator = null

            // Swipe menus for rows and clicks on their menu items are handled by the callback
            // classes, which receive this activity.
            setSwipeMenuCreator(SwitchAccountsMenuCreator(this@ActivitySwitchAccounts))
            setOnItemMenuClickListener(SwitchAccountsClickListener2(this@ActivitySwitchAccounts))
        }

        val recyclerView: SwipeRecyclerView = (binding as SwipeRecyclerBinding).recyclerView
        // The adapter shares the view model's list instance, which parseJSONObjectData later
        // refills in place.
        recyclerView.adapter = AccountListAdapter(applicationContext, (viewModel as SwitchAccountsViewModel).accountListOfUser)

    }

    /**
     * Adapter for two kinds of row. AccountItem rows use the account layout, and every other item
     * (headers and footer) uses the single-text layout.
     */
    inner class AccountListAdapter(context: Context, items: ObservableArrayList<androidx.databinding.BaseObservable>) :
        BaseListAdapter(context, items) {

        /**
         * Both arguments may be null. The item goes into binding variable 2, and LiveData fields
         * follow the activity's lifecycle. The pending bindings run at once so the row shows
         * current values before it is laid out.
         */
        fun bindItem(itemBinding: ViewDataBinding?, itemViewModel: androidx.databinding.BaseObservable?){
            val vBinding = itemBinding
            val vViewModel = itemViewModel
            vBinding?.setVariable(2, vViewModel)
            val vActivity = this@ActivitySwitchAccounts
            vBinding?.setLifecycleOwner(vActivity)
            vBinding?.executePendingBindings()
        }
        override fun getItemViewType(position: Int): Int {
            // Any item that is not an AccountItem gets type -1, which getLayoutResId maps to the
            // single-text layout.
            return if (data[position] is AccountItem) ACCOUNT_VIEW_TYPE else -1
        }
        override fun getLayoutResId(viewType: Int): Int {
            return when (viewType) {
                ACCOUNT_VIEW_TYPE -> R.layout.viewholder_account_to_switch
                else -> R.layout.viewholder_single_text_view
            }
        }
        /**
         * Casts the item and delegates to bindItem, so both bind paths set up the row in the same
         * way.
         */
        override fun onBindItem(itemBinding: ViewDataBinding?, itemViewModel: Any?, position: Int) {
            bindItem(itemBinding, itemViewModel as androidx.databinding.BaseObservable?)
        }
        /**
         * Looks up the binding by view position instead of using onBindItem, because the row's
         * bound layout is nested inside the holder's root view.
         */
        override fun onBindViewHolder(holder: BaseListAdapter.ItemViewHolder, position: Int) {
            // 列表项的数据绑定布局位于根布局第2个子布局的第1个子View
            val itemBinding = DataBindingUtil.getBinding<ViewDataBinding>(((holder.itemView as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0))

            // A position at or past the list size binds null, so the row is left without an item.
            bindItem(itemBinding, if(position < data.size) data[position] as androidx.databinding.BaseObservable? else null)
        }
    }

    /**
     * 切换账号[ActivitySwitchAccounts]的ViewModel，用于获取账号列表和切换账号
     */
    class SwitchAccountsViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent){

        var logAuth: Boolean = false
        val requestModel: JsonDataRequest = AccountRequestParams()
        val navigationViewModel: TitleBarModel = ToolbarViewModel(this)
        /**
         * JvmField exposes a public field alongside the explicit getter below, and each one serves
         * a different reader.
         */
        @JvmField val confirmDialog: SwitchingAccountConfirmationDialog = SwitchingAccountConfirmationDialog(this)
        /**
         * The observer shows or hides the dialog from each value. Either dialog button posts
         * false.
         */
        @JvmField val showDialog: MutableLiveData<Boolean> = MutableLiveData()
        /** The dialog observer reads confirmDialog through its getter, the account row's binding through the field. */
        fun getConfirmDialog(): SwitchingAccountConfirmationDialog = confirmDialog
        /**
         * Holds headers, AccountItems and the footer in display order, and it is shared with the
         * adapter.
         */
        val accountListOfUser: ObservableArrayList<androidx.databinding.BaseObservable> = ObservableArrayList()
        /**
         * Sent as UUID in the switch request.
         */
        val deviceUuid:String = DeviceUuidFactory(getApplication()).deviceUuid.toString()
        /**
         * Assigned once in init below and sent as androidid in the switch request.
         */
        val toDeviceUuid:String?

        init {
            // The lookup can return null, and in that case toDeviceUuid stays null.
            val androidId: String? = Settings.Secure.getString(mApplication.applicationContext.contentResolver, "android_id")
            // 该值视为无效的android_id
            toDeviceUuid = if ("9774d56d682e549c" == androidId) null else androidId
        }

        /**
         * Sent as lng and lat in the switch request. This class never assigns them.
         */
        var longitude:String = ""
        var latitude:String = ""

        override fun getDefaultArguments(): Array<Any?> {
            // The arguments for the list request: code 0, the stored login id and the master user
            // id. They match the code 0 branch of getParams.
            return arrayOf<Any?>(0, PrefsHelper.getValue(mApplication, "login_id", ""), UserInfoSync.getUserValue(mApplication, "masterUserId", ""))
        }
        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return requestModel
        }
        /**
         * Only the first three values are kept for code 0. For example, (0, id, master, extra)
         * becomes (0, id, master). Code 1 passes every value on, and no arguments or any other
         * code gives null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if(args.isEmpty()) return null
            return when(args[0]){
                0 -> arrayOf<Any?>(args[0], args[1], args[2])
                1 -> arrayOf(*args)
                else -> null
            }
        }

        /**
         * 解析获取账号列表或切换账号的返回数据
         */
        override fun parseJSONObjectData(data: JSONObject, requestInfo: String?, requestHeaders: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // Any result other than "0" shows the server message and returns early; showShortToast
            // sets isLoading to 1, which dismisses the loading dialog.
            if(data.optString("result") != "0"){
                val message = data.optString("msg")
                showShortToast(message)
                return
            }
            // May be null, and the code 0 branch checks for that before reading it.
            val dataObject = data.optJSONObject("data")

            when(tag){

                0->{
                    // If data is missing or empty, the existing list is left unchanged.
                    if(dataObject != null && dataObject.length() != 0){
                        logAuth = dataObject.optInt("logAuth") == 1
                        // The toolbar title comes from the server.
                        navigationViewModel.title.setValue(dataObject.optString("titleName"))
                        val array:JSONArray = dataObject.optJSONArray("accountList")

                        val list:ArrayList<Any> = ArrayList()

                        // Each flag lets at most one header of its kind through. For example,
                        // accounts [primary A, sub B, sub C] produce the rows "主账号", A, "子账号", B,
                        // C, footer: six rows in all.
                        var hasPrimary = true
                        var hasSub = true

                        run {
                            var i = 0
                            val size = array.length()
                            while (i < size) {
                                val accountData = array.optJSONObject(i)
                                val item: AccountItem = AccountItem(this, accountData.optString("userId"))

                                // The sub-account header goes before the first non-primary account
                                // wherever it appears. So for the order primary, sub, primary, the
                                // second primary account is listed under the sub header.
                                if (accountData.optInt("isPrimary") == 1) {
                                    if (hasPrimary) {
                                        val textLine: BindableItem<SwitchAccountsViewModel> = SwitchAccountsClickListener(this)
                                        textLine.textWidth.setValue(-1)
                                        // 51dp is converted to pixels at the current density, so
                                        // at density 3 it is 153 px.
                                        textLine.textHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 51f, resources.displayMetrics).toInt())
                                        textLine.setTextPaddings(
                                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
                                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt())
                                        textLine.textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_15))
                                        textLine.textColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
                                        textLine.text.setValue("主账号")
                                        list.add(textLine)
                                        hasPrimary = false
                                    }
                                } else if (hasSub) {
                                    val textLine: BindableItem<SwitchAccountsViewModel> = SwitchAccountsLongClickListener(this)
                                    textLine.textWidth.setValue(-1)
                                    textLine.textHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 51f, resources.displayMetrics).toInt())
                                    textLine.setTextPaddings(
                                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
                                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt())
                                    textLine.textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_15))
                                    textLine.textColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
                                    textLine.text.setValue("子账号")
                                    list.add(textLine)
                                    hasSub = false
                                }

                                item.avatar.setValue(accountData.optString("avatar"))
                                item.nickname.setValue(accountData.optString("nickname"))
                                item.note.setValue(accountData.optString("note"))
                                item.buttonText.setValue(accountData.optString("actionText"))
                                // isLogin equal to 1 marks the account as logged in, and any other
                                // value or a missing key gives false.
                                item.isRegistered.setValue(accountData.optInt("isLogin") == 1)
                                list.add(item)

                                // The footer is added only after the last account, so an empty
                                // array gives no headers, no footer and an empty list.
                                if (i == array.length() - 1) {
                                    val textLine: BindableItem<SwitchAccountsViewModel> = SwitchAccountsTouchListener(this)
                                    textLine.textWidth.setValue(-1)
                                    textLine.textHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 81f, resources.displayMetrics).toInt())
                                    textLine.setTextPaddings(0, 0, 0, 0)
                                    textLine.gravity.setValue(Gravity.CENTER)
                                    textLine.textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_15))
                                    textLine.textColor.setValue(resources.getColorStateList(R.color.gray_c2c9cc))
                                    textLine.text.setValue(dataObject.optString("footText"))
                                    list.add(textLine)
                                }
                                i++
                            }
                        }

                        // Replaces the shared list's contents with the rows built above.
                        BaseListAdapter.resetList(list, accountListOfUser)
                    }
                }

                // The whole switch response goes to SwitchAccountsRunnable, posted to the UI
                // thread.
                1 ->{
                    (mApplication).runOnUiThread(SwitchAccountsRunnable(data, this))
                }
            }

            // Runs after either tag is handled. The error path has already returned before this.
            dismissLoadingDialog()
        }

        /**
         * Base failure handling runs for both requests. Only a failed list request (tag 0) shows
         * the network error view, while a failed switch gets only the base handling.
         */
        override fun onLoadingFailed(
            message: String,
            requestInfo: String?,
            map: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            super.onLoadingFailed(message, requestInfo, map, tag, *others)
            if(tag == 0){
                showFragmentNetworkError(tag)
            }
        }
    }

    /**
     * Toolbar model that styles the title bar and routes the back button to the owning view model.
     */
    class ToolbarViewModel(val parentViewModel: SwitchAccountsViewModel) : TitleBarModel(parentViewModel){

        override fun onClick(viewWrapper: WeakViewHolder) {
            when(viewWrapper.viewId){
                // Only btn_back is handled, and it closes the screen through the parent view
                // model.
                R.id.btn_back -> parentViewModel.finish()
            }
        }

        init {
            layoutHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt())
            setBackground(R.color.white)

            leftTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            leftTextColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            leftText.setValue(resources.getString(R.string.cancel))

            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
        }
    }

    /**
     * Confirmation shown before switching. It uses showDialog from its parent view model to hide
     * itself and request code 1 to start the switch.
     */
    class SwitchingAccountConfirmationDialog(parentViewModel: SwitchAccountsViewModel) : DualOptionDialog<SwitchAccountsViewModel>(parentViewModel){

        /**
         * The user id to switch to. While it is null, confirming only closes the dialog.
         */
        var toUserPk:String? = null

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option

        init {
            gravity.setValue(Gravity.CENTER)
            titleTypeface.setValue(Typeface.DEFAULT_BOLD)

            leftText.setValue(resources.getString(R.string.cancel))
            rightText.setValue(resources.getString(R.string.ok))
            rightTypeface.setValue(Typeface.DEFAULT_BOLD)
        }

        override fun onLeftClicked() {
            showDialog.setValue(false)
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
            toUserPk?.let {
                parentViewModel.setUrlType(1)
                // The argument positions match getParams code 1: 1 login_id, 2 userId, 3
                // masterLoginID, 4 androidid, 5 lng, 6 lat, 7 UUID.
                parentViewModel.getData(arrayOf<Any?>(1, PrefsHelper.getValue(parentViewModel.mApplication, "login_id", ""), it, UserInfoSync.getUserValue(parentViewModel.mApplication, "masterLoginID", ""), parentViewModel.toDeviceUuid, parentViewModel.longitude, parentViewModel.latitude, parentViewModel.deviceUuid))
            }
        }

    }

    /**
     * One account row. userId is fixed, and the other fields are LiveData filled from the list
     * response and observed by the row layout.
     */
    class AccountItem(val viewModelOfActivity: SwitchAccountsViewModel, val userId: String) : androidx.databinding.BaseObservable(){
        val nickname: MutableLiveData<CharSequence> = MutableLiveData()
        val note: MutableLiveData<CharSequence> = MutableLiveData()
        val avatar: MutableLiveData<String> = MutableLiveData()
        val buttonText: MutableLiveData<CharSequence> = MutableLiveData()
        val isRegistered: MutableLiveData<Boolean> = MutableLiveData()
    }

    class AccountRequestParams : JsonDataRequest(){

        override var onlyUpdate = false
        override var needAccount = true
        override var updateIsPriority = true

        /**
         *
         * @param args 第一个参数表示请求哪个URL
         * @return
         */
        override fun getUrl(vararg args: Any?): String {
            // args[0] selects the endpoint: 0 fetches the account list and 1 switches the login.
            return when(args[0]){
                0 -> MessageSummaryHelper.rootDir + "Authentication/getAccountList"
                1 -> MessageSummaryHelper.rootDir + "Authentication/switchLogin"
                else -> ""
            }
        }

        /**
         * The tag is the request code, the same value that parseJSONObjectData and onLoadingFailed
         * compare against.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }


        /**
         * Reads parameters by position for each code, and any other code gives an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            when(args[0]){
                0->{
                    map.put("login_id", args[1])
                    map.put("masterUserId", args[2])
                }
                1->{
                    map.put("login_id", args[1])
                    map.put("userId", args[2])
                    map.put("masterLoginID", args[3])
                    map.put("androidid", args[4])
                    map.put("lng", args[5])
                    map.put("lat", args[6])
                    map.put("UUID", args[7])
                }
            }
            return map
        }
    }

    companion object{
        /**
         * View type for AccountItem rows, while every other row uses -1.
         */
        const val ACCOUNT_VIEW_TYPE:Int = 0
    }

}
