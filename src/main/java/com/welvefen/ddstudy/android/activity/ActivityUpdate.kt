/*
 * Shows an update screen that asks the server for the latest release info of the logged-in
 * account, shows the returned page in a WebView and starts download or install through the shared
 * AppContext. UpdateViewModel sends the request through UpdateModel with DEFAULT_MODE and the
 * login id. On success, parseJSONObjectData stores the URL, checksum and file name, then sends
 * messages back to the activity to load the page and, in some cases, to observe downloadResult.
 * The activity handles those messages in sendMessageToViewModel, and UpdateToolbar passes its
 * clicks to the view model's onClick.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.webkit.WebSettings
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.UpdateWebViewBinding
import app.ui.callbacks2.ImageJsChromeClient
import app.ui.callbacks2.UpdateCacheCheckTask
import app.ui.callbacks2.UpdateStateObserver
import app.ui.callbacks2.UrlBlockingWebViewClient
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import app.permission.ui.ApkInstaller
import app.permission.ui.TaskExecutor
import app.net.callback.HttpClient
import org.json.JSONObject
import java.io.File
import java.util.HashMap

/**
 * 版本更新
 *
 * */
class ActivityUpdate : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    override fun getName(): String {
        return "版本更新"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update
    }

    override fun getTag(): Any {
        // The tag is the hash of the class object, so every instance of this screen has the same
        // tag.
        return ActivityUpdate::class.java.hashCode()
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> = UpdateViewModel(application, intent)

    class UpdateViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {

        val toolbar = UpdateToolbar(this)
        val model: JsonDataRequest = UpdateModel()

        var downloadUrl = ""
        var md5 = ""
        var apkFileName = ""

        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return model
        }

        // Index 0 chooses the mode that UpdateModel reads in getParams, getUrl and getTag; index 1
        // is the login id, sent as login_id.
        override fun getDefaultArguments(): Array<Any?>? {
            return arrayOf<Any?>(DEFAULT_MODE,
                    AccountInfo.getLoginId())
        }

        @Suppress("UNCHECKED_CAST")
        override fun getArgs(vararg args: Any?): Array<Any?> {
            // Returns the vararg array unchanged as the argument list.
            return args as Array<Any?>
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, callback: Map<*, *>?,
                                         tag: Any?, vararg others: Any?) {
            // Only a result of "0" counts as success; any other value only shows the server's msg
            // as a short toast.
            if (data.optString("result") == "0") {
                // With no data object the call stops after closing the loading dialog, and the
                // fields keep their earlier values.
                val dataObject = data.optJSONObject("data") ?: run {
                    dismissLoadingDialog()
                    return
                }

                downloadUrl = dataObject.optString("downloadUrl")
                md5 = dataObject.optString("MD5Str")
                AppContext.getInstance().updateMd5 = md5
                val versionCode = dataObject.optString("versionCode") //版本号
                // For example, versionCode "5" and buildNumber "12" give
                // "ddStudy-release-5_build12.apk"; a missing key adds "" because optString falls
                // back to it.
                apkFileName = "ddStudy-release-$versionCode" + "_build" +
                        dataObject.optString("buildNumber") + ".apk"
                AppContext.getInstance().updateVersion = apkFileName
                // The page is loaded by the activity, which adds its own request header.
                sendMessageToContext("loadWebView", dataObject.optString("pageUrl"))

                buttonText.value = dataObject.optString("btnTitle")
                buttonLabel.value = dataObject.optString("btnText")
                // Only isUpdate equal to 1 makes the update required; a missing key or any other
                // number gives false.
                val isRequired = dataObject.optInt("isUpdate") == 1 //是否更新
                updateRequired.value = isRequired

                versionText.value = "版本号：$versionCode"
                buttonVisible.value = true

                if (isRequired) {
                    val downloadUrl = downloadUrl
                    val md5Str = md5
                    // 是否已有未结束的下载请求
                    val httpClient = HttpClient.getInstance()
                    // The check reads the client's calls map, keyed by URL, while holding the
                    // client's monitor. A download counts as running only if a call exists for
                    // this URL and is not yet disposed.
                    val isDownloading = synchronized(httpClient) {
                        val downloadCall = httpClient.calls[downloadUrl]
                        downloadCall != null && !downloadCall.isDisposed
                    }
                    //下载中
                    if (isDownloading) {
                        // The state is set to 1 before the activity starts observing, so the
                        // observer's first delivery already sees it.
                        AppContext.getInstance().downloadResult.value = 1
                        sendMessageToContext("observeApkState")
                        dismissLoadingDialog()
                    } else {
                        // Otherwise the checksum goes to UpdateCacheCheckTask on the executor; the
                        // loading dialog is not closed on this path.
                        TaskExecutor.execute(UpdateCacheCheckTask(this, md5Str))
                    }
                } else {
                    // The background task makes sure the "update" folder under the external cache
                    // exists, then passes its path to ApkInstaller.install. If externalCacheDir is
                    // null, nothing runs.
                    TaskExecutor.execute {
                        mApplication.externalCacheDir?.let {
                            val updateDir = "${it.absolutePath}${File.separator}update"
                            val updateFile = File(updateDir)
                            if (updateFile.exists() || updateFile.mkdirs()) {
                                ApkInstaller.install(updateFile.absolutePath)
                            }
                        }
                    }
                    // Observing starts right away, without waiting for the background task.
                    sendMessageToContext("observeApkState")
                    dismissLoadingDialog()
                }
            } else {
                showShortToast(data.optString("msg"))
            }
        }

        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.ib_back -> intentOfStartingActivity.value = null
                // Both buttons share one path, which is driven by the current value of the shared
                // downloadResult.
                R.id.textView_btn, R.id.textView_download -> {
                    val downloadResult = AppContext.getInstance().downloadResult.value
                    // The button is hidden for every state, including values with no branch below
                    // (such as 0 or 1), where nothing else happens.
                    buttonVisible.value = false
                    // 根据当前下载状态处理
                    when (downloadResult) {
                        // A fresh download uses the URL, file name and checksum saved by the last
                        // successful response.
                        null, -3 -> AppContext.getInstance().downloadUpdate(downloadUrl, apkFileName, md5)
                        -2 -> AppContext.getInstance().startDownload()
                        -1 -> AppContext.getInstance().startDownload()
                        2 -> AppContext.getInstance().installUpdate()
                        3 -> AppContext.getInstance().installUpdate()
                    }
                }
                // Tapping the progress text clears it and cancels the call stored under
                // AppContext.updateUrl, which is a separate field from this model's downloadUrl.
                R.id.textView_progressText -> {
                    progressText.value = null
                    HttpClient.getInstance().cancelCall(AppContext.getInstance().updateUrl)
                }
            }
        }

        // These fields hold the screen state; the ones marked @JvmField are plain Java fields with
        // no getter.
        val updateRequired = MutableLiveData<Boolean>()
        val versionText = MutableLiveData<CharSequence>()
        val buttonText = MutableLiveData<CharSequence>()
        val buttonLabel = MutableLiveData<CharSequence>()
        @JvmField val buttonVisible = MutableLiveData<Boolean>()
        @JvmField val progressText = MutableLiveData<CharSequence>()
        @JvmField val subtitle = MutableLiveData<CharSequence>()
        @JvmField val loadingVisible = MutableLiveData<Boolean>()

        override fun onLoadingFailed(message: String, errMsg: String?, callback: Map<*, *>?,
                                     tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, errMsg, callback, tag, *others)
            // After the base handling, the network error view gets the failed request's tag, which
            // is the mode value.
            showFragmentNetworkError(tag)
        }

        override fun onReload(tag: Any?) {
            super.onReload(tag)
            // urlType is reset to 0 before the request is sent again with the default arguments.
            urlType = 0
            getData(getDefaultArguments())
        }

    }

    class UpdateModel : JsonDataRequest() {

        override var needAccount = true
        override var onlyUpdate = true
        override var updateIsPriority = true

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val paramsMap = HashMap<String, Any?>()
            // Only DEFAULT_MODE adds login_id; any other mode sends an empty map.
            when (args[0]) {
                DEFAULT_MODE -> paramsMap["login_id"] = args[1]
            }
            return paramsMap
        }

        override fun getTag(vararg args: Any?): Any? {
            // The mode value becomes the request tag, and onLoadingFailed later passes it on.
            return args[0]
        }

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                // Any mode other than DEFAULT_MODE gives an empty URL.
                DEFAULT_MODE -> MessageSummaryHelper.rootDir + "Login/updateVersions"
                else -> ""
            }
        }
    }

    class UpdateToolbar(viewModelOfActivity: UpdateViewModel) : TitleBarModel(viewModelOfActivity) {

        /**
         * Keeps a typed reference so clicks can be passed on to the update model.
         */
        val updateViewModel = viewModelOfActivity

        init {
            // dp values are turned into pixels for the current density; at density 2.0, 44dp
            // becomes 88 px, and toInt drops any fraction.
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    44f, resources.displayMetrics).toInt()
            setBackground(R.color.transparent)
            leftImageWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    40f, resources.displayMetrics).toInt()
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    13f, resources.displayMetrics).toInt()
            val horizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    16f, resources.displayMetrics).toInt()
            // The back icon gets padding of 16dp on the left, 13dp on top and bottom, and 14dp on
            // the right.
            setPaddingsOfLeftImage(horizontal, padding,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            14f, resources.displayMetrics).toInt(), padding)
            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "版本更新"
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Every title bar click goes to the view model as a view id.
            updateViewModel.onClick(viewWrapper.viewId)
        }

    }

    /**
     * Both casts in this method throw if the binding is not an UpdateWebViewBinding.
     */
    override fun initUI() {
        (binding as UpdateWebViewBinding).run {
            header.setViewModel((viewModel as UpdateViewModel).toolbar)
            // The header needs a lifecycle owner so that its LiveData bindings can update.
            header.lifecycleOwner = this@ActivityUpdate

            webView.webViewClient = UrlBlockingWebViewClient()
            webView.webChromeClient = ImageJsChromeClient(this@ActivityUpdate)
        }
        val settings = (binding as UpdateWebViewBinding).run {
            webView.settings
        }
        // Compatibility mode lets some insecure content load inside a secure page.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 开启 DOM storage API 功能
        settings.domStorageEnabled = true
        // 开启 database storage API 功能
        settings.databaseEnabled = true
        //开启 Application Caches 功能
        settings.setAppCacheEnabled(true)
        settings.setSupportZoom(false)
        settings.displayZoomControls = false
        // Zoom support is turned off, while the built-in controls are enabled but not shown.
        settings.setBuiltInZoomControls(true)
        settings.loadWithOverviewMode = true
        //将图片调整到适合webview的大小
        settings.useWideViewPort = true
        // 设置可以访问文件
        settings.allowFileAccess = true
        settings.blockNetworkImage = false
        settings.defaultTextEncodingName = "UTF-8"

        //支持自动加载图片
        settings.loadsImagesAutomatically = true
        settings.javaScriptEnabled = true
    }

    override fun onDestroy() {
        // Removes the observers this activity added to the shared downloadResult before the base
        // teardown.
        AppContext.getInstance().downloadResult.removeObservers(this)
        super.onDestroy()
    }

    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // With no parameters, the call goes straight to the base handler.
        if (params.isEmpty())
            return super.sendMessageToViewModel(*params)
        when (params[0]) {
            "loadWebView" -> {
                val headers = HashMap<String, String>()

                // The header value joins a fixed app string with the OS release, device brand and
                // model.
                headers["Welvefen-User-Agent"] =
                        StringBuilder("Example.app/v")
                                .append("2.3.18")
                                .append('b')
                                .append(2898).append("(Android ")
                                .append(Build.VERSION.RELEASE).append(';')
                                .append(Build.BRAND).append(' ')
                                .append(Build.MODEL).append(')').toString()

                (binding as UpdateWebViewBinding).webView.loadUrl(params[1] as String, headers)
            }
            "observeApkState" -> {
                // The observer is tied to this activity's lifecycle, so it gets the current value
                // once the activity is active.
                AppContext.getInstance().downloadResult.observe(this@ActivityUpdate,
                        UpdateStateObserver(this))
            }
        }
        // Both handled messages are also passed on to the base implementation.
        return super.sendMessageToViewModel(*params)
    }

    companion object {

        /**
         * This is the only mode that UpdateModel builds parameters and a URL for.
         */
        const val DEFAULT_MODE = 0
    }
}
