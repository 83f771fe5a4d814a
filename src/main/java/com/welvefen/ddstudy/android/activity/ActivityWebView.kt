/*
 * Shows a single web page whose URL and title come from the launching intent, under a white
 * toolbar with back and share buttons. WebViewModel reads the extras, owns the WebViewToolbarModel
 * and sets its title; the toolbar model turns button clicks into values of the view model's
 * intentOfStartingActivity. initUI binds that toolbar, configures the WebView settings and
 * clients, then calls loadWebUrl, which sends the page request with an extra User-Agent style
 * header. A "reload" message passed to sendMessageToViewModel loads the URL again, and onReload
 * sends that same string to the context.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.webkit.WebSettings
import org.json.JSONObject
import app.databinding.WebViewBinding
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.WebImagePreviewChromeClient
import app.ui.callbacks2.WebViewErrorClient
import com.welvefen.ddstudy.R
import app.permission.ui.DimensionHolder.DimensionConverter

/**
 * web页加载显示控制
 */
class ActivityWebView : SwipeBackActivity<ActivityWebView.WebViewModel, WebViewBinding>() {

    class WebViewToolbarModel(viewModelOfActivity: WebViewModel) :
        TitleBarModel(viewModelOfActivity) {

        /**
         * Typed reference to the owning view model; onClick reads its intent, application and
         * intentOfStartingActivity through it.
         */
        val webViewModel: WebViewModel = viewModelOfActivity

        init {
            // 顶部导航条的高度
            layoutHeight.value = DimensionConverter.toPixels(resources, 44f)
            setBackground(R.color.white)
            // 顶部导航条的左侧按钮的宽度
            leftImageWidth.value = DimensionConverter.toPixels(resources, 40f)
            // 顶部导航条左侧按钮上的图片的内边距
            val topAndBottom: Int = DimensionConverter.toPixels(resources, 13f)
            // The second and fourth values share topAndBottom, so the icon gets equal insets on
            // those two sides.
            setPaddingsOfLeftImage(
                DimensionConverter.toPixels(resources, 16f),
                topAndBottom,
                DimensionConverter.toPixels(resources, 14f),
                topAndBottom
            )
            // 顶部导航条的左侧按钮的图片的资源
            setLeftSrc(R.drawable.dark_gray_icon_back)
            // 顶部导航条的右侧按钮的宽度
            rightImageWidth.value = DimensionConverter.toPixels(resources, 46f)
            // 顶部导航条右侧按钮上的图片的内边距
            val topAndBottomRight: Int = DimensionConverter.toPixels(resources, 2f)
            setPaddingsOfRightImage(
                0,
                topAndBottomRight,
                DimensionConverter.toPixels(resources, 6f),
                topAndBottomRight
            )
            // 顶部导航条的右侧按钮的图片的资源
            setRightSrc(R.drawable.dark_gray_icon_forwarding)
            // 顶部导航标题字号
            textSizeOfTitle.value =
                resources.getDimensionPixelOffset(R.dimen.sp_18)
            // 顶部导航标题的字体特征
            titleTypeface.value = Typeface.DEFAULT_BOLD
            // 顶部导航标题的颜色
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
        }

        /**
         * Back posts null to intentOfStartingActivity instead of an Intent. Share builds an
         * ActivityShare intent only when activityTag is "BRAND_STORY"; any other tag, or none,
         * does nothing. Keys are renamed on the way: webpageUrl becomes webUrl and userId becomes
         * uid, while the page itself loads from the webUrl extra.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.ib_back ->
                    webViewModel.intentOfStartingActivity.value = null
                R.id.ib_more -> {
                    when (webViewModel.intent.getStringExtra("activityTag")) {
                        "BRAND_STORY" -> {
                            webViewModel.intentOfStartingActivity.value = Intent(
                                webViewModel.mApplication,
                                ActivityShare::class.java
                            ).putExtra(
                                "title",
                                webViewModel.intent.getStringExtra("title")
                            ).putExtra(
                                "webUrl",
                                webViewModel.intent.getStringExtra("webpageUrl")
                            ).putExtra(
                                "icon",
                                webViewModel.intent.getStringExtra("icon")
                            )
                                .putExtra(
                                    "description",
                                    webViewModel.intent.getStringExtra("description")
                                )
                                .putExtra(
                                    "sourceId",
                                    webViewModel.intent.getStringExtra("sourceId")
                                )
                                .putExtra(
                                    "reportDescription",
                                    webViewModel.intent.getStringExtra("reportDescription")
                                )
                                .putExtra("tag", "BRAND_STORY")
                                .putExtra("uid", webViewModel.intent.getStringExtra("userId"))
                        }
                    }
                }
            }
        }
    }

    class WebViewModel(mApplication: Application, intent: Intent) :
        BaseActivity.IntentViewModel(mApplication, intent) {

        /**
         * Declared above the init block because Kotlin runs property initializers and init blocks
         * in source order; init writes the toolbar title and would see null if this line came
         * after it.
         */
        val toolbar: WebViewToolbarModel = WebViewToolbarModel(this)

        /**
         * 不需要额外参数。
         *
         * @param args 其他参数列表
         * @return 返回null
         */
        override fun getArgs(vararg arg: Any?): Array<Any?>? {
            return null
        }

        /** 不需要数据模型，返回null */
        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return null
        }

        /**
         * Read once at construction and null when the extra is absent.
         */
        private val url: String? = intent.getStringExtra("webUrl")

        val webUrl: String?
            get() = url

        init {
            urlType = -1
            // 标题控制
            toolbar.title.value = this.intent.getStringExtra("webTitle")
            // 身份验证说明页面不显示右侧按钮
            if ("IDENTIFICATION_EXPLANATION" == this.intent.getStringExtra("activityTag")) {
                toolbar.setRightSrc(null)
            }
        }

        // 重新加载时通知页面刷新
        override fun onReload(arg: Any?) {
            // The base reload handling runs first, then the "reload" string is sent to the
            // context.
            super.onReload(arg)
            sendMessageToContext("reload")
        }

    }

    override fun setViewModel(): WebViewModel {
        return WebViewModel(application, intent)
    }

    /**
     * A missing activityName gives an empty name rather than null.
     */
    override fun getName(): String = intent.getStringExtra("activityName") ?: ""

    /**
     * Uses the Class object's hash code, so every instance of this activity returns the same tag
     * within one process.
     */
    override fun getTag(): Any = ActivityWebView::class.java.hashCode()

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    /**
     * The toolbar gets this activity as lifecycleOwner so its LiveData-backed fields update the
     * bound views. All settings and both clients are applied before loadWebUrl, so the first
     * request already uses them.
     */
    override fun initUI() {
        // toolbar绑定
        binding.toolbar.viewModel = viewModel.toolbar
        binding.toolbar.lifecycleOwner = this
        // 设置本页面的HTML解析引擎，告诉该引擎允许进行的动作，例如：允许图片显示、允许javascript运行、允许并发加载、
        // 允许数据缓存、允许本地缓存等
        val webSettings: WebSettings
                = (binding as WebViewBinding).webView.settings
        // 混合内容请求按兼容模式处理
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 设置允许HTML解析引擎加载图片
        webSettings.loadsImagesAutomatically = true
        // 不对本页面开放文件系统访问
        webSettings.allowFileAccess = false
        // 允许解析引擎开放DOM remote storage API
        webSettings.domStorageEnabled = true
        // 设置解析引擎支持webDatabase
        webSettings.databaseEnabled = true
        // 是否支持缩放，否
        webSettings.setSupportZoom(false)
        // 是否启用内置缩放控制，是
        webSettings.builtInZoomControls = true
        // 是否显示缩放控制器，否
        webSettings.displayZoomControls = false
        // 以概览模式加载页面
        webSettings.loadWithOverviewMode = true
        // 支持viewport meta标签
        webSettings.useWideViewPort = true
        // 网络中所有的图片都显示
        webSettings.blockNetworkImage = false
        // 解析HTML的默认字符集编码
        webSettings.defaultTextEncodingName = "UTF-8"
        // 设置解析引擎使用JAVASCRIPT
        webSettings.javaScriptEnabled = true
        // 设置解析引擎加载页的url时使用的具体加载方案
        (binding as WebViewBinding).webView.webViewClient = WebViewErrorClient(this)
        // 设置解析引擎设置加载页jacascript内容解析执行策略
        (binding as WebViewBinding).webView.webChromeClient = WebImagePreviewChromeClient(this)
        // 加载页面
        loadWebUrl()
    }

    /**
     * With no params the call falls through to the base. When the first param equals "reload", the
     * page loads again and null is returned; any other first value goes to the base implementation
     * with all params.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) {
            return super.sendMessageToViewModel(*params)
        }
        val msg: Any? = params[0]
        return if ("reload" == msg) {
            loadWebUrl()
            null
        } else {
            super.sendMessageToViewModel(*params)
        }
    }

    /**
     * Builds a fresh header map on every call and sends it with the request; a null webUrl loads
     * the empty string.
     */
    fun loadWebUrl() {
        // 初始化为本页面加载一份 User-Agent 用于增加请求头内容
        val headers: MutableMap<String, String> = HashMap()
        // The value is the app identifier and build number, followed by the OS release, brand and
        // model in parentheses, for example ending in "(Android 13;brand model)", with a semicolon
        // and no space after the release.
        headers["Welvefen-User-Agent"] = StringBuilder("Sampleapp.app/v")
            .append("2.3.18").append('b')
            .append(2898).append("(Android ")
            .append(Build.VERSION.RELEASE).append(';').append(Build.BRAND)
            .append(' ').append(Build.MODEL).append(')')
            .toString()
        // 加载页面
        (binding as WebViewBinding).webView.loadUrl(
            viewModel.webUrl ?: "", headers
        )
    }

}
