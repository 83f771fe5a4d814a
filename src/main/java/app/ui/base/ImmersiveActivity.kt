/*
 * Base for activities whose content draws under a transparent status bar below a shared title bar.
 * onBinding sets a common root layout, inflates the subclass layout inside it and binds one view
 * model to both. doAfterBinding then makes the window paint its own system bar backgrounds.
 * ImmersiveViewModel holds the LiveData the title bar binds to, and JsonIntentViewModel sends JSON
 * responses either to logout or to parseJSONObjectData.
 */
package app.ui.base

import android.app.Application
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.BindingBase
import support.binding.BindingAdapters
import app.util.ScreenUtils
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**
 * 沉浸式状态栏 ，含有titleBar
 */
abstract class ImmersiveActivity<VM : ImmersiveActivity.ImmersiveViewModel<*>, VBD : ViewDataBinding> : BaseActivity<VM, VBD>() {
    lateinit var rootBinding: BindingBase

    /**
     * On API 23 and above, a bright bar replaces all UI flags with light-status-bar plus
     * fullscreen layout, which drops LAYOUT_STABLE; a dark bar sets stable plus fullscreen, which
     * clears the light flag. Below API 23 nothing changes.
     */
    override fun changeIntoLightStatusBar(brightColor: Boolean) {
        val fixedWork: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果版本号大于等于6.0
            fixedWork = if (brightColor) {//如果想要亮色
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {//想要暗色
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            window.decorView.systemUiVisibility = fixedWork
        }
    }

    override fun doAfterBinding() {
        // Translucent flags are cleared so that FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS can paint the
        // bar colour; the layout flags keep content laid out beneath the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    override fun onBinding() {
        // 貌似这就是所有含titleBar activity的 setContentView 的逻辑
        rootBinding = DataBindingUtil.setContentView(this, R.layout.immersive_design_activity)
        rootBinding.setLifecycleOwner(this)
        // Inflating into rootBinding.root with attachToParent true places the subclass layout
        // inside the title-bar layout; the cast fails if that root is not a ViewGroup.
        binding = DataBindingUtil.inflate<VBD>(layoutInflater, getLayoutId(), rootBinding.root as ViewGroup, true)
        binding.setLifecycleOwner(this)
        // Both bindings get the same view model, so the title bar and the page read one state.
        rootBinding.setViewModel(viewModel)
        binding.setVariable(2, viewModel)
        // Because the window lays out fullscreen, top padding of the status bar height keeps the
        // subclass content from sitting under the bar.
        BindingAdapters.setPaddings(binding.root, arrayOf(null, ScreenUtils.getStatusBarHeight(applicationContext), null, null))
    }

    /**
     * Holds the LiveData for the title bar and colours. Each value starts null except
     * scaleTypeLiveData, which init sets to CENTER_CROP.
     */
    abstract class ImmersiveViewModel<T>(application: Application) : BaseActivity.BaseViewModel<T>(application) {
        @JvmField
        val iconResLiveData: MutableLiveData<Int> = MutableLiveData()
        val titleLiveData = MutableLiveData<String>()
        @JvmField
        val titleResLiveData = MutableLiveData<Int>()
        /** Bindings read iconResLiveData and titleResLiveData through getters, other Java through the fields. */
        fun getIconResLiveData(): MutableLiveData<Int> = iconResLiveData
        fun getTitleResLiveData(): MutableLiveData<Int> = titleResLiveData
        val scaleTypeLiveData = MutableLiveData<ImageView.ScaleType>()
        val visibilityLiveData = MutableLiveData<Int>()
        val colorLiveData = MutableLiveData<Int>()
        val paddingLiveData = MutableLiveData<Int>()
        // Status bar and page background colours that screens set when they start.
        val statusBarColor = MutableLiveData<Int>()
        val backgroundColor = MutableLiveData<Int>()
        val navigationBarColor = MutableLiveData<Int>()

        init {
            scaleTypeLiveData.value = ImageView.ScaleType.CENTER_CROP
        }
    }

    abstract class JsonIntentViewModel(application: Application, var intent: Intent) : ImmersiveViewModel<JSONObject>(application) {
        /**
         * A result of -1 shows the server msg and logs out. Any other value goes to parsing;
         * optInt gives 0 when the key is missing, so a missing result is parsed too. An exception
         * from either branch is printed and the loading dialog dismissed.
         */
        override fun onLoadingSuccessful(msg: JSONObject, method: String?, params: Map<*, *>?, dictionary: Any?, vararg vars: Any?) {
            try {
                when (msg.optInt("result")) {
                    -1 -> {
                        val errorMessage = msg.optString("msg")
                        showShortToast(errorMessage)
                        tools.logout(mApplication)
                    }
                    else -> {
                        parseJSONObjectData(msg, method, params, dictionary, *vars)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dismissLoadingDialog()
            }

        }

        /**
         * @param method 被调用的方法
         * @param params 参数
         * @param dictionary 字典，这一般用在column项和字典映射时有用
         */
        open fun parseJSONObjectData(json: JSONObject, method: String?, params: Map<*, *>?, dictionary: Any?, vararg vars: Any?) {

        }
    }
}
