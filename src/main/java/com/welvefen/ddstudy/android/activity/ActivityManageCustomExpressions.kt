/*
 * Lets the user remove their own custom expressions. ExpressionViewModel loads the current list
 * from CustomExpressionManager into a five-per-row grid of ExpressionItemViewModel items, which
 * ExpressionAdapter shows. Tapping an item takes it off the grid and adds its id to the
 * comma-separated selectedIds. The title bar's done button closes the screen at once when nothing
 * was picked; otherwise it raises showSaveDialog, which the activity observes. Confirming the
 * dialog sends the ids through ExpressionModel's delete request, and a result of "0" removes them
 * from the manager, asks BaseMessageActivity to refresh and finishes.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.ManageExpressionsBinding
import app.databinding.ManageExpressionsBinding2
import app.databinding.ProfileEditBinding
import app.ui.callbacks2.CustomExpressionLayoutTask
import app.ui.callbacks2.ManageExpressionsObserver
import app.ui.dialog.DualOptionDialog
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.BaseImageViewModel
import app.dialog.TitleBarModel
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import app.dialog2.BaseDialog
import app.util.ScreenUtils
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.nim.business.session.activity.BaseMessageActivity
import com.welvefen.nim.business.session.emoji.CustomExpressionManager
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

class ActivityManageCustomExpressions : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * Built lazily from the save dialog's view model on first access, so it needs viewModel to
     * already be an ExpressionViewModel, as setViewModel guarantees.
     */
    val toolbar: ProfileEditBinding by lazy {
        BaseDialog.DefaultBuilder((viewModel as ExpressionViewModel).saveDialog, this).getBinding<ProfileEditBinding>()
    }

    override fun getName(): String = "表情管理"

    /**
     * Every instance of this screen gets the same tag, because it comes from the class object
     * rather than the instance.
     */
    override fun getTag(): Any = ActivityManageCustomExpressions::class.java.hashCode()

    override fun getLayoutId(): Int = R.layout.activity_manage_custom_expressions

    /**
     * Every cast to ExpressionViewModel in this class relies on this being the view model's
     * concrete type.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> = ExpressionViewModel(application, intent)

    override fun initUI() {
        (binding as ManageExpressionsBinding).headerBinding.viewModel = (viewModel as ExpressionViewModel).titleBarModel
        (binding as ManageExpressionsBinding).headerBinding.lifecycleOwner = this
        val recyclerView = (binding as ManageExpressionsBinding).expressionList
        // The adapter gets the view model's own ObservableArrayList rather than a copy, so a
        // removeAt in an item's onClick reaches the grid directly.
        recyclerView.adapter = ExpressionAdapter(applicationContext, (viewModel as ExpressionViewModel).expressionItems, recyclerView)
    }

    /**
     * All calls are passed to the base class unchanged, whether or not params is empty.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) {
            return super.sendMessageToViewModel(*params)
        }
        val message = params[0]
        return super.sendMessageToViewModel(*params)
    }

    /**
     * Besides the base observers, this watches showSaveDialog, which TitleBarViewModel sets to
     * true when there are pending deletions.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as ExpressionViewModel).showSaveDialog.observe(this, ManageExpressionsObserver(this))
    }

    inner class ExpressionAdapter(
            context: Context,
            items: ObservableArrayList<ExpressionItemViewModel>,
            recyclerView: RecyclerView
    ) : BaseListAdapter(context, items) {

        override fun getLayoutResId(position: Int): Int =
                R.layout.viewholder_image_of_custom_expression

        /**
         * Both casts are nullable, so a null binding skips every step. executePendingBindings
         * applies the new item at once, so a recycled view does not show the previous item's data.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val itemBinding = binding as ManageExpressionsBinding2?
            val model = item as ExpressionItemViewModel?
            itemBinding?.lifecycleOwner = this@ActivityManageCustomExpressions
            itemBinding?.item = model
            itemBinding?.executePendingBindings()
        }
    }

    /**
     * One grid cell. It keeps the expression id so that a tap can record which expression to
     * delete.
     */
    class ExpressionItemViewModel(
            viewModel: ExpressionViewModel,
            expressionId: String,
            thumbnailUrl: String,
            itemWidth: Int
    ) : BaseImageViewModel<ExpressionViewModel>(viewModel) {

        val expressionId: String

        init {
            this.expressionId = expressionId
            // The cell's layout values are all taken from the width computed in
            // ExpressionViewModel, and the thumbnail url is stored in title.
            this.layoutHeight.setValue(itemWidth)
            this.textSize.setValue(itemWidth)
            this.title.setValue(thumbnailUrl)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.apply {
                // The index check ignores a tap on an item that is already gone, so an id cannot
                // be recorded twice by repeated taps.
                val index = expressionItems.indexOf(this@ExpressionItemViewModel)
                if (index >= 0) {
                    // Ids build up in tap order, for example "a", then "a,b". An empty string
                    // means nothing is selected.
                    selectedIds = if (selectedIds.isEmpty()) expressionId else "$selectedIds,$expressionId"
                    expressionItems.removeAt(index)
                    // The layout task gets the removed position and this view model, and it runs
                    // 200 ms after the removal.
                    NetworkHelper.mainHandler.postDelayed(CustomExpressionLayoutTask(index, this), 200)
                }
            }
        }
    }

    class ExpressionViewModel(
            mApplication: Application,
            intent: Intent
    ) : BaseActivity.IntentViewModel(mApplication, intent) {

        /**
         * Only request code 1, the delete, is mapped by this model.
         */
        val model: JsonDataRequest = ExpressionModel()

        val titleBarModel: TitleBarViewModel = TitleBarViewModel(this)
        @JvmField
        val expressionItems: ObservableArrayList<ExpressionItemViewModel> = ObservableArrayList()
        val emptyEvent: MutableLiveData<Boolean> = MutableLiveData()

        // 保存删除提示框
        val showSaveDialog: MutableLiveData<Boolean> = MutableLiveData()
        val saveDialog: SaveDialogViewModel by lazy { SaveDialogViewModel(this) }

        /**
         * Starts empty and is only read by the done button, the save dialog and the success branch
         * of parseJSONObjectData.
         */
        var selectedIds: String = ""

        init {
            urlType = -1
            val manager = CustomExpressionManager.getInstance()
            // The list is read once, when the view model is built. Later changes in the manager
            // are not reflected until the screen is created again.
            val emotionList = manager.customExpressionLists[manager.myCustomExpressionListPosition].items

            if (emotionList.isEmpty()) {
                emptyEvent.setValue(true)
            } else {
                // Cell width is the screen width minus 60dp of padding, divided by 5. For example,
                // 1080px at density 3 gives (1080 - 180) / 5 = 180px.
                var imageViewLayoutWidth = ScreenUtils.getScreenWidth(mApplication.applicationContext)
                imageViewLayoutWidth -= TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        60f,
                        resources.displayMetrics
                ).toInt()// 每行排5个表情，如果有padding则需要减去padding
                imageViewLayoutWidth /= 5

                for (i in 0 until emotionList.size) {
                    with(emotionList[i]) {
                        val expressionItemViewModel = ExpressionItemViewModel(
                                this@ExpressionViewModel,
                                this.expressionId,
                                this.thumbnailUrl,
                                imageViewLayoutWidth
                        )

                        // 边距：每行距离底部10dp，第一行距离顶部16dp，左边距随所在列依次减小
                        val bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                        val topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                        val incremental = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
                        // The first value drops by 2dp per column, and only row 0 gets a top
                        // margin. At density 3, item 7 (row 1, column 2) gets 30 - 2 * 6 = 18px
                        // first and 0 second.
                        expressionItemViewModel.setMargins(
                                bottomMargin - i % 5 * incremental,
                                if (i / 5 == 0) topMargin else 0,
                                0,
                                bottomMargin
                        )
                        expressionItems.add(expressionItemViewModel)
                    }
                }
            }
        }

        /**
         * Returns null when there are no args, and otherwise returns the args as an array.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? = if (args.isEmpty()) null else arrayOf(*args)

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        override fun parseJSONObjectData(
                data: JSONObject,
                urlType: String?,
                callback: Map<*, *>?,
                param: Any?,
                vararg others: Any?
        ) {
            // The response's "result" is compared as a string. Any value other than "0" shows the
            // server's "msg" and keeps the screen open.
            val result = data.optString("result")
            if (result == "0") {
                when (param) {
                    1 -> {
                        // 请求删除成功，刷新下图标，然后finish
                        val ids = selectedIds.split(",")
                        CustomExpressionManager.getInstance().removeMyCustomExpressions(*ids.toTypedArray())
                        // Other screens keep their old expression list until BaseMessageActivity
                        // receives this "refreshMyCustomExpressions" message.
                        AppContext.getInstance().sendMessage2(1, BaseMessageActivity::class.java, "refreshMyCustomExpressions")
                        dismissLoadingDialog()
                        finish()
                    }
                }
            } else {
                val tipsMsg = data.optString("msg")
                showShortToast(tipsMsg)
            }
        }

    }

    class ExpressionModel : JsonDataRequest() {
        override var updateIsPriority: Boolean = true
        override var needAccount: Boolean = true
        override var onlyUpdate: Boolean = true

        /**
         * The request tag is the request code, so the first argument must always be given.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]

        /**
         * Request codes other than 1 map to an empty URL.
         */
        override fun getUrl(vararg args: Any?): String = when (args[0]) {
            1 -> MessageSummaryHelper.rootDir + "Login/emotionsDel"
            else -> ""
        }

        /**
         * Code 1 expects the login id at position 1 and the comma-separated ids at position 2, the
         * same order SaveDialogViewModel passes them in.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params: MutableMap<String, Any?> = HashMap()
            when (args[0]) {
                1 -> {
                    // 1。删除表情
                    params["login_id"] = args[1]
                    // 需要删除的表情id，以逗号分隔
                    params["emotionList"] = args[2]
                }
            }
            return params
        }

    }

    class TitleBarViewModel(viewModelOfActivity: ExpressionViewModel) : TitleBarModel(viewModelOfActivity) {
        /**
         * Kept as the concrete ExpressionViewModel so that onClick can reach selectedIds and
         * showSaveDialog.
         */
        val parentViewModel: ExpressionViewModel = viewModelOfActivity

        init {
            // Height is 44dp, converted to pixels for the current display.
            this.layoutHeight.setValue(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    44f,
                    resources.displayMetrics
            ).toInt())
            this.setBackground(R.color.white)
            this.textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            this.titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
            this.title.setValue("自定义表情")

            val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources.displayMetrics
            ).toInt()
            this.setPaddingsOfLeftButton(padding, null, padding, null)
            this.leftTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            this.leftTextColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            this.leftText.setValue(resources.getString(R.string.close))

            this.setPaddingsOfRightButton(padding, null, padding, null)
            this.rightTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            this.rightTypeface.setValue(Typeface.DEFAULT_BOLD)
            this.rightTextColor.setValue(resources.getColorStateList(R.color.blue_097be6))
            this.rightText.setValue(resources.getString(R.string.done))
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            parentViewModel.apply {
                // Clicks are routed by view id: btn_back is the left "close" text, and btn_send is
                // the right "done" text.
                when (viewWrapper.viewId) {
                    R.id.btn_back -> {
                        finish()
                    }
                    R.id.btn_send -> {
                        // When nothing is selected, the screen closes without a dialog or a
                        // request.
                        if (selectedIds.isEmpty()) {
                            finish()
                        } else {
                            showSaveDialog.setValue(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirmation dialog for deletion. Only the right, "ok" button starts the request.
     */
    class SaveDialogViewModel(viewModelOfActivity: ExpressionViewModel) : DualOptionDialog<ExpressionViewModel>(viewModelOfActivity) {
        init {
            gravity.setValue(Gravity.CENTER)

            title.setValue("是否保存对表情的改动？")
            titleTypeface.setValue(Typeface.DEFAULT_BOLD)

            leftText.setValue(resources.getString(R.string.cancel))
            rightTypeface.setValue(Typeface.DEFAULT_BOLD)
            rightText.setValue(resources.getString(R.string.ok))
        }

        /**
         * Cancel only hides the dialog. The selection and the removed grid items stay as they are.
         */
        override fun onLeftClicked() {
            showDialog.setValue(false)
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
            parentViewModel.apply {
                // urlType is set to 1 before getData, so the request is made with the delete code
                // that ExpressionModel maps.
                urlType = 1
                // The arguments are the request code, the login id and the joined ids, in the
                // order ExpressionModel.getParams reads them.
                getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), selectedIds))
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
