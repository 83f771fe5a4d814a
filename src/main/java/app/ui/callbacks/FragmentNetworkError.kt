/*
 * Shows a network-error screen whose reload and back buttons act on a parent view model rather
 * than on data of its own. The view model is built from a params map that must hold the parent
 * under "parentViewModel". Each time the fragment is shown again, it waits for one layout pass
 * before running onLayoutReady and then showing the error toast.
 */
package app.ui.callbacks

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.lifecycle.MutableLiveData
import app.databinding.LinearTextBinding
import app.network.request.DataRequest
import app.ui.base.ChildScopedFragment
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import org.json.JSONObject
import java.io.Serializable

/**
 * 网络错误的时候显示的界面
 */
class FragmentNetworkError : ChildScopedFragment<FragmentNetworkError.NetworkErrorViewModel, LinearTextBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
        fun newInstance(parentViewModel: BaseActivity.BaseViewModel<*>) = FragmentNetworkError()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // The listener removes itself on its first call, so each show runs the hook and the
            // toast only once.
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    onLayoutReady()
                    showToast(resources.getString(R.string.networkError))
                }
            })
        }
    }

    override fun instantiateViewModel(
        application: Application,
        arguments: Bundle?,
        params: Map<*, *>?
    ) = NetworkErrorViewModel(params?.get("parentViewModel") as BaseActivity.BaseViewModel<*>).also {
        arguments?.run {
            // Without arguments, showBackButton stays unset rather than false.
            it.showBackButton.value = getBoolean("showBtnBack", false)
        }
        it.errorTag = params?.get("errorTag")
    }

    override val viewModelClass: Class<NetworkErrorViewModel> = NetworkErrorViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_network_error

    override fun getViewModel2(): NetworkErrorViewModel = viewModel

    /**
     * Runs once the error view has been laid out after being shown, before the network-error
     * toast: the hook of the error view; this screen shows nothing more there.
     */
    fun onLayoutReady() {}

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {

    }

    open class NetworkErrorViewModel(val parentViewModel: BaseActivity.BaseViewModel<*>) : ViewModelHostFragment.BaseViewModel(parentViewModel.getApplication(), null) {
        //表示此错误为刷新什么界面的数据而触发的，在错误UI中，用户点击刷新，将会尝试用此Tag去回调父ViewModel
        var errorTag: Any? = null

        //是否显示返回按钮
        val showBackButton = MutableLiveData<Boolean>()

        fun onClick(@IdRes i: Int) = when (i) {
            // errorTag tells the parent which data to reload; it is null when params carried no
            // errorTag.
            R.id.textView_reload -> parentViewModel.onReload(errorTag)
            R.id.textView_back -> parentViewModel.intentOfStartingActivity.setValue(null)
            else -> Unit
        }

        /**
         * Both return null, so this view model issues no request of its own.
         */
        override fun getArgs(vararg params: Any?): Array<Any?>? = null

        override fun getModelOfActivity(): DataRequest<Any?>? = null
    }
}
