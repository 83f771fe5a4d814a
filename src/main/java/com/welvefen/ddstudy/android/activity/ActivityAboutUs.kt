package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import androidx.lifecycle.MutableLiveData
import app.databinding.AboutUsBindingBase
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.permission.ui.TaskExecutor
import app.ui.base.BaseActivity
import app.ui.base.ImmersiveActivity
import app.ui.base.WeakViewHolder
import app.util.LogManager
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.BuildConfig
import com.welvefen.ddstudy.R
import org.json.JSONObject

class ActivityAboutUs : ImmersiveActivity<ImmersiveActivity.ImmersiveViewModel<*>, ViewDataBinding>() {

    /**
     * The tag is the hash code of the class object, so every instance of this screen reports the
     * same tag within one process run.
     */
    override fun getTag(): Any = ActivityAboutUs::class.java.hashCode()

    override fun getName(): String? {
        return "关于我们"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun setViewModel(): ImmersiveActivity.ImmersiveViewModel<*> {
        return AboutUsViewModel(application, intent)
    }

    /**
     * The title bar is its own included binding, so it gets the title bar model and this activity
     * as lifecycle owner separately from the main binding.
     */
    override fun initUI() {
        (binding as AboutUsBindingBase).titleBarLayout.viewModel = (viewModel as AboutUsViewModel).titleBar
        (binding as AboutUsBindingBase).titleBarLayout.lifecycleOwner = this
    }

    class AboutUsViewModel(mApplication: Application, intent: Intent) : ImmersiveActivity.JsonIntentViewModel(mApplication, intent) {

        val titleBar = AboutUsTitleBarViewModel(this)

        val aboutUsText = MutableLiveData<CharSequence>()
        val copyrightText = MutableLiveData<CharSequence>()

        init {
            // An about text stored in preferences wins. A null, empty or whitespace-only value
            // falls back to the bundled string resource.
            var tv = PrefsHelper.getValue(mApplication, "aboutUsTxt", "") as String?

            aboutUsText.value = if (tv.isNullOrBlank()) {
                resources.getString(R.string.aboutus_info)
            } else {
                tv
            }

            MessageSummaryHelper.rootDir

            // For example, version name 1.2.0 with version code 45 ends the line with "1.2.0
            // (b45)".
            tv = "示例应用 版权所有 当前版本 ${BuildConfig.VERSION_NAME} (b${BuildConfig.VERSION_CODE})"
            copyrightText.value = tv
            iconResLiveData.value = -1
            titleResLiveData.value = R.drawable.bg_about_us

        }

        /**
         * vId is the clicked view's id. Ids not listed below are ignored.
         */
        fun onClick(vId: Int) {
            when (vId) {
                R.id.ib_back -> finish()
                R.id.textView_privacy -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityUserxieyi::class.java)
                R.id.textView_userAgreement -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityUserAgreement::class.java)
                R.id.textView_version -> {
                    TaskExecutor.execute {
                        LogManager.uploadPageViewLogs(mApplication.applicationContext);
                        LogManager.uploadNimLogs((mApplication.applicationContext))
                    }
                    // deliberate crash to test crash reporting on debug and beta builds
                    if (BuildConfig.BUILD_TYPE == "debug" || (BuildConfig.BUILD_TYPE == "beta")) {
                        throw RuntimeException("Testing crash report for Debug build")
                    }
                }
            }
        }

        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return null
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return null
        }

    }

    class AboutUsTitleBarViewModel(override val viewModel: AboutUsViewModel) : TitleBarModel(viewModel) {

        init {
            // Each dp size is converted to pixels for the current display and truncated toward
            // zero. For example, 44 dp at density 2.75 gives 121 px.
            val dp44 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0f, resources.displayMetrics).toInt()

            layoutHeight.value = dp44
            setBackground(R.color.transparent)
            leftImageWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, resources.displayMetrics).toInt()

            val dp13 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0f, resources.displayMetrics).toInt()
            val dp16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.displayMetrics).toInt()
            val dp14 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, resources.displayMetrics).toInt()
            setPaddingsOfLeftImage(dp16, dp13, dp14, dp13)

            setLeftSrc(R.drawable.white_icon_back)
        }

        /**
         * Delegates to AboutUsViewModel.onClick, so a title bar click does something only if its
         * view id is one of those listed there, such as ib_back.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onClick(viewWrapper.viewId)
        }

    }

}
