/*
 * Base fragment whose subclass builds the view model in createViewModel; attachViewModel then
 * registers that instance in the fragment's own store. Each onActivityCreated observes the model's
 * intent, loading and message LiveData and asks it for default data. dispatchMessage2 shows or
 * hides a network-error child fragment in a container added to the root view. The nested
 * BaseViewModel logs out on result -1 and otherwise passes the JSON to parseJSONObjectData.
 */
package app.ui.base

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.binding.BindingAdapters
import app.ui.callbacks.FragmentNetworkError
import org.json.JSONObject

/**
 * listen the default starting activity intent and message from the context
 */
abstract class ViewModelHostFragment<VM : BaseActivity.BaseViewModel<*>, VDB : ViewDataBinding> : BaseFragment<VM, VDB>() {
    private var loadingHolder: FragmentNetworkError? = null
    /**
     * Built once, on the first read, by createViewModel rather than by a ViewModelProvider
     * factory.
     */
    private val viewModelLazy: VM by lazy { createViewModel() }

    open fun dispatchMessage2(vararg message: Any?): Any? {
        // 错误提示框容器的id
        val containerId = 1193527302
        // Takes the same three-value message as RetainingFragment: (containerId, true, tag) shows
        // the error view and (containerId, false, x) hides it. Any other message returns null.
        if (message.isNotEmpty() && message[0] == containerId && message.size == 3) {
            if (message[1] == true) {
                val errorTag = message[2]
                var holder = loadingHolder
                if (holder == null) {
                    holder = FragmentNetworkError()
                    // 错误提示框的容器
                    val layout = FrameLayout(activity!!)
                    layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
                    layout.id = containerId
                    (binding.root as ViewGroup).addView(layout)
                } else {
                    val layout = binding.root.findViewById<View>(containerId)
                    layout?.visibility = View.VISIBLE
                }
                loadingHolder = holder

                // The tag is set on every show, for a new holder as well as a reused one, before
                // the holder is placed in the container.
                val holderVM = holder.viewModel as FragmentNetworkError.NetworkErrorViewModel
                holderVM.errorTag = errorTag
                replaceFragment(containerId, holder, 0, 0)
            } else {
                loadingHolder?.let {
                    removeFragment(it, 0, 0)
                    val holderVM = it.viewModel as FragmentNetworkError.NetworkErrorViewModel
                    holderVM.errorTag = null
                }
                val layout = binding.root.findViewById<View>(containerId)
                layout?.visibility = View.GONE
            }
        }
        return null

    }

    final override val viewModel: VM
        get() = viewModelLazy

    /**
     * Runs on every onActivityCreated with no guard flag, and each call registers new observer
     * objects.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        observeLiveData()
        viewModel.getDefaultData()
        super.onActivityCreated(savedInstanceState)
    }

    override fun attachViewModel() {
        try {
            // The factory hands back the instance that is already built, so the store holds the
            // same object that viewModel returns; a class it cannot assign throws.
            val nFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(viewModel.javaClass)) {
                        @Suppress("UNCHECKED_CAST")
                        return viewModel as T
                    } else {
                        throw RuntimeException("Cannot create an instance of $modelClass")
                    }
                }
            }
            ViewModelProvider(viewModelStore, nFactory).get(viewModel.javaClass)
        } catch (e: RuntimeException) {
            // If registration throws a RuntimeException, the fragment removes itself through its
            // parent's fragment manager instead of letting the exception propagate.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    abstract fun createViewModel(): VM

    /** The binding as the layout's binding class that the caller names. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> m(): T = binding as T

    /** The view model as the class that the caller names. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("viewModelAs")
    fun <T> getViewModel(): T = viewModel as T
    /**
     * observer the intent of starting activity
     */
    open fun observeLiveData() {
        viewModel.run {
            intentOfStartingActivity.observe(this@ViewModelHostFragment, JsonIntentObserver(this@ViewModelHostFragment))
            // 进度
            isLoading.observe(this@ViewModelHostFragment, FragmentIntentObserver(this@ViewModelHostFragment))
            messageToContext.observe(this@ViewModelHostFragment, MessageObserver(this@ViewModelHostFragment))
        }
    }

    abstract class BaseViewModel(mApplication: Application, bundle: Bundle?) : BaseActivity.BaseViewModel<Any?>(mApplication) {
        override fun onLoadingSuccessful(it: Any?, method: String?, params: Map<*, *>?, dictionary: Any?, vararg vars: Any?) {
            // The cast throws if the response is not a JSONObject, and nothing here catches it;
            // vars is not passed on to parseJSONObjectData.
            val data = it as JSONObject
            when (data.optInt("result")) {
                -1 -> {
                    val msg = data.optString("msg")
                    showShortToast(msg)
                    tools.logout(mApplication)
                }
                else -> {
                    this.parseJSONObjectData(data, method, params, dictionary)
                }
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

    companion object {
        const val defaultIndex = 0
    }
}
