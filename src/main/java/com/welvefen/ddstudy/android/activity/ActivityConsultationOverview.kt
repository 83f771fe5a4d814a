/*
 * Shows a consultation overview screen: one header with three status figures, a star score,
 * per-item ratings and evaluation tags, followed by one row per consultation log entry with its
 * labels. ConsultationViewModel sends a request through ConsultationDataModel, using the arguments
 * that getArgs builds. parseJSONObjectData turns the JSON reply into a HeaderViewModel and a
 * number of ConsultationItemViewModels, then copies them into the observable items list that
 * ConsultationAdapter shows. The header is always placed first, and getItemViewType relies on that
 * order. The explanation title and text from the reply go into DialogViewModel2, which backs the
 * titleBar dialog.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.R
import app.gallery.SingleTextAdapter2
import app.ui.callbacks2.ConsultationOverviewObserver
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.BaseDialogViewModel
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.BaseListBinding
import app.databinding.ConsultationOverviewBinding
import app.databinding.ConsultationOverviewBinding3
import app.databinding.ConsultationOverviewBinding5
import app.databinding.ConsultationOverviewBinding7
import app.dialog2.BaseDialog
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.json.JSONArray
import org.json.JSONObject

/**
 * Activity shell: it supplies the layout, the view model and the list adapter, and wires the title
 * bar and help observer. All data work is done in ConsultationViewModel.
 */
class ActivityConsultationOverview : SwipeBackActivity<ActivityConsultationOverview.ConsultationViewModel, BaseListBinding>() {

    /**
     * TYPE_CONSULTATION (0) has several jobs. It is the request type in urlType. It is the tag
     * returned by ConsultationDataModel.getTag. It is the view type of every non-header row. It is
     * also the style type passed to TagViewModel for consultation labels, which gets the gray
     * style.
     */
    companion object {
        const val TYPE_CONSULTATION = 0
    }

    /**
     * Built on first access, so viewModel must already exist. It uses dialogViewModel, whose title
     * and content are filled when the reply is parsed.
     */
    val titleBar: BaseDialog by lazy {
        BaseDialog.DefaultBuilder(viewModel.dialogViewModel, this).build()
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        // Each change of helpVisible goes to ConsultationOverviewObserver, which is bound to this
        // activity.
        viewModel.helpVisible.observe(this, ConsultationOverviewObserver(this))
    }

    override fun getName(): String = "咨询概览"

    /**
     * The hash of the class object, so every instance of this screen returns the same tag.
     */
    override fun getTag(): Any = ActivityConsultationOverview::class.java.hashCode()

    override fun getLayoutId(): Int {
        return R.layout.activity_consultation_overview
    }

    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        if (messages.isNotEmpty()) {
            val message = messages[0]
        }
        return super.setOnUpdate(*messages)
    }

    override fun initUI() {
        // The toolbar must get its view model and lifecycle owner before it can show the LiveData
        // title fields of ConsultationOverviewTitle.
        binding.toolbar.viewModel = viewModel.titleViewModel
        (binding as BaseListBinding).toolbar.setLifecycleOwner(this)
        (binding as BaseListBinding).recyclerView.adapter = ConsultationAdapter(applicationContext, (viewModel as ConsultationViewModel).items)
    }

    /**
     * Passes the launching intent so the view model can read the "userId" extra.
     */
    override fun setViewModel(): ConsultationViewModel {
        return ConsultationViewModel(application, intent)
    }

    /**
     * Adapter for the main list. Position 0 uses the header layout and every other position uses
     * the consultation row layout. Nested lists inside rows are given their adapters once and then
     * refilled with resetItems when the row is bound again.
     */
    inner class ConsultationAdapter(context: Context, items: ObservableArrayList<BaseObservable>)
        : BaseListAdapter(context, items) {

        /**
         * One pool shared by the label list of each consultation row and by listOne of the header.
         * Tag views can move between these nested lists instead of being inflated again for each
         * row.
         */
        private val viewPool = RecyclerView.RecycledViewPool()

        /**
         * -1 marks the header. This only works because parseJSONObjectData always adds the
         * HeaderViewModel first.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) -1 else TYPE_CONSULTATION
        }

        override fun getLayoutResId(itemType: Int): Int {
            return if (itemType == -1) {
                R.layout.viewholder_head_item_of_activity_consultation_overview
            } else {
                R.layout.viewholder_consultation_of_activity_consultation_overview
            }
        }

        /**
         * Runs once per created holder, so nested-list setup is done here and not on every bind.
         */
        override fun onCreateBindingViewHolder(parent: ViewGroup, holder: BaseListAdapter.ItemViewHolder, binding: ViewDataBinding, position: Int) {
            if (binding is ConsultationOverviewBinding5) {

                // With no item animator, replacing labels through resetItems happens without the
                // default change animations.
                binding.recyclerView.itemAnimator = null
                binding.recyclerView.setRecycledViewPool(viewPool)

            } else if (binding is ConsultationOverviewBinding3) {

                // Header tags are laid out left-aligned in rows that wrap onto new lines when they
                // run out of width.
                val manager = FlexboxLayoutManager(applicationContext, FlexDirection.ROW, FlexWrap.WRAP)
                manager.justifyContent = JustifyContent.FLEX_START
                binding.listOne.layoutManager = manager
                binding.listOne.itemAnimator = null
                binding.listOne.setRecycledViewPool(viewPool)
                binding.listTwo.itemAnimator = null
            }
        }

        /**
         * The binding class and the item type must both match before fields are set. After either
         * branch, the lifecycle owner is attached and pending bindings are flushed at once.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            if (binding is ConsultationOverviewBinding5) {
                if (item is ConsultationItemViewModel) {
                    binding.handler = item
                    // The first bind creates the tag adapter. Later binds of a recycled holder
                    // reuse it and only swap in this item's labels.
                    if (binding.recyclerView.adapter == null) {
                        binding.recyclerView.adapter = SingleTextAdapter2(this@ActivityConsultationOverview, item.labels)
                    } else {
                        (binding.recyclerView.adapter as SingleTextAdapter2<TagViewModel>).resetItems(item.labels)
                    }
                }
            } else if (binding is ConsultationOverviewBinding3) {
                if (item is HeaderViewModel) {
                    // needsRefresh is true for each new HeaderViewModel and is set to false after
                    // its first full bind. Binding the same header object again then skips the
                    // rebuild of its ratings and tags, while a fresh reply brings a new header
                    // that binds in full.
                    if (item.needsRefresh) {
                        binding.setHeaderViewModel(item)
                        if (binding.listTwo.adapter == null) {
                            binding.listTwo.adapter = RatingsAdapter(applicationContext, item.ratings)
                        } else {
                            (binding.listTwo.adapter as RatingsAdapter).resetItems(item.ratings)
                        }
                        if (binding.listOne.adapter == null) {
                            binding.listOne.adapter = SingleTextAdapter2(this@ActivityConsultationOverview, item.tags)
                        } else {
                            (binding.listOne.adapter as SingleTextAdapter2<TagViewModel>).resetItems(item.tags)
                        }
                        // Cleared only after ratings and tags have been handed to their adapters.
                        item.needsRefresh = false
                    }
                }
            }

            // Without a lifecycle owner, the MutableLiveData fields used in the layouts would not
            // push later value changes to the views.
            binding?.lifecycleOwner = this@ActivityConsultationOverview
            binding?.executePendingBindings()
        }
    }

    /**
     * Adapter for the per-item rating rows inside the header. Each row uses the same layout and is
     * bound to one RatingViewModel.
     */
    inner class RatingsAdapter(context: Context, items: ObservableArrayList<RatingViewModel>)
        : BaseListAdapter(context, items) {

        override fun getLayoutResId(itemType: Int): Int {
            return R.layout.viewholder_consultation_overview
        }

        /**
         * A null binding or item leaves the handler unset, and the lifecycle owner and pending
         * bindings are still applied.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            (binding as ConsultationOverviewBinding7?)?.handler = item as RatingViewModel?
            binding?.lifecycleOwner = this@ActivityConsultationOverview
            binding?.executePendingBindings()
        }
    }

    /**
     * State of the header row. It is filled in parseJSONObjectData from dryCargo, scoreData and
     * evaluate. stars holds drawable ids, always five of them when a score from 0 to 5 is given.
     */
    class HeaderViewModel(val parentViewModel: ConsultationViewModel)
        : BaseObservable() {

        /* 评分标题 */
        val scoreTitle = MutableLiveData<CharSequence>()
        /* 星星 */
        val stars = ObservableArrayList<Int>()
        /* 文字 */
        val scoreTxt = MutableLiveData<CharSequence>()

        /**
         * True when scoreData has no "list" or the list is empty. In that case only noScoreTxt is
         * filled, and score text, stars, ratings and evaluation tags stay empty.
         */
        val scoreEmpty = MutableLiveData<Boolean>()
        /* 无评分的提示信息 */
        val noScoreTxt = MutableLiveData<CharSequence>()

        /**
         * One entry per object in scoreData's list, in the order the reply gives.
         */
        val ratings = ObservableArrayList<RatingViewModel>()

        /* 评价的标题 */
        val evaluateTitle = MutableLiveData<CharSequence>()

        /* 评价的标签 */
        val tags = ObservableArrayList<TagViewModel>()

        /* 三个状态栏 */
        val title = MutableLiveData<CharSequence>()
        /* 第一个的数字 */
        val firstVal = MutableLiveData<CharSequence>()
        /* 第一个的文字 */
        val firstTxt = MutableLiveData<CharSequence>()
        /* 第二个的数字 */
        val secondVal = MutableLiveData<CharSequence>()
        /* 第二个的文字 */
        val secondTxt = MutableLiveData<CharSequence>()
        /* 第三个的数字 */
        val thirdVal = MutableLiveData<CharSequence>()
        /* 第三个的文字 */
        val thirdlyTxt = MutableLiveData<CharSequence>()
        /**
         * 当元素需要更新时做个标记
         */
        var needsRefresh = true

    }

    /**
     * One rating row. For rows with colorType 0, the texts are plain and score is set. For any
     * other colorType, each text is wrapped in a gray font tag and scoreLevel is set instead of
     * score.
     */
    class RatingViewModel : BaseObservable() {

        /**
         * Filled from the row's "headNum" value. It is wrapped in a font tag when colorType is not
         * 0.
         */
        val headNum = MutableLiveData<CharSequence>()
        /**
         * 评分项
         */
        val headWord = MutableLiveData<CharSequence>()
        /**
         * 得分
         */
        val scoreTxt = MutableLiveData<CharSequence>()
        /**
         * 分数
         */
        val score = MutableLiveData<Int>()

        /**
         * Holds the truncated score only for rows whose colorType is not 0. For those rows score
         * stays unset.
         */
        val scoreLevel = MutableLiveData<Int>()

    }

    /**
     * One consultation log row: avatar, nickname, comment and labels. title and footTxt are only
     * filled on the first and last rows.
     */
    class ConsultationItemViewModel : BaseObservable() {

        /* 咨询图像 */
        val avatarUrl = MutableLiveData<String>()

        /* 昵称 */
        val nickname = MutableLiveData<CharSequence>()

        /* 评论 */
        val footText = MutableLiveData<CharSequence>()

        /* 标签 */
        val labels = ObservableArrayList<TagViewModel>()

        /**
         * Set only on the row at index 0, from consultLog's "title".
         */
        val title = MutableLiveData<CharSequence>()

        /**
         * Set only on the last row, and only when the list has more than one row. With a single
         * row, index 0 matches the title branch first.
         */
        val footTxt = MutableLiveData<CharSequence>()
    }

    /**
     * Styled text tag. Type 1 gives the larger evaluation pill. Any other type, including
     * TYPE_CONSULTATION, gives the smaller gray label. Sizes are in dp and are turned into whole
     * pixels for the current screen.
     */
    class TagViewModel(viewModel: ConsultationViewModel, type: Int, content: CharSequence)
        : BindableItem<ConsultationViewModel>(viewModel) {

        init {
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            gravity.value = Gravity.CENTER
            // Gray label: 26dp high, 9dp side padding, 3dp top and bottom padding, and a 9dp left
            // margin only. At density 2.0, for example, the height becomes 52px and the side
            // padding 18px.
            if (type != 1) {
                textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, resources.displayMetrics).toInt()
                textColor.value = resources.getColorStateList(R.color.gray_5e6569)
                textBackground.value = R.drawable.rectangle_gray_f5f5f5_corners_6dp
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, resources.displayMetrics).toInt()
                val paddingTopOrBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics).toInt()
                setTextPaddings(padding, paddingTopOrBottom, padding, paddingTopOrBottom)
                setTextMargins(padding, 0, 0, 0)
            } else {
                // Evaluation pill: 30dp high, 11dp and 5dp padding, and 10dp right and bottom
                // margins, which space the pills in the wrapping flex layout.
                textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toInt()
                textColor.value = resources.getColorStateList(R.color.dark_gray_43474a)
                textBackground.value = R.drawable.rectangle_translucent_blue_1a097be6_corners_15dp
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, resources.displayMetrics).toInt()
                val paddingTopOrBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
                setTextPaddings(padding, paddingTopOrBottom, padding, paddingTopOrBottom)
                val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                setTextMargins(0, 0, margin, margin)
            }
            // The text is set last, after all styling values.
            text.value = content
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
        }
    }

    /**
     * Request description for this screen. The argument array is read by position: [0] is the
     * type, [1] the login id and [2] the user id, the same order getArgs produces.
     */
    class ConsultationDataModel : JsonDataRequest() {

        /**
         * Only TYPE_CONSULTATION gets the consultDetails path under MessageSummaryHelper.rootDir.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                TYPE_CONSULTATION -> "${MessageSummaryHelper.rootDir}Login/consultDetails"
                else -> ""
            }
        }

        /**
         * Parameters are added only for TYPE_CONSULTATION. Any other type sends an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
            val map = HashMap<String, Any?>()
            if (args[0] == TYPE_CONSULTATION) {
                map["login_id"] = args[1]
                map["userId"] = args[2]
            }
            return map
        }

        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        /**
         * The request type becomes the tag. That is why parseJSONObjectData and onLoadingFailed
         * compare tag with TYPE_CONSULTATION.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }
    }

    /**
     * Holds the request model, the title bar and dialog models, and the observable items list that
     * the adapter shows. userId comes from the intent extra and becomes an empty string when the
     * extra is absent.
     */
    class ConsultationViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {

        /* 网络数据模型 */
        private val modelOfActivity: JsonDataRequest = ConsultationDataModel()

        override fun getModelOfActivity(): DataRequest<JSONObject> = modelOfActivity

        val titleViewModel = ConsultationOverviewTitle(this)

        /**
         * Items the adapter displays. After a successful parse, index 0 is the HeaderViewModel and
         * the rest are ConsultationItemViewModels.
         */
        val items = ObservableArrayList<BaseObservable>()

        /* 说明对话框是否显示 */
        @JvmField
        val helpVisible = MutableLiveData<Boolean>()

        /**
         * Built lazily. parseJSONObjectData writes the explanation title and text into it.
         */
        val dialogViewModel: DialogViewModel2 by lazy {
            DialogViewModel2(this)
        }

        /*用户ID*/
        val userId = intent.getStringExtra("userId") ?: ""

        /**
         * For TYPE_CONSULTATION it returns [type, stored login_id with "" as default, userId]. Any
         * other urlType yields null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            when (urlType) {
                TYPE_CONSULTATION -> return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), userId)
            }
            return null
        }

        /**
         * Only an Int target sets urlType and starts a new load, so the arguments in getArgs
         * follow that type.
         */
        override fun onReload(targetUrl: Any?) {
            super.onReload(targetUrl)
            if (targetUrl is Int) {
                urlType = targetUrl
                getData()
            }
        }

        /**
         * A failure tagged TYPE_CONSULTATION shows the network error view for that tag. Other tags
         * only get the base handling.
         */
        override fun onLoadingFailed(message: String, errInfo: String?, reqHeaders: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, errInfo, reqHeaders, tag)
            if (tag == TYPE_CONSULTATION) {
                showFragmentNetworkError(tag)
            }
        }

        /**
         * 解析返回的数据
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, reqHeaders: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // result "0" means success. Any other value shows the reply's "msg" as a toast, and
            // the loading dialog is not dismissed on this path.
            if (data.optString("result") == "0") {
                when (tag) {
                    TYPE_CONSULTATION -> {
                        val dataObject = data.optJSONObject("data")
                        if (dataObject != null) {
                            // Rows are first built in a local list and copied into this.items in
                            // one step at the end.
                            val items = ArrayList<BaseObservable>()

                            // The header is added on every successful parse, even when scoreData
                            // has no entries.
                            val h = HeaderViewModel(this)
                            /*三个状态栏*/
                            val dryCargo = dataObject.optJSONObject("dryCargo")
                            h.title.value = dryCargo.optString("title")
                            h.firstVal.value = dryCargo.optString("firstVal")
                            h.firstTxt.value = dryCargo.optString("firstTxt")
                            h.secondVal.value = dryCargo.optString("secondVal")
                            h.secondTxt.value = dryCargo.optString("secondTxt")
                            h.thirdVal.value = dryCargo.optString("thirdVal")
                            h.thirdlyTxt.value = dryCargo.optString("thirdlyTxt")

                            // The explanation text for the help dialog comes from the same
                            // dryCargo object as the three status figures.
                            dialogViewModel.dialogTitle.value = dryCargo.optString("explainTitle")
                            dialogViewModel.dialogContent.value = dryCargo.optString("explainTxt")

                            /*评分*/
                            val score = dataObject.optJSONObject("scoreData")
                            h.scoreTitle.value = score.optString("title")
                            val ratings = score.optJSONArray("list")
                            // An empty or missing list decides the whole score section. The
                            // evaluation tags below are read only when this is false.
                            h.scoreEmpty.value = ratings == null || ratings.length() <= 0
                            if (h.scoreEmpty.value == true) {
                                h.noScoreTxt.value = score.optString("noTxt")
                            } else {
                                h.scoreTxt.value = score.optString("scoreTxt")
                                // Stars are built from the whole part and the fractional part.
                                // Score 3.5 gives 3 full, 1 half and 1 empty. Score 4.0 gives 4
                                // full and 1 empty. Score 0 gives 5 empty. A score above 5, or a
                                // missing one (optDouble gives NaN, and every comparison with NaN
                                // is false), adds no stars.
                                val scoreHead = score.optDouble("score")
                                val int = scoreHead.toInt()
                                val i = scoreHead - int
                                // Both branches fill exactly five slots. In the whole-number
                                // branch that is int full stars plus 5 minus int empty ones.
                                if (scoreHead <= 5) {
                                    if (i == 0.0) {
                                        if (int > 0) {
                                            var k = 0
                                            while (++k < int + 1) {
                                                h.stars.add(R.drawable.icon_full_star)
                                            }
                                        }
                                        if (int < 5) {
                                            var k = int
                                            while (++k < 6) {
                                                h.stars.add(R.drawable.icon_empty_star)
                                            }
                                        }
                                    } else {
                                        if (int > 0) {
                                            var k = 0
                                            while (++k < int + 1) {
                                                h.stars.add(R.drawable.icon_full_star)
                                            }
                                        }
                                        // Exactly one half star marks a fractional score. Empty
                                        // stars then fill from int + 2 up to 5, so 4.5 gives 4
                                        // full stars and the half star with no empties.
                                        h.stars.add(R.drawable.icon_half_star)
                                        if (int + 1 < 5) {
                                            var k = int + 1
                                            while (++k < 6) {
                                                h.stars.add(R.drawable.icon_empty_star)
                                            }
                                        }
                                    }
                                }
                                // Reached only when the list is non-empty, so ratings is not null
                                // here.
                                val length = ratings.length()
                                if (length > 0) {
                                    var j = 0
                                    do {
                                        val it = ratings.optJSONObject(j)
                                        val rating = RatingViewModel()
                                        // colorType 0 keeps plain text and sets score. Any other
                                        // value wraps each text in a gray font tag for HTML-style
                                        // rendering and sets scoreLevel instead of score.
                                        if (it.optInt("colorType") == 0) {
                                            rating.headNum.value = it.optString("headNum")
                                            rating.headWord.value = it.optString("headWord")
                                            rating.scoreTxt.value = it.optString("scoreTxt")
                                            rating.score.value = it.optDouble("score").toInt()
                                        } else {
                                            rating.headNum.value = "<font color='#5E6569'>" + it.optString("headNum") + "</font>"
                                            rating.headWord.value = "<font color='#5E6569'>" + it.optString("headWord") + "</font>"
                                            rating.scoreTxt.value = "<font color='#5E6569'>" + it.optString("scoreTxt") + "</font>"
                                            rating.scoreLevel.value = it.optDouble("score").toInt()
                                        }
                                        h.ratings.add(rating)
                                    } while (++j < length)
                                }

                                /*评价的标签*/
                                val evaluate = dataObject.optJSONObject("evaluate")
                                // evaluate may be missing. The title then becomes null, and an
                                // empty array stands in for the list so the loop is skipped.
                                h.evaluateTitle.value = evaluate?.optString("title")
                                val evaluateList = evaluate?.optJSONArray("list") ?: JSONArray()
                                val evaCount = evaluateList.length()
                                // Each string in the list becomes a type-1 tag, which gets the
                                // pill style.
                                if (evaCount > 0) {
                                    var h1Idx = 0
                                    do {
                                        val evaTag = evaluateList.optString(h1Idx)
                                        val tagViewModel = TagViewModel(this, 1, evaTag)
                                        h.tags.add(tagViewModel)
                                    } while (++h1Idx < evaCount)
                                }
                            }
                            // Added before any consultation rows, which keeps the header at
                            // position 0 as getItemViewType expects.
                            items.add(h)

                            /*咨询内容*/
                            val consultation = dataObject.optJSONObject("consultLog")
                            // Without a consultLog object, only the header is shown.
                            if (consultation != null) {
                                val copyList = ArrayList<BaseObservable>()
                                val consultationList = consultation.optJSONArray("list")
                                if (consultationList != null && consultationList.length() > 0) {
                                    var i = 0
                                    val length = consultationList.length()
                                    if (length > 0) {
                                        do {
                                            val userInfo = consultationList.optJSONObject(i)
                                            val labels = userInfo.optJSONArray("label")
                                            val pi = ConsultationItemViewModel()
                                            // The first row carries the section title and the last
                                            // carries the footer. A one-element list gets only the
                                            // title, because the first branch matches first.
                                            when (i) {
                                                0 -> pi.title.value = consultation.optString("title")
                                                consultationList.length() - 1 -> pi.footTxt.value = consultation.optString("footTxt")
                                            }
                                            pi.avatarUrl.value = userInfo.optString("image")
                                            pi.nickname.value = userInfo.optString("nickname")
                                            pi.footText.value = userInfo.optString("footText")
                                            copyList.add(pi)

                                            // Labels are optional per entry. Each string becomes a
                                            // TYPE_CONSULTATION tag with the gray style.
                                            if (labels != null && labels.length() > 0) {
                                                var k = 0
                                                val labelLen = labels.length()
                                                if (labelLen > 0) {
                                                    do {
                                                        val label = labels.optString(k)
                                                        val tag = TagViewModel(this, TYPE_CONSULTATION, label)
                                                        pi.labels.add(tag)
                                                    } while (++k < labelLen)
                                                }
                                            }
                                        } while (++i < length)
                                    }
                                }
                                items.addAll(copyList)
                            }
                            // Hands the new rows and the observable list to
                            // BaseListAdapter.resetList, so the adapter bound to this.items shows
                            // the new data.
                            BaseListAdapter.resetList(items, this.items)
                        }
                    }
                }
                // Runs for any successful reply, even when the tag is not TYPE_CONSULTATION or
                // data is missing.
                dismissLoadingDialog()
            } else {
                // On a failed result the current items stay as they are, and only the server
                // message is shown.
                val msg = data.optString("msg")
                showShortToast(msg)
            }
        }
    }

    /**
     * Title bar: a 44dp white bar with a dark back icon and the screen title. Padding around the
     * 40dp-wide back icon is set in dp and converted to pixels.
     */
    class ConsultationOverviewTitle(viewModelOfActivity: ConsultationViewModel) : TitleBarModel(viewModelOfActivity) {

        init {
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)

            leftImageWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
            val paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            val paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            val paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
            val paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            setPaddingsOfLeftImage(paddingLeft, paddingTop, paddingRight, paddingBottom)

            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "咨询概览"
        }

        /**
         * Only ib_back reacts, by writing null into intentOfStartingActivity. Clicks on any other
         * view id do nothing.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val viewModel = viewModel as ConsultationViewModel
            when (viewWrapper.viewId) {
            //点击返回
                R.id.ib_back -> viewModel.intentOfStartingActivity.value = null
            //Do nothing...
                else -> {
                }
            }
        }
    }

    /**
     * Model of the help dialog. Its title and content are filled when the reply is parsed.
     */
    class DialogViewModel2(viewModel: ConsultationViewModel) : BaseDialogViewModel<ConsultationViewModel>(viewModel) {

        val dialogTitle = MutableLiveData<CharSequence>()
        val dialogContent = MutableLiveData<CharSequence>()

        init {
            // Width is MATCH_PARENT, so the dialog spans the full width of its window.
            width.value = ViewGroup.LayoutParams.MATCH_PARENT
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_substantial
        }

        /**
         * Any click inside the dialog hides it, whichever view was tapped.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            showDialog.value = false
        }
    }
}
