/*
 * Shows a settings screen where the user picks interest options and fills in text fields, then
 * saves them to the server. The screen's state lives in InterestSettingsViewModel. Request tag 0
 * loads the page title and the list of groups, and tag 1 commits the chosen values.
 * InterestRequestModel turns each tag into a URL and a parameter map, and parseJSONObjectData
 * sends each reply back down the branch for its tag. Clicks on options rewrite their group's value
 * and turn on the toolbar's done button. A successful commit comes back through
 * sendMessageToViewModel, which refreshes other open screens and finishes this one.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import app.ui.callbacks2.InterestSettingsDialogObserver
import app.ui.callbacks2.InterestTextObserver
import app.dialog2.BaseDialog
import android.location.Location
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone
import app.gallery.SingleTextAdapter2
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.HeaderListBinding
import app.databinding.InterestSettingsBinding
import app.databinding.ProfileEditBinding
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.dialog.DualOptionDialog
import app.util.AccountInfo
import app.util.LastLocationFinder
import app.util.LocationCallback
import app.util.MessageSummaryHelper
import app.util.ScreenUtils
import app.permission.ui.TaskExecutor
import org.json.JSONObject

/**
 * Hosts the interest editor: it wires the toolbar and group list to InterestSettingsViewModel, and
 * it starts the first load once it knows whether a location can be read.
 */
class ActivityInterestSettings : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    @JvmField
    var settingsBinding: ProfileEditBinding? = null

    /**
     * Holds the group list, the toolbar and exit dialog models, the optional location, and the
     * unsaved-changes flag; it also builds both network requests and parses their replies.
     */
    class InterestSettingsViewModel(application: Application, intent: Intent) :
        BaseActivity.IntentViewModel(application, intent) {
        /**
         * Each getData call goes through this model; the first element of its args array is the
         * tag, 0 to load or 1 to commit, which picks the URL and parameters.
         */
        private val model: JsonDataRequest = InterestRequestModel()

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        val toolbarViewModel = InterestToolBarViewModel(this)

        /**
         * The list adapter observes this list; tag 0 parsing fills it with one item per input
         * group.
         */
        val interestItems = ObservableArrayList<InterestGroupItem>()

        /**
         * InterestSettingsDialogObserver watches this value, which is set to true only from
         * onClick when the user backs out with unsaved changes.
         */
        val showExitDialog = MutableLiveData<Boolean>()
        private val exitDialogLazy = lazy { ExitDialogViewModel(this) }
        val exitDialogViewModel get() = exitDialogLazy.value

        /**
         * Set only by markChanged, and never cleared here, so after the first edit every back
         * press asks for confirmation.
         */
        private var hasUnsavedChanges = false

        /**
         * Called after every option click; the done button starts disabled in the toolbar model,
         * so nothing can be committed until the user changes something.
         */
        fun markChanged() {
            //标记存在未保存的更改，并启用完成按钮
            hasUnsavedChanges = true
            toolbarViewModel.rightTextIsEnabled.value = true
        }

        /**
         * The array is tag 0, the login id, and the interestType extra (0 if it is missing), in
         * the same order that getParams reads them for tag 0.
         */
        override fun getDefaultArguments(): Array<Any?> {
            return arrayOf<Any?>(0, AccountInfo.getLoginId(), intent.getIntExtra("interestType", 0))
        }

        fun loadInterestData() {
            getData(getDefaultArguments())
        }

        /**
         * These stay empty strings when location permission is missing or no location is found,
         * and they are sent as lng and lat on commit.
         */
        var longitude = ""
        var latitude = ""

        init {
            setUrlType(-1)
        }

        /**
         * Only tag 0 reloads, so retrying from the network error view fetches the settings again.
         */
        override fun onReload(tag: Any?) {
            super.onReload(tag)
            when (tag) {
                0 -> {
                    loadInterestData()
                }
            }
        }

        /**
         * Receives view ids forwarded by the toolbar and the activity's back handling; any id
         * other than btn_back and btn_send is ignored.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.btn_back -> {
                    // With no edits, intentOfStartingActivity is set to null straight away, the
                    // same step the exit dialog's right button takes.
                    if (hasUnsavedChanges) {
                        exitDialogViewModel.title.value = "您所作出的更改将不保存\n是否退出？"
                        showExitDialog.value = true
                    } else {
                        intentOfStartingActivity.value = null
                    }
                }
                // The fixed keys go in first, so a group whose key matches one of them, such as
                // "type", overwrites that value in the commit.
                R.id.btn_send -> {
                    setUrlType(1)
                    val params = HashMap<String, Any?>()
                    params["login_id"] = AccountInfo.getLoginId()
                    params["source"] = intent.getIntExtra("source", 0)
                    params["lng"] = longitude
                    params["lat"] = latitude
                    params["type"] = intent.getIntExtra("interestType", 0)
                    // Each group adds its key and its current value: selected option names joined
                    // by commas, or the text content for type 2 groups.
                    for(group in interestItems){
                        params[group.key] = group.value
                    }
                    getData(arrayOf(1, params))
                }
            }
        }

        /**
         * Both request tags arrive here; the "result" field must be "0" for either branch to run,
         * otherwise only the server's msg is shown as a toast.
         */
        override fun parseJSONObjectData(
            jsonObj: JSONObject,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg args: Any?
        ) {
            // Only the success path dismisses the loading dialog.
            if (jsonObj.optString("result") == "0") {
                val data = jsonObj.optJSONObject("data")
                when (tag) {
                    0 -> {
                        if (data != null) {
                            toolbarViewModel.title.value = data.optString("pageTitle")
                            data.optJSONArray("inputList")?.let { list ->
                                val resource = ArrayList<InterestGroupItem>()
                                val listSize = list.length()
                                // Each group's type decides its shape: type 2 is a text field
                                // carrying "content", and every other type is a list of selectable
                                // options.
                                if (listSize > 0) for (k in 0 until listSize) {
                                    val interestItemData = list.optJSONObject(k)
                                    val type = interestItemData.optInt("type")
                                    val groupKey = interestItemData.optString("key")
                                    val interestGroup = InterestGroupItem(this, type, groupKey)
                                    interestGroup.title.value = interestItemData.optString("title")
                                    interestGroup.subTitle.value = interestItemData.optString("subTitle")
                                    interestGroup.tip.value = interestItemData.optString("tip")
                                    // For type 2 the value and the displayed content start out
                                    // equal, and both come from "content".
                                    when (type) {
                                        2 -> {
                                            val content = interestItemData.optString("content")
                                            interestGroup.value = content
                                            interestGroup.content.value = content
                                            resource.add(interestGroup)
                                        }
                                        else -> {
                                            // A non-text group with no "list" array is skipped and
                                            // never shown; an empty array adds the group with an
                                            // empty value.
                                            interestItemData.optJSONArray("list")?.let { optionsData ->
                                                var value = ""
                                                val optionCount = optionsData.length()
                                                if (optionCount > 0) for (i in 0 until optionCount) {
                                                    val optionData = optionsData.optJSONObject(i)
                                                    val optionItem = InterestOptionItem(this, interestGroup)
                                                    val optionName = optionData.optString("name")
                                                    optionItem.text.value = optionName
                                                    val isSelected = optionData.optInt("select")
                                                    if (isSelected == 1) {
                                                        value = value + optionName + ","
                                                        optionItem.isSelected.value = true
                                                    }
                                                    interestGroup.options.add(optionItem)
                                                }
                                                // Drops the trailing comma from the join; for
                                                // example, with options A, B and C, where A and C
                                                // have select 1, "A,C," becomes "A,C".
                                                if (value.endsWith(","))value = value.substring(0, value.length - 1)
                                                interestGroup.value = value
                                                // Set for every option-list group whatever its type;
                                                // the click handling reads group.type, not this
                                                // flag.
                                                interestGroup.hasMultipleSelection = true
                                                resource.add(interestGroup)
                                            }
                                        }
                                    }
                                }
                                // The list is built apart first and then handed over in one call,
                                // so the adapter sees the final set of groups together.
                                BaseListAdapter.resetList(resource, interestItems)
                            }
                        }
                    }
                    // After a commit, the server's msg is always shown; the finish step runs only
                    // when data.userInterest.listsV2 exists.
                    1 -> {
                        val msg = jsonObj.optString("msg")
                        showShortToast(msg)
                        data?.optJSONObject("userInterest")?.let { info ->
                            info.optJSONArray("listsV2")?.let {
                                // The target is the class hashCode, the same value the activity
                                // returns from getTag, so the message reaches this activity's
                                // sendMessageToViewModel.
                                sendMessageToContext("setResultAndFinish", ActivityInterestSettings::class.java.hashCode(), Intent().putExtra("interests", it.toString()))
                            }
                        }
                    }
                }
                dismissLoadingDialog()
            } else {
                val msg = jsonObj.optString("msg")
                showShortToast(msg)
            }
        }

        /**
         * Only a failed load (tag 0) swaps in the network error view, and reloading from there
         * goes through onReload; a failed commit gets only the base class handling.
         */
        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, tag: Any?, vararg args: Any?) {
            super.onLoadingFailed(message, url, params, tag, *args)
            when(tag){
                0 -> showFragmentNetworkError(tag)
            }
        }

        override fun getArgs(vararg args: Any?): Array<Any?> {
            return arrayOf(*args)
        }
    }

    /**
     * Holds one input group: its server key, its type (0 single choice, 1 multiple choice, 2
     * text), its display texts, and the value that is sent on commit.
     */
    class InterestGroupItem(val parentViewModel:InterestSettingsViewModel, val type:Int, val key:String) : BaseObservable() {
        /**
         * Rewritten by option clicks and read by the btn_send branch of onClick when the commit
         * parameters are built.
         */
        var value = ""
        val title = MutableLiveData<CharSequence>()
        val subTitle = MutableLiveData<CharSequence>()
        val options = ObservableArrayList<InterestOptionItem>()
        val tip = MutableLiveData<CharSequence>()
        val content = MutableLiveData<CharSequence>()
        var hasMultipleSelection = false
    }

    /**
     * One selectable chip in a group; it keeps a reference to the group so that a click can
     * rebuild the group's value and tell the view model.
     */
    class InterestOptionItem(viewModel: InterestSettingsViewModel, val group:InterestGroupItem) : BindableItem<InterestSettingsViewModel>(viewModel) {
        init {
            // Three chips fit across one row after 52dp of horizontal space is taken off; for
            // example, a 1080px screen at density 3 gives (1080 - 156) / 3 = 308px per chip.
            val width = (ScreenUtils.getScreenWidth(context) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, resources.displayMetrics).toInt()).div(3)
            textWidth.value = width
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.displayMetrics).toInt()
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_13)
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
            val paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
            setTextMargins(padding, 0, padding, paddingBottom)
            gravity.value = Gravity.CENTER
            textColor.value = resources.getColorStateList(R.color.selector_selected_white_ffffff_default_dark_blue_263035)
            textBackground.value = R.drawable.selector_rectangle_corners_17dp_selected_blue_097be6_default_gray_f5f6f7
        }
        /**
         * Acts only for group types 0 and 1; a click in any other group type changes nothing and
         * does not mark the screen as edited.
         */
        override fun onClick(wrapper: WeakViewHolder) {
            when(group.type){
                // Single choice: this chip is selected and every other chip is cleared, and the
                // group's value becomes this chip's text alone.
                0 -> {
                    for(child in group.options){
                        child.isSelected.value = child == this
                    }
                    group.value = text.value?.toString() ?: ""
                    group.parentViewModel.markChanged()
                }
                // Multiple choice: the chip's selection flips, then the value is rebuilt from
                // every selected chip in list order, not in the order they were clicked.
                1 -> {
                    isSelected.value = !(isSelected.value ?: false)
                    var value =""
                    for(child in group.options){
                        if(child.isSelected.value == true){
                            value = value + (child.text.value?.toString() ?: "") + ','
                        }
                    }
                    if(value.endsWith(","))value = value.substring(0, value.length - 1)
                    group.value = value
                    group.parentViewModel.markChanged()
                }
            }
        }
    }

    /** 退出确认弹框 */
    class ExitDialogViewModel(viewModelOfActivity: InterestSettingsViewModel) :
        DualOptionDialog<InterestSettingsViewModel>(viewModelOfActivity) {
        /**
         * The dialog's title is filled in by the view model's onClick just before the dialog is
         * shown, so only its layout and button texts are set here.
         */
        init {
            gravity.value = Gravity.CENTER
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = resources.getString(R.string.exit)
            rightTextColor.value = resources.getColorStateList(R.color.red_f56264)
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * Closes the dialog and then leaves the screen the same way a back press with no edits
         * does.
         */
        override fun onRightClicked() {
            showDialog.value = false
            parentViewModel.intentOfStartingActivity.value = null
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_dual_option
        }
    }

    /**
     * Turns a request tag into an endpoint and parameters; the tag is always args[0] for getTag,
     * getUrl and getParams.
     */
    class InterestRequestModel : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        /**
         * Returning args[0] is what lets parseJSONObjectData and onLoadingFailed pick their branch
         * by 0 or 1.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Any tag other than 0 or 1 gives an empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            //args[0]是请求标志
            val tag = args[0]
            val url = when (tag) {
                0 -> {
                    MessageSummaryHelper.rootDir + "Login/getInterestDataV2"
                }
                1 -> {
                    MessageSummaryHelper.rootDir + "Login/commitInterestV2"
                }
                else -> ""
            }
            return url
        }

        /**
         * Tag 0 expects a login id and a type at args[1] and args[2]; tag 1 expects the ready-made
         * map from onClick at args[1].
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            val tag = args[0]
            when(tag){
                0 -> {
                    params["login_id"] = args[1]
                    params["type"] = args[2]
                }
                1 -> {
                    // The cast is unchecked; a non-map at args[1] throws ClassCastException here.
                    params.putAll(args[1] as Map<String, Any?>)
                }
            }
            return params
        }
    }

    /**
     * Header bar with a cancel button on the left, a done button on the right, and the page title
     * from the server.
     */
    class InterestToolBarViewModel(viewModelOfActivity: InterestSettingsViewModel) :
        TitleBarModel(viewModelOfActivity) {
        val interestViewModel = viewModelOfActivity
        init {
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.transparent)

            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            val defaultPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            setPaddingsOfLeftButton(defaultPadding, null, defaultPadding, null)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)

            leftText.value = resources.getString(R.string.cancel)

            setPaddingsOfRightButton(defaultPadding, null, defaultPadding, null)
            rightTextColor.value = resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8)

            rightText.value = resources.getString(R.string.done)

            // Stays disabled until markChanged enables it, so the done text shows in its disabled
            // color at first.
            rightTextIsEnabled.value = false

            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            titleTypeface.value = Typeface.DEFAULT_BOLD
        }

        /**
         * Every click is passed on by view id, so the view model's onClick decides what the back
         * and send ids do.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            interestViewModel.onClick(viewWrapper.viewId)
        }
    }

    /**
     * Does not call super, so the system back key takes the same path as the back button,
     * including the unsaved-changes dialog.
     */
    override fun onBackPressed() {
        (viewModel as InterestSettingsViewModel).onClick(R.id.btn_back)
    }

    override fun getLayoutId(): Int = R.layout.activity_interest_settings

    override fun getName(): String {
        return "兴趣设置"
    }

    /**
     * The commit reply uses this same value as its message target.
     */
    override fun getTag(): Any = ActivityInterestSettings::class.java.hashCode()

    override fun initUI() {
        (binding as HeaderListBinding).header.setViewModel((viewModel as InterestSettingsViewModel).toolbarViewModel)
        (binding as HeaderListBinding).header.lifecycleOwner = this
        (binding as HeaderListBinding).recyclerView.adapter = InterestGroupAdapter(this, (viewModel as InterestSettingsViewModel).interestItems)
        (binding as HeaderListBinding).recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Only the first row gets a 12dp top gap; every other row gets no offset.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val layoutPosition = parent.getChildLayoutPosition(view)
                if (layoutPosition == 0) {
                    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
                    outRect.set(0, height.toInt(), 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        })
        (binding as HeaderListBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // Any vertical scroll hides the keyboard, which may be open for a type 2 text field.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(dy != 0)this@ActivityInterestSettings.hideKeyboard()
            }
        })
        // Location is read only when both location permissions are granted; checkSelfPermission
        // returns 0 (PERMISSION_GRANTED) for a granted one, and the loop stops at the first
        // refusal.
        var validity = true
        val permissions = arrayOf<String>("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        for (permission in permissions) {
            val rejected = ContextCompat.checkSelfPermission(this, permission) != 0
            validity = validity && !rejected
            if (!validity) {
                break
            }
        }
        // Both branches end in loadInterestData, and with a location the load waits until the
        // callback has stored the coordinates.
        if(validity){
            val callback = object : LocationCallback {
                override fun onLocation(location: Location?) {
                    (viewModel as InterestSettingsViewModel).longitude = location?.longitude?.toString() ?: ""//经度
                    (viewModel as InterestSettingsViewModel).latitude = location?.latitude?.toString() ?: ""//纬度
                    (viewModel as InterestSettingsViewModel).loadInterestData()
                }
            }
            // The load runs inside the callback, so if it is never called the settings are never
            // requested.
            TaskExecutor.execute(LastLocationFinder(this, callback))
        }else{
            (viewModel as InterestSettingsViewModel).loadInterestData()
        }
    }

    /**
     * Connects the view model's showExitDialog flag to the dialog observer, tied to this
     * activity's lifecycle.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()

        val activity = this
        with(viewModel as InterestSettingsViewModel){
            showExitDialog.observe(this@ActivityInterestSettings, InterestSettingsDialogObserver(activity))
        }
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return InterestSettingsViewModel(application, intent)
    }

    /**
     * Binds each group row; option groups get a nested list of chips, and text groups have their
     * content observed.
     */
    inner class InterestGroupAdapter(context: Context, dataSource: ObservableArrayList<InterestGroupItem>) : BaseListAdapter(context, dataSource) {
        override fun getLayoutResId(position: Int): Int {
            return R.layout.viewholder_interest_item
        }

        override fun onBindItem(binding: ViewDataBinding?, data: Any?, position: Int) {
            val itemBinding = binding as InterestSettingsBinding?
            val group = data as InterestGroupItem?
            if (itemBinding != null && group != null) {
                // All nested chip lists share one view pool, so chip views can move between rows.
                itemBinding.recyclerView.setRecycledViewPool(recycledViewPool)
                itemBinding.recyclerView.adapter = SingleTextAdapter2(this@ActivityInterestSettings, group.options)
                // Rows get rebound when they are recycled, so old observers are removed first to
                // keep one InterestTextObserver per group.
                group.content.removeObservers(this@ActivityInterestSettings)
                group.content.observe(this@ActivityInterestSettings, InterestTextObserver(group))
            }
            itemBinding?.model = group
            itemBinding?.lifecycleOwner = this@ActivityInterestSettings
            itemBinding?.executePendingBindings()
        }

        private val recycledViewPool = RecyclerView.RecycledViewPool()
    }

    /**
     * Handles "setResultAndFinish" from a successful commit: open screens that show interests are
     * told to refresh, and then this activity finishes. Other messages go to the base class.
     */
    override fun sendMessageToViewModel(vararg args: Any?): Any? {
        if(args.isEmpty()) return super.sendMessageToViewModel(*args)
        else when(args[0]){
            "setResultAndFinish" -> {
                // Each screen is reached through a weak reference, so screens that are closed or
                // already collected are skipped.
                ActivityPersonalInfoDetails.instance?.get()?.run{
                    detailsFragment?.refreshUserInfo()
                }
                ActivityArticles.instance?.get()?.run{
                    fragment?.sendMessage(0, "refreshAllItemsOnResume")
                }
                ActivityAskSomeone.instance?.get()?.run{
                    fragment?.sendMessage(0, FragmentAskSomeone::class.java.hashCode())
                }
                ActivityFindSomeone.instance?.get()?.run{
                    fragment?.sendMessage(0, FragmentFindSomeone::class.java.hashCode())
                }
                ActivityRecentContacts.instance?.get()?.run{
                    fragment?.sendMessage(0, "refreshData")
                }
                //通知ActivityGroupNickname刷新兴趣
                AppContext.getInstance().sendMessage2(1, ActivityGroupNickname::class.java.hashCode(), "refreshInterest")
                // Returns null after finishing; only messages the base class handles return its
                // result.
                finish()
            }
            else -> return super.sendMessageToViewModel(*args)
        }
        return null
    }

    companion object{
        const val DEFAULT_INDEX = 0

        /**
         * Casts the activity's view model, so it throws if the view model is not an
         * InterestSettingsViewModel.
         */
        @JvmStatic
        fun getInterestViewModel(activity: ActivityInterestSettings): InterestSettingsViewModel {
            return activity.viewModel as InterestSettingsViewModel
        }
    }

}
