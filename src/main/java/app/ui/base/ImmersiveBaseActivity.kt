/*
 * Does the same immersive setup as ImmersiveActivity, except that the root binding is created
 * lazily on the first read of rootBinding.
 */
package app.ui.base

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BindingBase
import support.binding.BindingAdapters
import app.util.ScreenUtils
import com.welvefen.ddstudy.R

/**
 * 沉浸式状态栏 ，活动含有titleBar
 */
abstract class ImmersiveBaseActivity<VM : ImmersiveActivity.ImmersiveViewModel<*>, VBD : ViewDataBinding> : BaseActivity<VM, VBD>() {

    override fun changeIntoLightStatusBar(brightColor: Boolean) {
        val fixedWork: Int
        // The test is strictly greater, so on API 23 itself this method leaves the flags
        // unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//如果版本号大于6.0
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
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    /**
     * setContentView runs only on the first access of rootBinding, which onBinding makes. Reading
     * rootBinding earlier would set the content view at that earlier moment.
     */
    private val rootBindingLazy: BindingBase by lazy { DataBindingUtil.setContentView<BindingBase>(this, R.layout.immersive_design_activity) }

    val rootBinding: BindingBase
        get() = rootBindingLazy

    override fun onBinding() {
        // 貌似这就是所有含titleBar activity的 setContentView 的逻辑
        rootBinding.setLifecycleOwner(this)
        binding = DataBindingUtil.inflate<VBD>(layoutInflater, getLayoutId(), rootBinding.root as ViewGroup, true)
        binding.setLifecycleOwner(this)
        rootBinding.setViewModel(viewModel)
        binding.setVariable(2, viewModel)
        // Top padding of the status bar height offsets content drawn under the transparent bar.
        BindingAdapters.setPaddings(binding.root, arrayOf(null, ScreenUtils.getStatusBarHeight(applicationContext), null, null))
    }
}
