/*
 * Supplies a generic activity base that ties a data-binding layout to a view model kept in the
 * activity's store, and lets that view model drive the screen only through LiveData. doOnCreate
 * runs a fixed sequence: view model, binding, UI setup, observers, then data loading. The view
 * model sends tagged messages on messageToContext; the activity's observer passes them to
 * sendMessageToViewModel and stores each result back in the view model under its tag. Loading
 * state travels as an integer on isLoading, and starting or closing the screen travels on
 * intentOfStartingActivity. A network-error fragment is added lazily inside a full-size frame laid
 * over the page.
 */
package app.ui.base

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProgressBinding
import app.dialog.BaseDialogViewModel
import app.dialog.BaseLoadingViewModel
import app.dialog2.LoadingDialog2
import app.ui.callbacks.FragmentNetworkError
import app.util.NetworkHelper
import app.util.ToastUtils
import app.util.ScreenUtils
import com.welvefen.ddstudy.BuildConfig
import com.welvefen.ddstudy.R
import org.json.JSONObject

abstract class BaseActivity<VM : BaseActivity.BaseViewModel<*>, VDB : ViewDataBinding> : TrackedActivity() {
    lateinit var viewModel: VM
    /**
     * A request is sent only when urlType is zero or more, so a subclass can set a negative
     * urlType to skip the automatic load; the arguments come from getDefaultArguments, which
     * returns null unless overridden.
     */
    open fun getData(){
        if(viewModel.urlType>=0){
            viewModel.getData(viewModel.getDefaultArguments())
        }
    }

    open fun getDefaultData() {
        viewModel.getDefaultData()
    }
    lateinit var binding: VDB
    var fragmentNetworkError: FragmentNetworkError? = null

    abstract fun initUI()

    open fun doAfterBinding() {}

    abstract fun setViewModel(): VM

    /**
     * The factory returns the instance built by setViewModel, so the provider stores that very
     * object; if the store already holds a view model of that class, as after a configuration
     * change, get returns the stored one and the new instance is not used.
     */
    open fun doBeforeBinding(){
        val tempViewModel=setViewModel()
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(tempViewModel::class.java))
                    return tempViewModel as T
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
        }).get(tempViewModel::class.java)

    }
    /**
     * The order matters: viewModel must exist before onBinding hands it to the layout, binding
     * must exist before initUI and the observers, and requests come last so their results reach
     * observers that are already registered.
     */
    override fun doOnCreate(){
        doBeforeBinding()
        onBinding()
        doAfterBinding()
        initUI()
        setDefaultObservers()
        getDefaultData()
        getData()
        super.doOnCreate()
    }


    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.setVariable(2, viewModel)
        // With a lifecycle owner set, LiveData used in the layout updates the views while this
        // activity is active.
        binding.setLifecycleOwner(this)
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }

    // When BaseActivity's children subclass this method, they must call super
    open fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) return null
        // Math.abs(-1193527302) is both the message tag and the container id of the network error fragment
        when (params[0]) {
            Math.abs(-1193527302) -> {
                // The network-error tag needs exactly three elements: params[1] equal to true
                // shows the fragment with params[2] as its extra, and any other value hides it;
                // the keyboard messages act only when they carry no extra arguments.
                if (params.size == 3) {
                    if (true == params[1]) showFragmentNetworkError(params[2])
                    else hideFragmentNetworkError()
                }
            }
            "showKeyboard" -> {
                if (params.size == 1) showKeyboard()
            }
            "hideKeyboard" -> {
                if (params.size == 1) hideKeyboard()
            }
        }
        return null
    }

    /**
     * Hides the fragment without animation, clears its errorTag and sets the overlay frame to GONE
     * so it stops covering the page; when nothing was created yet, the let is skipped and the
     * frame lookup finds nothing.
     */
    fun hideFragmentNetworkError() {
        fragmentNetworkError?.let {
            hideFragment(it, 0, 0)
            (it.getViewModel2() as FragmentNetworkError.NetworkErrorViewModel).errorTag = null
        }
        val frameLayoutId = Math.abs(-1193527302)
        val frameLayout = window.decorView.findViewById<View>(frameLayoutId)
        frameLayout?.let { it.visibility = View.GONE }
    }

    open fun showFragmentNetworkError(extra: Any?) {
        showFragmentNetworkError(true, extra)
    }

    /**
     * The first call creates the fragment, registers its view model in this activity's store with
     * showBtnBack, the parent view model and the tag, and appends a MATCH_PARENT frame with the
     * fixed id as the last child of the layout root so it draws above the page. Later calls reuse
     * both and only show the frame and update errorTag, so showBackButton takes effect only on
     * that first call.
     */
    fun showFragmentNetworkError(showBackButton: Boolean, errorTag: Any?) {
        val frameLayoutId = Math.abs(-1193527302)
        var fragmentNetworkError = fragmentNetworkError
        if (fragmentNetworkError == null) {
            fragmentNetworkError = FragmentNetworkError.newInstance(viewModel)
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(FragmentNetworkError.NetworkErrorViewModel::class.java)) {
                        val arguments = Bundle()
                        arguments.putBoolean("showBtnBack", showBackButton)
                        @Suppress("UNCHECKED_CAST")
                        return fragmentNetworkError!!.instantiateViewModel(
                                application, arguments, params = (HashMap<String, Any?>()).apply {
                            this["parentViewModel"] = viewModel
                            this["errorTag"] = errorTag
                        }) as T
                    }
                    throw RuntimeException("Cannot create an instance of $modelClass")
                }
            }.apply {
                ViewModelProvider(viewModelStore, this).get(FragmentNetworkError.NetworkErrorViewModel::class.java)
            }
            val frameLayout = FrameLayout(this).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                id = frameLayoutId
            }
            val contentParent = findViewById<ViewGroup>(android.R.id.content)
            // Relies on the content view's first child being a ViewGroup, which is the layout root
            // set by onBinding.
            val rootView = contentParent.getChildAt(0) as ViewGroup
            rootView.addView(frameLayout)
        } else {
            findViewById<View>(frameLayoutId)?.visibility = View.VISIBLE
            // The tag is updated only while the fragment is attached to an activity.
            if (fragmentNetworkError.activity != null) (fragmentNetworkError.getViewModel2() as FragmentNetworkError.NetworkErrorViewModel).errorTag = errorTag
        }
        this.fragmentNetworkError = fragmentNetworkError
        showFragment(frameLayoutId, fragmentNetworkError!!, 0, 0)
    }

    var loadingDialogViewModel: LoadingDialogViewModel<VM>? = null
    var loadingDialogBinding: ProgressBinding? = null

    fun showLoadingDialog() {
        showLoadingDialog(false, null, false)
    }

    fun showLoadingDialog(show: Boolean) {
        showLoadingDialog(show, null, false)
    }

    fun showLoadingDialog(show: Boolean, loadingTxt: Int?) {
        showLoadingDialog(show, loadingTxt, false)
    }

    /**
     * The dialog's view model and binding are built on the first call and reused afterwards. A
     * given loadingTxt goes into the second slot of loadingArgs with the other three slots null; a
     * null loadingTxt leaves the previous args in place. Setting showDialog to true is what
     * displays the dialog.
     */
    fun showLoadingDialog(show: Boolean, loadingTxt: Int?, cancelable: Boolean) {
        if (loadingDialogViewModel == null) {
            loadingDialogViewModel = LoadingDialogViewModel(viewModel)
        }
        if (loadingDialogBinding == null) {
            loadingDialogBinding =LoadingDialog2.LoadingDialogFactory(loadingDialogViewModel!!, this).getBinding<ProgressBinding>()
        }
        loadingTxt?.let {
            loadingDialogViewModel!!.loadingArgs.value= arrayOf(null,it,null,null)
        }
        loadingDialogViewModel?.let {
            it.cancelable.value =cancelable
            it.showDialog.value =true
        }
    }

    fun dismissLoadingDialog() {
        // Keeps the dialog from closing within 800 ms of createTime: a dismiss 300 ms after it is
        // posted with a 500 ms delay, while one at 1200 ms hides the dialog at once.
        val difference = System.currentTimeMillis() - createTime
        if (difference >= 800) {
            loadingDialogViewModel?.showDialog?.value =false
        } else {
            NetworkHelper.mainHandler.postDelayed({
                loadingDialogViewModel?.showDialog?.value =false
            }, 800L-difference)
        }
    }

    override fun setOnUpdate(vararg messages: Any?):()-> Unit = {}


    @JvmOverloads
    fun hideFragment(fragment: Fragment, enterAnim: Int = R.anim.in_from_bottom, exitAnim: Int = R.anim.out_to_bottom) {
        // The transaction runs only for a fragment that is added or tagged; any other fragment is
        // left untouched.
        if (fragment.isAdded || fragment.tag != null) {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim, 0, 0)
                    .hide(fragment)
                    .commit()
        }
    }

    @JvmOverloads
    fun showFragment(layoutResId: Int, fragment: Fragment, enterAnim: Int = R.anim.in_from_bottom, exitAnim: Int = R.anim.out_to_bottom) {
        if (fragment.isAdded || fragment.tag != null) {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim, 0, 0)
                    .show(fragment)
                    .commit()
        } else {
            // A fragment not yet added is placed in the layoutResId container with its hashCode as
            // tag, so every later call takes the show branch.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim, 0, 0)
                    .add(layoutResId, fragment, fragment.hashCode().toString())
                    .commit()
        }
    }

    fun showShortToast(txt: CharSequence) {
        // Durations are passed in milliseconds: 2000 here and 3500 for the long toast.
        ToastUtils.showToastText(this.applicationContext, txt,2000L)
    }

    fun showLongToast(txt: CharSequence) {
        ToastUtils.showToastText(this.applicationContext, txt,3500L)
    }

    open fun setDefaultObservers() {
        // A non-null intent starts one activity; intentConsumed stops the same value, delivered
        // again to a new observer, from starting it twice. A null value finishes this activity.
        // The request code is the length of this class's canonical name, or 200 when it has none;
        // for example, app.ui.MainActivity gives 19.
        viewModel.intentOfStartingActivity.observe(this, {
            it?.let {
                if (!viewModel.intentConsumed) {
                    viewModel.intentConsumed = true
                    startActivityForResult(it, this::class.java.canonicalName?.length ?: 200, getOptions())
                }
            }?:finish()
        })
        viewModel.isLoading.observe(this, {
            // A value of 1 both closes the dialog and shows networkTip as a short toast, which is
            // how the view model's showShortToast reaches the screen.
            when(it) {
                    -1 -> showLoadingDialog()
                    0 -> dismissLoadingDialog()
                    1 -> {
                        dismissLoadingDialog()
                        viewModel.networkTip?.let { showShortToast(it) }
                    }
            }
        })
        viewModel.messageToContext.observe(this){// the first element is the tag, the rest goes to sendMessageToViewModel
            it?.let {
                if(it.isNotEmpty()){
                    val tag=it[0]
                    // The tag is removed before dispatch; the result is stored under the tag,
                    // replacing any earlier result for it, then passed to the callback. Messages
                    // from sendMessageToContext have a null tag, so their results share the null
                    // key.
                    val messages=it.copyOfRange(1,it.size)
                    val result=sendMessageToViewModel(*messages)
                    viewModel.messagesFromContext.put(tag,result)
                    viewModel.onMessageReceivedFromContext(tag,result)
                }
            }
        }

    }

    /**
     * Base view model that never holds the activity: every request to it goes out as a LiveData
     * value the activity observes.
     */
    abstract class BaseViewModel<T>(mApplication: Application) : BaseLoadingViewModel<T>(mApplication) {
        // Set once the current intent has started its activity, so a recreated observer does not start it again.
        internal var intentConsumed = false
        val intentOfStartingActivity: MutableLiveData<Intent?> = object : MutableLiveData<Intent?>() {
            // Resets intentConsumed on every new value, null included, so each intent that is set
            // starts exactly one activity.
            override fun setValue(value: Intent?) {
                intentConsumed = false
                super.setValue(value)
            }
        }
        val isLoading = MutableLiveData<Int>()
        val resources: Resources = mApplication.resources
        var networkTip: String?=null
        /**
         * networkTip is set before isLoading changes, so the observer reads the new text when it
         * reacts to 1.
         */
        open fun showShortToast(str: String) {
            if (ScreenUtils.isMainThread()) {// on the main thread the value is set directly, otherwise it is posted
                networkTip=str
                isLoading.value = 1
            } else {
                networkTip=str
                isLoading.postValue(1)
            }
        }

        /**
         * Selects the request the view model sends; read and set through getUrlType/setUrlType.
         */
        @JvmField
        var urlType = 0

        fun getUrlType(): Int = urlType

        fun setUrlType(type: Int) {
            urlType = type
        }

        val messageToContext = MutableLiveData<Array<Any?>>()
        /**
         * Puts the tag first so the activity can split it from the arguments; setValue must run on
         * the main thread.
         */
        fun sendMessageToContext2(tag: Any?, vararg params: Any?){
            messageToContext.value = arrayOf(tag, *params)
        }
        fun sendMessageToContext(vararg params: Any?){
            messageToContext.value = arrayOf<Any?>(null, *params)
        }
        open fun onMessageReceivedFromContext(tag: Any?, message: Any?){}

        val messagesFromContext=HashMap<Any?,Any?>()

        fun  getMessageFromContext(key:Any?):Any?= messagesFromContext[key]

        open fun showFragmentNetworkError(extra: Any?) {
            // These build the three-element message that the activity's sendMessageToViewModel
            // expects for the network-error tag.
            sendMessageToContext(Math.abs(-1193527302), true, extra)
        }

        open fun hideFragmentNetworkError() {
            sendMessageToContext(Math.abs(-1193527302), false, null)
        }

        open fun hideKeyboard(){
            sendMessageToContext("hideKeyboard")
        }

        open fun showKeyboard(){
            sendMessageToContext("showKeyboard")
        }

        open fun finish(){
            // A null intent makes the activity's observer call finish.
            intentOfStartingActivity.value=null
        }

        /**
         * By default a reload only hides the error fragment; subclasses add the new request.
         */
        open fun onReload(extra: Any?) {
            hideFragmentNetworkError()
        }

        open fun getDefaultArguments(): Array<Any?>?=null

        override fun getDefaultData() {

        }
        override fun onStartLoading(tag: String?, params: Map<*, *>?, extra: Any?,vararg others:Any?) {
            // Every request start shows the loading dialog through isLoading being set to -1.
            showLoadingDialog()
        }

        override fun onLoadingComplete(tag: String?, params: Map<*, *>?, extra: Any?,vararg others:Any?) {

        }

        /**
         * Every failure shows the generic networkError string, which also closes the dialog
         * through isLoading being set to 1; the raw message is logged only in debug and beta
         * builds.
         */
        override fun onLoadingFailed(message: String, tag: String?, params: Map<*, *>?, extra: Any?,vararg others:Any?) {
            val msg = mApplication.resources.getString(R.string.networkError)
            showShortToast(msg)
            if (BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "beta") {
                Log.e("DevPath",message)
            }
        }


        open fun showLoadingDialog() {
            if (ScreenUtils.isMainThread()) {

                isLoading.value = -1
            } else {
                isLoading.postValue(-1)
            }
        }

        open fun dismissLoadingDialog() {

            if (ScreenUtils.isMainThread()) {
                isLoading.value = 0
            } else {
                isLoading.postValue(0)
            }
        }
    }


    /**
     * Dialog state for the loading spinner: it wraps its content, sits at the top and cannot be
     * cancelled by touch or back by default. onShow posts dismissRunnable to run one second later,
     * and onDismiss removes it if it has not run yet and sets delayPending back to true.
     */
    class LoadingDialogViewModel<VM : BaseViewModel<*>>( viewModelOfActivity:VM)
        : BaseDialogViewModel<VM>(viewModelOfActivity) {
        override fun getDefaultLayoutRes(): Int = R.layout.dialog_loading

        val delayPending = MutableLiveData<Boolean>()
        val loadingArgs= MutableLiveData<Array<Int?>>()

        val dismissRunnable: Runnable = PostFalseTask(this)


        override fun onClick(viewWrapper: WeakViewHolder) {

        }
        override fun onDismiss() {
            NetworkHelper.mainHandler.removeCallbacks(dismissRunnable)
            delayPending.value =true
        }
        override fun onShow() {
            NetworkHelper.mainHandler.postDelayed(dismissRunnable,1000L)
        }
        init {
            this.width.value =ViewGroup.LayoutParams.WRAP_CONTENT
            this.height.value =ViewGroup.LayoutParams.WRAP_CONTENT
            this.gravity.value = Gravity.TOP
            this.canceledOnTouchOutside.value =false
            this.cancelable.value =false
            this.delayPending.value =true
        }
    }

    abstract class IntentViewModel(mApplication: Application, intent: Intent) : BaseActivity.BaseViewModel<JSONObject>(mApplication) {
        /**
         * The intent can be replaced after construction, for example when the screen receives a
         * new one.
         */
        var intent: Intent = intent
        // What a screen's StatusBarRoot shows: the page's top padding, the status-bar style (2: the
        // page draws under a clear status bar), the strip's height and the page's background.
        val topPadding = MutableLiveData<Int>()
        val statusBarStyle = MutableLiveData<Int>()
        val statusBarHeight = MutableLiveData<Int>()
        val backgroundResource = MutableLiveData<Int>()

        /**
         * A result of -1 shows the server's msg and logs out; any other result, including 0 from
         * optInt when the key is absent, goes to parseJSONObjectData. An exception thrown while
         * parsing closes the loading dialog and is logged only in debug and beta builds.
         */
        override fun onLoadingSuccessful(data: JSONObject, tag: String?, params: Map<*, *>?, extra: Any?,vararg others:Any?) {
            try {
                val result = data.optInt("result")
                if (result == -1) {
                    val msg = data.optString("msg")
                    showShortToast(msg)
                    tools.logout(mApplication)
                } else {
                    parseJSONObjectData(data,tag,params, extra, *others)
                }
            } catch (e: Exception) {
                dismissLoadingDialog()
                e.printStackTrace()
                val errorMessage=e.toString()
                if (BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "beta") {
                    Log.e("DevPath",errorMessage)
                }
            }
        }

        /**
         * Hook for subclasses to read the response; the default ignores it.
         */
        open fun parseJSONObjectData(data: JSONObject,tag: String?, params: Map<*, *>?, extra: Any?,vararg others:Any?) {

        }
    }


}
