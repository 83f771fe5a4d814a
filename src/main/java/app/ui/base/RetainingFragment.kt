/*
 * Base fragment that keeps its view model in its own store and retains its instance across
 * configuration changes. It observes the view model's LiveData once per lifecycle.
 * dispatchMessage2 shows or hides a network-error child fragment inside a full-size container
 * added to the root view, reusing one holder across calls.
 */
package app.ui.base

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.FragmentNetworkError

abstract class RetainingFragment<VM : BaseActivity.BaseViewModel<*>, VDB : ViewDataBinding> : BaseFragment<VM, VDB>() {
    private var loadingHolder: FragmentNetworkError? = null
    private var liveDataObserved = false
    /**
     * Created on the first read of viewModel, in this fragment's own store, through
     * ActivityViewModelFactory, which needs the fragment attached to an activity.
     */
    private val viewModelLazy by lazy { ViewModelProvider(viewModelStore, ActivityViewModelFactory(this)).get(viewModelClass) }

    open fun dispatchMessage2(vararg message: Any?): Any? {
        // 错误提示框容器的id
        val containerId = 1193527302
        // Acts only on exactly three values: the container id, a show flag and an error tag. For
        // example, (containerId, true, tag) shows the error view and (containerId, false, x) hides
        // it; anything else returns null.
        if (message.isNotEmpty() && message[0] == containerId && message.size == 3) {
            if (message[1] == true) {
                val errorTag = message[2]
                var holder = loadingHolder
                if (holder == null) {
                    holder = FragmentNetworkError()
                    // The get call makes the factory create the error view model in this
                    // fragment's store; its result is not kept here.
                    ViewModelProvider(viewModelStore, ChildViewModelFactory(false, this, errorTag, holder))
                            .get(FragmentNetworkError.NetworkErrorViewModel::class.java)
                    // 错误提示框的容器
                    val layout = FrameLayout(activity!!)
                    layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
                    layout.id = containerId
                    (binding.root as ViewGroup).addView(layout)
                } else {
                    val layout = getRootView().findViewById<View>(containerId)
                    layout?.visibility = View.VISIBLE
                    // A reused holder gets the new tag before replaceFragment reattaches it.
                    run {
                        val holderVM = holder.viewModel as FragmentNetworkError.NetworkErrorViewModel
                        holderVM.errorTag = errorTag
                    }
                }
                loadingHolder = holder
                replaceFragment(containerId, holder, 0, 0)
            } else {
                // Hiding removes the holder fragment and clears its tag, but keeps both the holder
                // and the container for the next show.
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

    override val viewModel: VM
        get() = viewModelLazy

    abstract val viewModelClass: Class<VM>

    /**
     * For a retained instance onActivityCreated can run again without onDestroy, and the flag
     * stops it from adding duplicate observers or reloading default data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (!liveDataObserved) {
            liveDataObserved = true
            observeLiveData()
            viewModel.getDefaultData()
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observers end with this lifecycle, so a fragment added again observes again.
        liveDataObserved = false
    }

    abstract fun instantiateViewModel(application: Application, arguments: Bundle?, params: Map<*, *>? = null): VM

    override fun attachViewModel() {
        // Retaining the instance keeps this fragment, with liveDataObserved and loadingHolder,
        // through configuration changes.
        setRetainInstance(true)
    }

    /**
     * observer the intent of starting activity
     */
    open fun observeLiveData() {
        viewModel.run {
            intentOfStartingActivity.observe(this@RetainingFragment, JsonIntentObserver(this@RetainingFragment))
            // 进度
            isLoading.observe(this@RetainingFragment, FragmentIntentObserver(this@RetainingFragment))
            messageToContext.observe(this@RetainingFragment, ContextMessageObserver(this@RetainingFragment))
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
