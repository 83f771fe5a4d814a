/*
 * Shows a four-page welcome carousel with a row of indicator dots. The view model builds the page
 * list and the dot list once, in its init block. initUI hands both observable lists to adapters,
 * and a pager listener then moves the highlighted dot or hides the dot row after the third page.
 * Each WelcomePage keeps its content in LiveData that the page layout reads through data binding,
 * so the adapter must attach the activity as lifecycle owner. On creation the activity posts a
 * message to the application handler, and it finishes when an activity it started returns
 * RESULT_OK.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ViewPagerBinding
import app.gallery.SingleImageAdapter
import app.network.request.DataRequest
import app.dialog.BaseImageViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.WeakViewHolder
import app.util.PrefsHelper
import app.ui.decoration.SpaceItemDecoration
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import org.json.JSONObject

class ActivityWelcomePages : BaseActivity<ActivityWelcomePages.WelcomeViewModel, ViewPagerBinding>() {
    /**
     * Identifies this screen by the hash of its class; onCreate uses the same scheme to address
     * the splash activity.
     */
    override fun getTag(): Any = ActivityWelcomePages::class.java.hashCode()

    override val path: String
        get() = ""
    override fun getName(): String = "欢迎"

    override fun logOnStop() {
        super.logOnStop()
        // Runs each time the activity stops and overwrites any earlier killPage value with this
        // screen's label.
        PrefsHelper.putValue(application, "killPage", "启动/欢迎")
    }

    override fun getLayoutId(): Int = R.layout.activity_welcome_pages

    override fun setViewModel(): WelcomeViewModel {
        return WelcomeViewModel(application, intent)
    }

    /**
     * Owns the lists the two adapters display. After init, only each dot's visible flag changes.
     */
    class WelcomeViewModel(application: Application, intent: Intent) : BaseActivity.IntentViewModel(application, intent) {
        val pages = ObservableArrayList<WelcomePage>()
        val dots = ObservableArrayList<DotItem>()

        override fun getModelOfActivity(): DataRequest<JSONObject>? = null

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return null
        }

        init {
            val lr = MutableLiveData<Any>()

            //--1
            pages += WelcomePage(this).apply {
                // Pages are added in display order, so list index equals pager position. The dot
                // indexing and position checks in initUI rely on this.
                title.setValue(application.resources.getString(R.string.welcomePage1Text1))
                subtitle.setValue(application.resources.getString(R.string.welcomePage1Text2))
                description.setValue(application.resources.getString(R.string.welcomePage1Text3))
                imageRes.setValue(R.drawable.img_welcome_page1)
            }
            //--2
            pages += WelcomePage(this).apply {
                title.setValue(application.resources.getString(R.string.welcomePage2Text1))
                subtitle.setValue(application.resources.getString(R.string.welcomePage2Text2))
                description.setValue(application.resources.getString(R.string.welcomePage2Text3))
                imageRes.setValue(R.drawable.img_welcome_page2)
            }
            //--3
            pages += WelcomePage(this).apply {
                title.setValue(application.resources.getString(R.string.welcomePage3Text1))
                subtitle.setValue(application.resources.getString(R.string.welcomePage3Text2))
                description.setValue(application.resources.getString(R.string.welcomePage3Text3))
                imageRes.setValue(R.drawable.img_welcome_page3)
            }
            //--4
            pages += WelcomePage(this).apply {
                title.setValue(application.resources.getString(R.string.welcomePage4Text1))
                subtitle.setValue(application.resources.getString(R.string.welcomePage4Text2))
                description.setValue(application.resources.getString(R.string.welcomePage4Text3))
                imageRes.setValue(R.drawable.img_welcome_page4)
            }

            (0..3).forEach {
                // One dot per page, all with the same selector drawable. Only the first has
                // visible set to true, which matches the pager's starting position 0.
                dots += DotItem(this).apply {
                    background.setValue(R.drawable.selector_selected_img_blue_dot_default_img_gray_dot)
                    if (it == 0) {
                        visible.setValue(true)
                    }
                }
            }
        }
    }

    override fun initUI() {
        changeIntoLightStatusBar(true)
        (binding as ViewPagerBinding).apply {

            // The adapters receive the view model's lists, not copies. Dot flags changed later are
            // therefore set on the same objects the dots view shows.
            pager.adapter = WelcomePageAdapter(applicationContext, (viewModel as WelcomeViewModel).pages)
            dotsView.adapter = SingleImageAdapter(this@ActivityWelcomePages, (viewModel as WelcomeViewModel).dots)
            // Spaces the dots by 8dp converted to pixels for the screen density, for example 16 px
            // at density 2.0.
            dotsView.addItemDecoration(
                SpaceItemDecoration(resources.getColor(R.color.transparent),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()))
            pager.setOnItemChangeListener(object : RecyclerViewAsViewPager.OnItemChangeListener {
                override fun onItemSettled(position: Int) {}
                override fun onItemScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onItemChanged(currentItemPosition: Int, adapterPosition: Int) {
                    // Guards the dot indexing below against an empty list.
                    if ((viewModel as WelcomeViewModel).dots.size <= 0) return
                    // Positions 0 to 2 move the highlight: the old dot is cleared before the new
                    // one is set, so a swipe from 1 to 2 clears dots[1] and sets dots[2]. Position
                    // 3 hides the whole row instead.
                    if (adapterPosition > 2) {
                        (binding as ViewPagerBinding).dotsView.visibility = View.GONE
                    } else {
                        (binding as ViewPagerBinding).dotsView.visibility = View.VISIBLE
                        (viewModel as WelcomeViewModel).dots[currentItemPosition].visible.setValue(false)
                        (viewModel as WelcomeViewModel).dots[adapterPosition].visible.setValue(true)
                    }

                }
            })

        }
    }

    /**
     * Declared inner so that onBindItem can pass the enclosing activity as lifecycle owner.
     */
    inner class WelcomePageAdapter(context: Context, items: ObservableArrayList<WelcomePage>) : BaseListAdapter(context, items) {
        override fun getLayoutResId(position: Int): Int = if (position == 1) R.layout.viewholder_last_welcome_page else R.layout.viewholder_welcome_page
        override fun getItemViewType(position: Int): Int = if (position > 2) 1 else 0
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            // Binds the page by numeric variable id and attaches the lifecycle owner so the page's
            // LiveData fields update the views. It then flushes the bindings at once so a recycled
            // view does not show the previous page for a frame.
            binding?.setVariable(2, item as WelcomePage?)
            binding?.setLifecycleOwner(this@ActivityWelcomePages)
            binding?.executePendingBindings()
        }
    }

    class WelcomePage(val viewModel: WelcomeViewModel) : androidx.databinding.BaseObservable() {
        val title = MutableLiveData<CharSequence>()
        val subtitle = MutableLiveData<CharSequence>()
        val description = MutableLiveData<CharSequence>()
        val imageRes = MutableLiveData<Int>()
    }

    /**
     * Indicator dot. Its click handler is empty, so tapping a dot does not change the page.
     */
    class DotItem(viewModel: WelcomeViewModel) : BaseImageViewModel<WelcomeViewModel>(viewModel) {
        override fun onClick(viewWrapper: WeakViewHolder) {

        }
    }

    /**
     * Closes the welcome screen only when a started activity returns RESULT_OK. Any other result
     * leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
            finish()
    }


    /**
     * Does not call super, so the base class's destroy-time logging is skipped.
     */
    override fun logOnDestroy() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posts to the application-wide handler with what 0 and the splash activity's class hash
        // as obj. The bundle's messages list holds the single value -1. ArrayList is Serializable,
        // which putSerializable needs.
        val msg = Message.obtain()
        msg.what = 0
        msg.obj = ActivitySplashNew::class.java.hashCode()
        /// 参数
        val bundle = Bundle()
        val messages: MutableList<Int> = ArrayList()
        messages.add(-1)
        bundle.putSerializable("messages", messages as Serializable)
        msg.data = bundle
        AppContext.getInstance().handler.sendMessage(msg)
    }
}
