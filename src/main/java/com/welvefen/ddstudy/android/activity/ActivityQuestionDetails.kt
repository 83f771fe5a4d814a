/*
 * Shows one question with its answers, their supplements and buttons, and related articles in a
 * swipe-refreshable list, and handles the edit, like, menu and dialog actions on them. A refresh
 * runs three requests in a chain: code 0 loads the question, 1 the answers and 2 the articles.
 * Each response is stored and starts the next request, and the last one combines all three into
 * pendingItems and sends message 1002 back to the activity. The activity then measures each
 * answer's text in a hidden TextView, one frame per answer, to build the folded and unfolded text,
 * and only then copies pendingItems into the items the list adapter shows. The view model's
 * urlType selects the arguments built by getArgs, and QuestionDetailsModel turns the leading code
 * into a URL and parameters. Dialogs and tips are driven by LiveData flags and positions that the
 * activity observes.
 */
package com.welvefen.ddstudy.android.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welvefen.ddstudy.R
import app.gallery.SingleTextAdapter2 as TextsAdapter
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import com.welvefen.ddstudy.android.fragments.FragmentEditAnswer
import app.ui.dialog.BottomDialog
import app.network.request.JsonDataRequest
import com.welvefen.ddstudy.android.viewmodel.TextViewModel
import app.dialog.TitleBarModel
import app.dialog.BaseDialogViewModel
import app.ui.dialog.DualOptionDialog
import com.welvefen.ddstudy.android.widget.dialog.MenuDialogViewModel
import app.ui.dialog.SingleSelectionDialogViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.BaseFragment
import app.ui.base.WeakViewHolder
import app.databinding.QuestionDetailsActivityBinding
import app.databinding.ConstraintListBinding as DialogBottomMenuBinding
import app.databinding.ProfileEditBinding
import app.databinding.EditTextBinding as DialogEditContentBinding
import app.databinding.ImageTextBinding as DialogSingleSelectionBinding
import app.databinding.QuestionDetailsBinding7 as ViewholderAnswerBinding
import app.databinding.QuestionDetailsBinding6 as ViewholderArticleInQuestionDetailsBinding
import app.databinding.QuestionDetailsBinding2 as ViewholderHeaderQuestionDetailsBinding
import app.databinding.QuestionDetailsBinding4 as ViewholderQuestionDetailsTitle3Binding
import app.databinding.QuestionDetailsBinding as ViewholderSupplementBinding
import app.util.HandlerHolder
import app.util.PrefsHelper
import app.util.UserInfoSync
import app.util.MessageSummaryHelper
import app.util.AccountInfo
import com.welvefen.ddstudy.view.DialogUtils
import common.base.utils.NotificationUtils
import org.json.JSONArray
import org.json.JSONObject
import app.util.ScreenUtils

/**
 * The activity owns the views, the dialog bindings and the tip animations.
 * QuestionDetailsViewModel2 owns the data and the requests, and reaches back into the activity
 * through sendMessageToContext codes that sendMessageToViewModel dispatches.
 */
class ActivityQuestionDetails :
    BaseActivity<ActivityQuestionDetails.QuestionDetailsViewModel2, QuestionDetailsActivityBinding>() {

    /**
     * These four are assigned only inside the show observers in setDefaultObservers. Reading one
     * before its dialog has been shown throws UninitializedPropertyAccessException.
     */
    lateinit var menuDialogBinding: DialogBottomMenuBinding
    lateinit var closeDialogBinding: ProfileEditBinding
    lateinit var editContentDialogBinding: DialogEditContentBinding
    lateinit var pushDialogBinding: ProfileEditBinding

    /**
     * One AnimatorSet is kept per tip so cancelTipOneAnimation and cancelTipTwoAnimation can stop
     * the bounce that animateTipOne or animateTipTwo started.
     */
    @JvmField
    val tipOneAnimator = AnimatorSet()
    @JvmField
    val tipTwoAnimator = AnimatorSet()

    /**
     * The binding is built lazily on the first dialogType value of 2, then kept for the activity's
     * lifetime. Later shows only flip showDialog.
     */
    val appointmentDialogBinding by lazy {
        DialogUtils.Binder<ProfileEditBinding>(viewModel.appointmentDialog, this).bind()
    }

    /**
     * The binding is built on the first dialogType value of 1 and reused after that.
     */
    val footPopupDialogBinding by lazy {
        DialogUtils.Binder<ViewDataBinding>(viewModel.footPopupDialog, this).bind()
    }

    /**
     * The binding is built on the first dialogType value of 3 and reused after that.
     */
    val noticeDialogBinding by lazy {
        DialogUtils.Binder<DialogSingleSelectionBinding>(viewModel.noticeDialog, this).bind()
    }

    /**
     * doOnResume posts this two seconds after each resume. A position of 0 means no tip, because
     * adapter position 0 is the question header, so any answer row that carries a tip is at
     * position 1 or later.
     */
    val showTipsRunnable = Runnable {
        if (viewModel.tip1Position > 0) {
            showTipOne()
            animateTipOne()
        }
        if (viewModel.tip2Position > 0) {
            showTipTwo()
            animateTipTwo()
        }
    }

    companion object {
        /**
         * All four companion fields hold the same value, 0.
         */
        @JvmField
        val REQUEST_CODE = 0
        /** The same constant under the names the Java helpers read. */
        @JvmField
        val defaultTipIndex = REQUEST_CODE
        @JvmField
        val DEFAULT_TIP_INDEX = REQUEST_CODE
        @JvmField
        val clinitTrigger = REQUEST_CODE
    }

    /**
     * 绑定数据到View的适配器
     */
    inner class AnswerAdapter(context: Context, items: ObservableArrayList<BaseObservable>) :
        BaseListAdapter(context, items) {

        /**
         * Row types: 0 is the header, 1 an answer, 2 the article section title and 3 an article.
         */
        val typeAnswer = 1
        val typeTitle = 2
        val typeArticle = 3
        /**
         * Each pool is shared by the nested lists of every answer row. Supplement and button
         * holders can then move between answer rows instead of being inflated again per row.
         */
        val supplementPool = RecyclerView.RecycledViewPool()
        val buttonPool = RecyclerView.RecycledViewPool()

        /**
         * The type comes from the runtime class of the item. An item of any other class falls back
         * to the base adapter's type.
         */
        override fun getItemViewType(position: Int): Int {
            return when (data[position]) {
                is ViewModelOfHeaderQuestionDetails -> {
                    0
                }
                is AnswerViewModel -> {
                    typeAnswer
                }
                is Title3ViewModel -> {
                    typeTitle
                }
                is ArticleViewModel -> {
                    typeArticle
                }
                else -> {
                    super.getItemViewType(position)
                }
            }
        }

        /**
         * Any type other than 0, 1 or 2, including whatever the base class returns for an unknown
         * item, inflates the article layout.
         */
        override fun getLayoutResId(viewType: Int) = when (viewType) {
            0 -> R.layout.viewholder_header_question_details
            typeAnswer -> R.layout.viewholder_answer
            typeTitle -> R.layout.viewholder_question_details_title3
            else -> R.layout.viewholder_article_in_question_details
        }

        /**
         * This runs once per created holder, not on every bind. The divider decoration and the
         * shared pools are therefore set up here so they are not added again each time the row is
         * rebound.
         */
        override fun onCreateBindingViewHolder(
            parent: ViewGroup,
            holder: BaseListAdapter.ItemViewHolder,
            binding: ViewDataBinding,
            viewType: Int
        ) {
            if (binding is ViewholderAnswerBinding) {
                // Change animations are turned off so that notifyChange refreshes of a supplement
                // redraw in place without the default cross-fade.
                binding.recyclerViewSupplements.itemAnimator.let {
                    if (it is SimpleItemAnimator) {
                        it.supportsChangeAnimations = false
                    }
                }
                binding.recyclerViewSupplements.setRecycledViewPool(supplementPool)

                binding.recyclerViewBtns.itemAnimator.let {
                    if (it is SimpleItemAnimator) {
                        it.supportsChangeAnimations = false
                    }
                }
                binding.recyclerViewBtns.setRecycledViewPool(buttonPool)
                // The divider is 1dp converted to pixels. At a display density of 3.0 it is 3px
                // wide.
                val dividerColor = resources.getColor(R.color.gray_e5e5e5)
                val dividerWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    resources.displayMetrics
                ).toInt()
                // vertical divider between the buttons of an answer
                binding.recyclerViewBtns.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val paint = Paint().apply { color = dividerColor }

                    // Each button reserves dividerWidth on its right. onDraw then fills exactly
                    // that gap to the right of every attached child, including the last one.
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.right = dividerWidth
                    }

                    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                        for (index in 0 until parent.childCount) {
                            val child = parent.getChildAt(index)
                            canvas.drawRect(
                                child.right.toFloat(),
                                child.top.toFloat(),
                                (child.right + dividerWidth).toFloat(),
                                child.bottom.toFloat(),
                                paint
                            )
                        }
                    }
                })

                // LinkMovementMethod is what routes taps to the ClickableSpans that bindAnswers
                // puts on the fold and unfold labels. Without it, tapping those labels does
                // nothing.
                binding.textViewContent.movementMethod = LinkMovementMethod.getInstance()
                binding.textViewContent.isLongClickable = false
            }
        }

        /**
         * Rows are rebound when they are recycled. Nested adapters are therefore created only when
         * a holder has none, and otherwise are reset with the new item's lists, so a recycled row
         * never shows the previous answer's labels, supplements or buttons.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val observable = item as BaseObservable?
            when (binding) {
                is ViewholderHeaderQuestionDetailsBinding -> {
                    val header = observable as ViewModelOfHeaderQuestionDetails
                    binding.setVariable(2, header)
                    binding.recyclerViewLabels.itemAnimator.let {
                        if (it is SimpleItemAnimator) {
                            it.supportsChangeAnimations = false
                        }
                    }
                    // The labels adapter holds the header's labels list. After the first bind it
                    // is refilled with resetItems rather than replaced.
                    if (binding.recyclerViewLabels.adapter == null) {
                        binding.recyclerViewLabels.adapter = TextsAdapter(this@ActivityQuestionDetails, header.labels)
                    } else {
                        (binding.recyclerViewLabels.adapter as TextsAdapter<LabelViewModel>).resetItems(header.labels)
                    }
                    // onBindItem runs on every rebind. Checking the decoration count keeps the 5dp
                    // gap after each label from stacking up with each bind.
                    if (binding.recyclerViewLabels.itemDecorationCount == 0) {
                        binding.recyclerViewLabels.addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                outRect.right = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    5f,
                                    resources.displayMetrics
                                ).toInt()
                            }
                        })
                    }
                }
                is ViewholderAnswerBinding -> {
                    val answer = observable as AnswerViewModel
                    binding.setViewModel(answer)
                    // The adapter is given the answer's visible supplements list, not
                    // allSupplements. Folding and unfolding edit that list, and the nested
                    // RecyclerView follows the changes.
                    if (binding.recyclerViewSupplements.adapter == null) {
                        binding.recyclerViewSupplements.adapter = SupplementAdapter(
                            applicationContext,
                            answer.supplements
                        )
                    } else {
                        (binding.recyclerViewSupplements.adapter as SupplementAdapter).resetItems(answer.supplements)
                    }
                    if (binding.recyclerViewBtns.adapter == null) {
                        binding.recyclerViewBtns.adapter = TextsAdapter(this@ActivityQuestionDetails, answer.buttons)
                    } else {
                        (binding.recyclerViewBtns.adapter as TextsAdapter<ButtonViewModel>).resetItems(answer.buttons)
                    }
                    // Earlier observers are removed first so rebinding the same answer does not
                    // stack duplicates. When the answer folds, this observer scrolls the outer
                    // list back to the row's adapter position, which is captured at bind time.
                    answer.foldClicked.removeObservers(this@ActivityQuestionDetails)
                    answer.foldClicked.observe(this@ActivityQuestionDetails, Observer {
                        if (it == true) {
                            this@ActivityQuestionDetails.binding.recyclerView.scrollToPosition(position)
                        }
                    })
                }
                is ViewholderQuestionDetailsTitle3Binding -> binding.setVariable(2, observable as Title3ViewModel)
                is ViewholderArticleInQuestionDetailsBinding -> binding.setViewModel(observable as ArticleViewModel)
            }

            // The lifecycle owner lets LiveData-backed fields in the layout update the views.
            // executePendingBindings applies the values now instead of on the next frame, and
            // notifyChange refreshes any Observable-based expressions.
            binding?.lifecycleOwner = this@ActivityQuestionDetails
            binding?.executePendingBindings()
            observable?.notifyChange()
        }

    }

    /**
     * 绑定数据到View的适配器
     */
    inner class SupplementAdapter(context: Context, items: ObservableArrayList<SupplementViewModel>) :
        BaseListAdapter(context, items) {

        /**
         * Each supplement row is bound to its SupplementViewModel with the activity as lifecycle
         * owner. A null binding or item binds nothing.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val supplementBinding = binding as ViewholderSupplementBinding?
            val supplement = item as SupplementViewModel?
            supplementBinding?.setViewModel(supplement)
            supplementBinding?.lifecycleOwner = this@ActivityQuestionDetails
            supplementBinding?.executePendingBindings()
        }

        override fun getLayoutResId(viewType: Int) = R.layout.viewholder_supplement

    }

    override fun getName() = "问答详情"

    override fun getLayoutId() = R.layout.activity_question_details

    /**
     * The view model gets the launching intent, which supplies questionId and source. When the
     * extra is absent, source is -1.
     */
    override fun setViewModel() = QuestionDetailsViewModel2(application, intent)

    override val extras: String?
        get() = viewModel.questionId

    /**
     * Example: a base path P and question id "42" give "P#42". A missing id is concatenated as the
     * text "null".
     */
    override val path: String
        get() = super.path + "#" + extras

    /**
     * The tag joins the class hash code and the question id as one string. A hash of 12345 with id
     * "77" gives "1234577", so each question's screen gets a distinct tag.
     */
    override fun getTag(): Any {
        return "" + ActivityQuestionDetails::class.java.hashCode() + viewModel.questionId
    }

    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        return { viewModel.refresh() }
    }

    /**
     * Handles the messages the view model sends back: 1001 closes with a result, 1002 starts
     * measuring the answers, 100 opens the notification settings, 102 returns the page path, and
     * the tip strings show or hide the tips. An empty message or an unmatched first value goes to
     * the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            when (params[0]) {
                1001 -> {
                    setResult(1001, params[1] as Intent)
                    finish()
                    return null
                }
                1002 -> {
                    // Measurement always starts from answer 0. Answers whose foldedText is already
                    // set are skipped inside bindAnswers.
                    bindAnswers(params[1] as List<AnswerViewModel>, 0)
                    return null
                }
                100 -> {
                    NotificationUtils.openSettings(this)
                    return null
                }
                102 -> {
                    return path
                }
                "showTip1" -> {
                    showTipOne()
                    animateTipOne()
                    return null
                }
                "hideTip1" -> {
                    binding.layoutTip1.visibility = View.INVISIBLE
                    cancelTipOneAnimation()
                    return null
                }
                "showTip2" -> {
                    showTipTwo()
                    animateTipTwo()
                    return null
                }
                "hideTip2" -> {
                    binding.layoutTip2.visibility = View.INVISIBLE
                    cancelTipTwoAnimation()
                    return null
                }
                "refreshFragmentAskSomeone" -> {
                    // The ask-someone screen is reached through a weak reference, so it is
                    // refreshed only while it is still alive.
                    val activityAskSomeone = ActivityAskSomeone.instance?.get()
                    if (activityAskSomeone != null) {
                        activityAskSomeone.fragment?.sendMessage(1, FragmentAskSomeone::class.java.hashCode())
                    }
                    return null
                }
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * The adapter is bound to viewModel.items, which stays empty until bindAnswers publishes
     * pendingItems into it after the first full load.
     */
    override fun initUI() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.titleBar.setViewModel(viewModel.titleBar)
        binding.titleBar.lifecycleOwner = this
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.blue_1582e8)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.recyclerView.itemAnimator.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
        binding.recyclerView.adapter = AnswerAdapter(applicationContext, viewModel.items)
        // Every scroll moves the visible tips to follow their anchor views. showTipOne and
        // showTipTwo hide a tip once its row has scrolled off and is no longer attached.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (viewModel.tip1Position > 0) {
                    showTipOne()
                }
                if (viewModel.tip2Position > 0) {
                    showTipTwo()
                }
            }
        })
        // The spinner starts on. The isLoading observer clears it on any value other than -2.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()

        // A single edit fragment is created per call and then shown or dismissed as editState
        // changes. The isAdded checks keep it from being shown twice or dismissed when not shown.
        val editAnswerFragment = FragmentEditAnswer.newInstance(viewModel.editAnswerViewModel)
        viewModel.editState.observe(this, Observer { state ->
            if (state == 1) {
                if (!editAnswerFragment.isAdded) {
                    editAnswerFragment.show(supportFragmentManager, null)
                }
            } else if (editAnswerFragment.isAdded) {
                editAnswerFragment.dismiss()
            }
        })

        // Any existing isLoading observers on this owner are removed so this is the only reaction.
        // -2 is the value showLoading sets, and every other value stops the refresh spinner.
        viewModel.isLoading.removeObservers(this)
        viewModel.isLoading.observe(this, Observer { status ->
            if (status != -2) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })

        // The menu dialog binding is built again each time showMenu becomes true, and then the
        // dialog is opened through its own showDialog flag.
        viewModel.showMenu.observe(this, Observer { show ->
            if (show == true) {
                menuDialogBinding = app.dialog3.RecyclerDialogFactory(viewModel.menuDialog, this).getBinding<DialogBottomMenuBinding>()
                viewModel.menuDialog.showDialog.value = true
            }
        })

        // The close-question confirmation gets a fresh binding on every show, like the menu.
        viewModel.showCloseDialog.observe(this, Observer { show ->
            if (show == true) {
                closeDialogBinding = DialogUtils.Binder<ProfileEditBinding>(viewModel.closeDialog, this).bind()
                viewModel.closeDialog.showDialog.value = true
            }
        })

        // 1 is the informational popup, 2 the appointment prompt and 3 the notice. Any other
        // value, including null, shows nothing. The lazy bindings are created on their first use
        // here.
        viewModel.dialogType.observe(this, Observer { type ->
            when (type) {
                1 -> {
                    footPopupDialogBinding.lifecycleOwner = this
                    viewModel.footPopupDialog.showDialog.value = true
                }
                2 -> {
                    appointmentDialogBinding.lifecycleOwner = this
                    viewModel.appointmentDialog.showDialog.value = true
                }
                3 -> {
                    noticeDialogBinding.lifecycleOwner = this
                    viewModel.noticeDialog.showDialog.value = true
                }
            }
        })

        // The edit-content sheet is rebound on each show. Its text field is shared through
        // editContentDialog.title, so a draft kept there survives the rebind.
        viewModel.showEditContentDialog.observe(this, Observer { show ->
            if (show == true) {
                editContentDialogBinding =
                    DialogUtils.Binder<DialogEditContentBinding>(viewModel.editContentDialog, this).bind()
                viewModel.editContentDialog.showDialog.value = true
            }
        })

        viewModel.showPushDialog.observe(this, Observer { show ->
            if (show == true) {
                pushDialogBinding = DialogUtils.Binder<ProfileEditBinding>(viewModel.pushDialog, this).bind()
                viewModel.pushDialog.showDialog.value = true
            }
        })

        // The first load is posted to the root view so it starts after the setup in this call has
        // finished.
        binding.root.post {
            viewModel.refresh()
        }
    }

    /**
     * Back first closes the answer editor when it is open (editState 1). Otherwise the activity
     * handles back as usual.
     */
    override fun onBackPressed() {
        if (viewModel.editState.value == 1) {
            viewModel.editState.value = 0
        } else
            super.onBackPressed()
    }

    /**
     * 依次测量每个回答的行数，生成折叠和展开两种文本，最后刷新列表
     */
    fun bindAnswers(answerViewModels: List<AnswerViewModel>, position: Int) {
        // Ending the recursion when position is out of range is the one place where pendingItems
        // reaches items. An empty list publishes at once, without waiting for a frame.
        if (!(position >= 0 && answerViewModels.size > position)) {
            BaseListAdapter.resetList(viewModel.pendingItems, viewModel.items)
            return
        }
        val answerViewModel = answerViewModels[position]
        // An answer measured earlier keeps its texts, so it is skipped without waiting for another
        // frame.
        if (answerViewModel.foldedText != null) {
            bindAnswers(answerViewModels, position + 1)
            return
        }

        // With supplements, the folded state shows only the first supplement and the expanded
        // state shows all of them. isLong is reset before the new measurement decides it.
        if (answerViewModel.allSupplements.size > 0) {
            answerViewModel.isLong = false
            answerViewModel.unfoldedText = answerViewModel.content0

            if (answerViewModel.expanded.value != true) {
                answerViewModel.supplements.add(answerViewModel.allSupplements[0])
            } else {
                answerViewModel.supplements.addAll(answerViewModel.allSupplements)
            }
            // The hidden TextView has no line count until it is laid out. The listener waits for
            // the next pre-draw, reads the lines, and then moves on to the next answer, so answers
            // are measured one per frame, in list order.
            binding.textViewHidden.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself so it fires once per answer. Returning false
                    // cancels that one drawing pass of the hidden view's tree.
                    binding.textViewHidden.viewTreeObserver.removeOnPreDrawListener(this)
                    // Text longer than 5 lines is cut at the end of the fifth line (line index 4)
                    // less 8 characters, which leaves room for "..." and the unfold label.
                    // Example: if the fifth line ends at character 210, the folded text is the
                    // first 202 characters followed by "...", a space and the label.
                    if (binding.textViewHidden.lineCount > 5) {
                        //展开全文
                        answerViewModel.isLong = true
                        val end = binding.textViewHidden.layout.getLineEnd(4) - 8
                        val unfold = answerViewModel.content0.substring(0, end) + "..."
                        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.gray_969c9e))
                        answerViewModel.foldedText =
                            SpannableString(unfold + " " + resources.getString(R.string.unfold)).apply {
                                // The clickable span covers the whole folded text, so a tap
                                // anywhere on it expands the answer. The color span covers only
                                // the space and label that follow the "...".
                                setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            answerViewModel.onClick(R.id.textView_fold)
                                        }
                                    },
                                    0,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                setSpan(
                                    colorSpan,
                                    unfold.length,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        //收起全文
                        answerViewModel.unfoldedText =
                            SpannableString(answerViewModel.content0 + " " + resources.getString(R.string.fold)).apply {
                                setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            answerViewModel.onClick(R.id.textView_fold)
                                        }
                                    },
                                    answerViewModel.content0.length,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                setSpan(
                                    colorSpan,
                                    answerViewModel.content0.length,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                    } else {
                        // Text of 5 lines or fewer gets the same plain string as both folded and
                        // unfolded text, so toggling changes only the supplements.
                        answerViewModel.foldedText = answerViewModel.content0.also { answerViewModel.unfoldedText = it }
                    }
                    // Whichever text matches the current expanded state is published to the row
                    // through the content LiveData.
                    if (answerViewModel.expanded.value != true) {
                        answerViewModel.content.value = answerViewModel.foldedText
                    } else {
                        answerViewModel.content.value = answerViewModel.unfoldedText
                    }
                    // This recursion happens in the pre-draw callback, not in the current call, so
                    // the next answer is measured after this one's result has been stored.
                    bindAnswers(answerViewModels, position + 1)
                    return false
                }
            })
            // The text is set after the listener is added, so the pre-draw it waits for is the one
            // that lays out this answer.
            binding.textViewHidden.text = answerViewModel.content0
            // The fold control is needed even for short text when there are supplements left to
            // reveal beyond the first.
            if (answerViewModel.allSupplements.size > 1) {
                answerViewModel.showFold.value = true
            }
        } else {
            // Without supplements the measurement is the same, except that showFold is not set
            // here.
            binding.textViewHidden.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.textViewHidden.viewTreeObserver.removeOnPreDrawListener(this)
                    if (binding.textViewHidden.lineCount > 5) {
                        //展开全文
                        answerViewModel.isLong = true
                        val end = binding.textViewHidden.layout.getLineEnd(4) - 8
                        val unfold = answerViewModel.content0.substring(0, end) + "..."
                        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.gray_969c9e))
                        answerViewModel.foldedText =
                            SpannableString(unfold + " " + resources.getString(R.string.unfold)).apply {
                                setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            answerViewModel.onClick(R.id.textView_fold)
                                        }
                                    },
                                    0,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                setSpan(
                                    colorSpan,
                                    unfold.length,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        //收起全文
                        answerViewModel.unfoldedText =
                            SpannableString(answerViewModel.content0 + " " + resources.getString(R.string.fold)).apply {
                                setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            answerViewModel.onClick(R.id.textView_fold)
                                        }
                                    },
                                    answerViewModel.content0.length,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                setSpan(
                                    colorSpan,
                                    answerViewModel.content0.length,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                    } else {
                        answerViewModel.foldedText = answerViewModel.content0.also { answerViewModel.unfoldedText = it }
                    }
                    if (answerViewModel.expanded.value != true) {
                        answerViewModel.content.value = answerViewModel.foldedText
                    } else {
                        answerViewModel.content.value = answerViewModel.unfoldedText
                    }
                    bindAnswers(answerViewModels, position + 1)
                    return false
                }
            })
            binding.textViewHidden.text = answerViewModel.content0
        }
    }

    /**
     * The tip is anchored under the answer's profile picture, centered on it and shifted left by
     * 20dp. Example: avatar at x=100 with width 80 and a 60px offset gives translationX 80. The
     * status bar height is subtracted because getLocationOnScreen includes it.
     */
    fun showTipOne() {
        binding.recyclerView.findViewHolderForAdapterPosition(viewModel.tip1Position)?.itemView?.findViewById<View>(R.id.imageView_profilePicture)?.let {
            val os = IntArray(2)
            it.getLocationOnScreen(os)
            val offset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                resources.displayMetrics
            ).toInt()
            val statusBarHeight = ScreenUtils.getStatusBarHeight(applicationContext)
            binding.layoutTip1.run {
                translationX = (os[0] + it.measuredWidth / 2 - offset).toFloat()
                translationY = (os[1] + it.measuredHeight - statusBarHeight).toFloat()
            }
            // The tip becomes visible only while the activity is resumed. When the row or its
            // avatar is not attached, the tip is hidden and its bounce stopped.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                binding.layoutTip1.visibility = View.VISIBLE
            }
        } ?: run {
            binding.layoutTip1.visibility = View.INVISIBLE
            cancelTipOneAnimation()
        }
    }

    fun showTipTwo() {
        var imgView: View? = null
        // tip2Position: adapter position of the answer in the high bits, button position in the low byte
        binding.recyclerView.findViewHolderForAdapterPosition(viewModel.tip2Position shr 8)?.itemView?.findViewById<RecyclerView>(
            R.id.recyclerView_btns
        )?.findViewHolderForAdapterPosition(viewModel.tip2Position and 0xFF)?.itemView?.let {
            imgView = it.findViewById<View>(R.id.textView)
        }
        // The anchor is the label view of one button in the answer's nested button list. Both the
        // row and that button must be attached for the tip to be placed.
        if (imgView != null) {
            val os = IntArray(2)
            (imgView as View).getLocationOnScreen(os)
            val offset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                resources.displayMetrics
            ).toInt()
            val statusBarHeight = ScreenUtils.getStatusBarHeight(applicationContext)
            binding.layoutTip2.run {
                translationX = (os[0] + (imgView as View).measuredWidth / 2 - offset).toFloat()
                translationY = (os[1] + (imgView as View).measuredHeight - statusBarHeight).toFloat()
            }
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                binding.layoutTip2.visibility = View.VISIBLE
            }
        } else {
            binding.layoutTip2.visibility = View.INVISIBLE
            cancelTipTwoAnimation()
        }
    }

    /**
     * The bounce runs only when the activity is resumed and the tip is already visible. Both
     * scales step through 1 → 1.2 → 0.9 → 1.15 → 0.95 → 1.02 → 1 over 800ms.
     */
    fun animateTipOne() {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (binding.layoutTip1.visibility != View.VISIBLE) return
        val animX =
            ObjectAnimator.ofFloat(binding.layoutTip1, "scaleX", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f)
        val animY =
            ObjectAnimator.ofFloat(binding.layoutTip1, "scaleY", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f)
        tipOneAnimator.run {
            playTogether(
                animX,
                animY
            )
            duration = 800
            interpolator = AccelerateDecelerateInterpolator()
        }
        // Starting is posted to the tip view so it runs after the visibility change and
        // translation set just before have been applied.
        binding.layoutTip1.post { tipOneAnimator.start() }
    }

    fun animateTipTwo() {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (binding.layoutTip2.visibility != View.VISIBLE) return
        val animX =
            ObjectAnimator.ofFloat(binding.layoutTip2, "scaleX", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f)
        val animY =
            ObjectAnimator.ofFloat(binding.layoutTip2, "scaleY", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f)
        tipTwoAnimator.run {
            playTogether(
                animX,
                animY
            )
            duration = 800
            interpolator = AccelerateDecelerateInterpolator()
        }
        binding.layoutTip2.post { tipTwoAnimator.start() }
    }

    /**
     * Cancelling leaves the view at whatever scale the bounce had reached, so both scales are
     * reset to 1.
     */
    fun cancelTipOneAnimation() {
        tipOneAnimator.cancel()
        binding.layoutTip1.run {
            scaleX = 1f
            scaleY = 1f
        }
    }

    fun cancelTipTwoAnimation() {
        tipTwoAnimator.cancel()
        binding.layoutTip2.run {
            scaleX = 1f
            scaleY = 1f
        }
    }

    /**
     * Tips come back two seconds after each resume when a tip position is still set.
     */
    override fun doOnResume() {
        super.doOnResume()
        HandlerHolder.mainHandler.postDelayed(showTipsRunnable, 2000)
    }

    /**
     * Stopping drops the pending tip runnable and hides both tips. The hiding is posted to each
     * tip view so it runs on its message queue after the current work.
     */
    override fun doOnStop() {
        super.doOnStop()
        HandlerHolder.mainHandler.removeCallbacks(showTipsRunnable)
        binding.layoutTip1.post {
            binding.layoutTip1.visibility = View.INVISIBLE
            cancelTipOneAnimation()
        }
        binding.layoutTip2.post {
            binding.layoutTip2.visibility = View.INVISIBLE
            cancelTipTwoAnimation()
        }
    }

    /**
     * Any screen started from here that returns RESULT_OK triggers a full reload of the question.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    /**
     * Holds the question's data and state and issues every request through urlType and getData.
     * Responses arrive in parseJSONObjectData with the leading code as requestCode.
     */
    class QuestionDetailsViewModel2(mApplication: Application, intent: Intent) :
        BaseActivity.IntentViewModel(mApplication, intent) {

        /**
         * isClosed and isSelf are read from the question on step 2. They decide whether the close
         * menu item closes or reopens, and whether the header shows closed-by-self.
         */
        var isClosed = false
        var isSelf = false
        /**
         * The adapter position of the answer row carrying tip 1. It stays 0 (no tip) until the
         * delayed post in parseJSONObjectData sets it, and hideTip resets it.
         */
        var tip1Position = 0
        /**
         * Packed as (answer index + 1) shl 8 or button index, decoded in showTipTwo.
         */
        var tip2Position = 0
        /**
         * The answer that the next like (14) or supplement (16) response applies to. It is cleared
         * once that response has been handled.
         */
        var currentAnswer: AnswerViewModel? = null
        /**
         * The responses of steps 0 and 1 are held here until step 2 combines them. Both are then
         * set back to null.
         */
        var questionData: JSONObject? = null
        var answersData: JSONObject? = null
        var header: ViewModelOfHeaderQuestionDetails? = null
        val model: JsonDataRequest = QuestionDetailsModel()
        val questionId: String? = intent.getStringExtra("questionId")
        val source = intent.getIntExtra("source", -1)
        val bottomButtonText = MutableLiveData<CharSequence>()
        /**
         * The adapter position of the user's own answer, or -1. The edit sheet's submit sends an
         * edit (12) when this is above 0, and an add (11) otherwise.
         */
        var selfAnswerIndex = -1
        var selfAnswerId = ""
        val titleBar: TitleBarModel = QuestionDetailsViewModel(this)
        /**
         * items is what the list shows. pendingItems is rebuilt on each load and copied into items
         * only when bindAnswers finishes measuring.
         */
        val items = ObservableArrayList<BaseObservable>()
        val pendingItems = ObservableArrayList<BaseObservable>()
        val answers = ArrayList<AnswerViewModel>()
        val articles = ArrayList<ArticleViewModel>()
        val editAnswerViewModel = QuestionDetails2ViewModel(this)

        // 1: 正在编辑回答
        val editState = MutableLiveData<Int>()
        /**
         * The menu items are rebuilt by parseMenu from the question's menuInfo or the response to
         * request 17.
         */
        val menuDialog = QuestionDetailsViewModel2Helper(this)
        val showMenu = MutableLiveData<Boolean>()
        val closeDialog = CloseQuestionDialog(this)
        val showCloseDialog = MutableLiveData<Boolean>()
        /**
         * These three dialog models are created on first use, by showDialogOfType or when the
         * activity binds them.
         */
        val footPopupDialog by lazy { ButtonsTextBinding(this) }
        val appointmentDialog by lazy { Bottom2(this) }
        val noticeDialog by lazy { InputDialog(this) }
        val dialogType = MutableLiveData<Int>()
        val editContentDialog = VirtualKeyboard(this)
        val showEditContentDialog = MutableLiveData<Boolean>()
        val pushDialog = ActionListHelper(this)
        val showPushDialog = MutableLiveData<Boolean>()
        var tip1Tag = ""
        val tip1Text = MutableLiveData<CharSequence>()
        var tip2Tag = ""
        val tip2Text = MutableLiveData<CharSequence>()

        /**
         * -1 matches no branch of getArgs, so a getData call before any action sets urlType builds
         * no arguments.
         */
        init {
            urlType = -1
        }

        /**
         * Editing reuses the add-answer sheet with a different title. editState 1 makes the
         * activity show the fragment.
         */
        fun editAnswer() {
            editAnswerViewModel.titleBar.title.value = "修改回答"
            editState.value = 1
        }

        /**
         * getArgs reads both urlType and currentAnswer when building request 14, so both are set
         * before getData.
         */
        fun likeAnswer(answer: AnswerViewModel) {
            urlType = 14
            currentAnswer = answer
            getData()
        }

        /**
         * Each array starts with the request code, and QuestionDetailsModel switches on that first
         * element for the URL and the parameters. The login id is read from preferences with an
         * empty default.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            when (urlType) {
                0 -> {
                    // The page path is fetched from the activity through message 102 and passed as
                    // the last argument.
                    sendMessageToContext2("path", 102)
                    val source = this.source
                    return arrayOf(
                        urlType,
                        PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        questionId,
                        if (source >= 0) source else null,
                        getMessageFromContext("path")
                    )
                }
                1 -> {
                    return arrayOf(
                        urlType,
                        PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        questionId
                    )
                }
                2 -> {
                    return arrayOf(
                        urlType,
                        PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        questionId
                    )
                }
                // Codes 16 to 20 are built by their callers and passed to getData as explicit
                // arrays, so getArgs returns them unchanged.
                20 -> {
                    return arrayOf(*args)
                }
                11 -> {
                    return arrayOf(
                        urlType,
                        PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        questionId,
                        editAnswerViewModel.answerContent.value,
                        getMessageFromContext("path")
                    )
                }
                12 -> {
                    return arrayOf(
                        urlType,
                        PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        selfAnswerId,
                        editAnswerViewModel.answerContent.value
                    )
                }
                13 -> {
                    return arrayOf(
                        urlType,
                        PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        questionId
                    )
                }
                // With no answer chosen there is nothing to send. The type asks for the opposite
                // of the current state: 1 when not liked, 0 when liked.
                14 -> {
                    val answerViewModel = currentAnswer ?: return null
                    return arrayOf(
                        urlType,
                        PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        answerViewModel.answerId,
                        if (answerViewModel.liked.value != true) 1 else 0
                    )
                }
                15 -> {
                    return arrayOf(
                        urlType,
                        PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        questionId
                    )
                }
                16, 17, 18 -> {
                    return arrayOf(*args)
                }
                else -> return null
            }
        }

        override fun getModelOfActivity(): JsonDataRequest = model

        /**
         * Resetting the position stops the scroll listener and the resume runnable from showing
         * the tip again. The activity hides it at once, and then the tip's tag is reported with
         * request 20. Any other type reports an empty tag.
         */
        fun hideTip(type: Int) {
            val tipsTag = when (type) {
                1 -> {
                    tip1Position = 0
                    sendMessageToContext("hideTip1")
                    tip1Tag
                }
                2 -> {
                    tip2Position = 0
                    sendMessageToContext("hideTip2")
                    tip2Tag
                }
                else -> ""
            }
            // Both the response and the failure of request 20 are ignored, so closing a tip never
            // shows an error or touches the list.
            urlType = 20
            getData(
                arrayOf<Any?>(
                    20,
                    AccountInfo.getLoginId(),
                    tipsTag
                )
            )
        }

        fun startConsulting(userId: String) {
            intentOfStartingActivity.value =
                Intent(mApplication.applicationContext, ActivityCollectingRequirementsInfo::class.java)
                    .putExtra("userId", userId)
                    .putExtra("source", 2)
                    .putExtra("sourceVal", questionId)
                    .putExtra("title", "在线咨询")
        }

        fun completeQuestion() {
            intentOfStartingActivity.value =
                Intent(mApplication.applicationContext, ActivityCollectingRequirementsInfo2::class.java)
                    .putExtra("questionId", questionId)
                    .putExtra("title", "完善问题")
        }

        fun changeStatus() {
            showLoading()
            urlType = 13
            getData()
        }

        /**
         * The list is cleared first, so an empty array leaves no items. Each item keeps its type
         * and status for the click handler. menuColor 1 gives red text and anything else blue, and
         * the title bar shows the ellipsis icon only when at least one item exists.
         */
        fun parseMenu(menuInfo: JSONArray) {
            menuDialog.items.clear()
            val size = menuInfo.length()
            if (size > 0) {
                for (position in 0 until size) {
                    val menu = menuInfo.optJSONObject(position)
                    val item = MenuItem(menuDialog, menu.optInt("menuType"), menu.optInt("menuStatus", -1))
                    item.text.value = menu.optString("menuText")
                    if (menu.optInt("menuColor") == 1) {
                        item.textColor.value = mApplication.resources.getColorStateList(R.color.red_f56264)
                    } else {
                        item.textColor.value = mApplication.resources.getColorStateList(R.color.blue_007aff)
                    }
                    (menuDialog.items as ObservableArrayList<MenuDialogViewModel.Item>).add(item)
                }
            }
            if (menuDialog.items.size > 0) {
                titleBar.setRightSrc(R.drawable.icon_dark_gray_ellipsis)
            } else {
                titleBar.setRightSrc(null)
            }
        }

        /**
         * Starts the chain at step 0. Steps 1 and 2 follow from the response handlers, not from
         * here.
         */
        fun refresh() {
            urlType = 0
            getData()
        }

        /**
         * Type 2 stores the user and, when given, the title in the appointment prompt. Type 3
         * fills the notice only when a user id is given. dialogType is set in every case, so the
         * activity still opens the dialog of type 1 even though no fields are filled for it.
         */
        fun showDialogOfType(type: Int?, title: String?, userId: String?, sendNotification: Boolean) {
            if (type == null || type != 2) {
                if (type != null && type == 3 && userId != null) {
                    noticeDialog.userId = userId
                    noticeDialog.sendNotification = sendNotification
                    noticeDialog.subtitle.value = title
                }
            } else if (userId != null) {
                appointmentDialog.userId = userId
                if (title != null) {
                    appointmentDialog.title.value = title
                }
            }
            dialogType.value = type
        }

        /**
         * A draft is kept when the same supplement is opened again and its text is not empty.
         * Example: typing into supplement A, closing, and reopening A keeps the typing, while
         * opening B replaces it with B's content.
         */
        fun openEditContentDialog(supplementId: String, type: Int, content: String, btnText: String) {
            if (supplementId != editContentDialog.supplementId) {
                editContentDialog.title.value = content
            } else if (editContentDialog.title.value.isNullOrEmpty()) {
                editContentDialog.title.value = content
            }

            editContentDialog.subtitle.value = "请输入" + btnText + "内容"
            editContentDialog.message.value = btnText
            editContentDialog.supplementId = supplementId
            editContentDialog.btnType = type

            showEditContentDialog.value = true
        }

        /**
         * Handles taps on the screen's own views and on the header row. The header's avatar and
         * name open the author only when the server marked them clickable.
         */
        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.button_bottom -> {
                    editAnswerViewModel.titleBar.title.value = "添加回答"
                    editState.value = 1
                }
                R.id.circleImageView_profilePicture, R.id.textView_nickname -> {
                    val question = header
                    if (question != null && question.userClickable.value == true) {
                        showUserInfo(question.userId)
                    }
                }
                R.id.ib_back -> {
                    // Setting the start intent to null is what this screen does for the title
                    // bar's back button.
                    intentOfStartingActivity.value = null
                }
                R.id.ib_more -> {
                    showMenu.value = true
                }
                R.id.imageView_hideTip1 -> {
                    hideTip(1)
                }
                R.id.imageView_hideTip2 -> {
                    hideTip(2)
                }
                R.id.relativeLayout_subtitle1 -> {
                    if (header?.isRejected?.value == true) {
                        completeQuestion()
                    }
                }
            }
        }

        /**
         * Request 20 fails silently. A failure in one of the three loading steps shows the network
         * error view with that step's code, so a reload retries the same step.
         */
        override fun onLoadingFailed(
            message: String,
            url: String?,
            body: Map<*, *>?,
            requestCode: Any?,
            vararg others: Any?
        ) {
            if (requestCode == 20) {
                return
            }
            super.onLoadingFailed(message, url, body, requestCode)
            if (requestCode == 0 || requestCode == 1 || requestCode == 2) {
                showFragmentNetworkError(requestCode)
            }
        }

        /**
         * The reload code becomes urlType again, so getArgs rebuilds the request that failed.
         * Codes that are not Int are passed only to the base class.
         */
        override fun onReload(requestCode: Any?) {
            super.onReload(requestCode)
            if (requestCode is Int) {
                urlType = requestCode
                getData()
            }
        }

        /**
         * -2 is the value the activity treats as still loading. LiveData setValue is allowed only
         * on the main thread, so other threads post the value instead.
         */
        fun showLoading() {
            if (ScreenUtils.isMainThread()) {
                isLoading.value = -2
            } else {
                isLoading.postValue(-2)
            }
        }

        override fun parseJSONObjectData(
            data: JSONObject,
            url: String?,
            body: Map<*, *>?,
            requestCode: Any?,
            vararg others: Any?
        ) {
            // A tip-close response carries nothing this screen needs.
            if (requestCode == 20) {
                return
            }
            // Only a trimmed result of "0" is handled as success. Any other result only shows the
            // server's message and leaves isLoading unchanged.
            val result = data.optString("result").trim()

            if (result == "0") {
                val dataObject = data.optJSONObject("data")

                if (requestCode == 0) {
                    questionData = dataObject
                    urlType = 1
                    getData()
                    // The unread flag is cleared in the intent after the first successful load, so
                    // the ask-someone list is refreshed once rather than on every reload.
                    if (intent.getBooleanExtra("unread", false)) {
                        sendMessageToContext("refreshFragmentAskSomeone")
                        intent.putExtra("unread", false)
                    }
                    return
                }
                if (requestCode == 1) {
                    answersData = dataObject
                    urlType = 2
                    getData()
                    return
                }
                if (requestCode == 2) {
                    val question = questionData
                    val answerList = answersData

                    isClosed = question?.optInt("status") == 1
                    isSelf = question?.optInt("self") == 1
                    // The bottom button's text is null, which the layout can use to hide the
                    // button, unless the question allows adding an answer.
                    if (question?.optInt("isAddAnswer") != 1) {
                        bottomButtonText.value = null
                    } else {
                        bottomButtonText.value = "添加回答"
                    }

                    // The list is rebuilt from scratch. If either stored response is missing,
                    // pendingItems stays empty and bindAnswers publishes an empty list.
                    pendingItems.clear()

                    if (question != null && answerList != null) {
                        val header = ViewModelOfHeaderQuestionDetails(this)
                        header.isRejected.value = question.optInt("examine") == 2
                        // The examine text is wrapped in <u> tags, and the question content is
                        // followed by the appended content inside a font tag. Both strings carry
                        // markup for the layout to render.
                        header.examineText.value = "<u>" + question.optString("examineText") + "</u>"
                        header.titleTime.value = question.optString("titleTime")
                        val userData = question.optJSONObject("userData")
                        if (userData != null && userData.length() > 0) {
                            header.userId = userData.optString("userId")
                            header.userAvatar.value = userData.optString("userAvatar")
                            header.userNickname.value = userData.optString("userNickname")
                            header.userClickable.value = userData.optInt("userClick") == 1
                        }
                        val content = question.optString("content")
                        header.content.value =
                            content + " <font color='#3D6C99'>" + question.optString("appendContent") + "</font>"
                        editAnswerViewModel.labelText.value = question.optString("labelText")
                        editAnswerViewModel.content.value = content
                        val labelGroup = question.optJSONArray("labelGroup")
                        if (labelGroup != null) {
                            val labels = ArrayList<LabelViewModel>()
                            for (position in 0 until labelGroup.length()) {
                                val label = LabelViewModel(this)
                                label.text.value = labelGroup.optString(position)
                                labels.add(label)
                            }
                            // Labels are built in a new list and copied into the header's
                            // observable list in one reset.
                            BaseListAdapter.resetList(labels, header.labels)
                        }
                        val studyInfo = question.optJSONObject("studyInfo")
                        // Study details fill both the header and the edit sheet's summary. When
                        // they are missing, only the header's flag is cleared.
                        if (studyInfo != null && studyInfo.length() > 0) {
                            header.education.value = studyInfo.optString("education")
                            header.goAbroadTime.value = studyInfo.optString("goAbroadTime")
                            header.gpa.value = studyInfo.optString("gpa")
                            header.etapp.value = studyInfo.optString("etapp")
                            header.hasStudyInfo.value = true
                            editAnswerViewModel.education.value = header.education.value
                            editAnswerViewModel.goAbroadTime.value = header.goAbroadTime.value
                            editAnswerViewModel.gpa.value = header.gpa.value
                            editAnswerViewModel.etapp.value = header.etapp.value
                            editAnswerViewModel.hasStudyInfo.value = true
                        } else {
                            header.hasStudyInfo.value = false
                        }
                        header.backReason.value = question.optString("backReason")
                        header.isClosedBySelf.value = isSelf && isClosed
                        header.titleNum.value = answerList.optString("titleNum")
                        header.hintImg.value = answerList.optString("hintImg")
                        header.hintText.value = answerList.optString("hintText")
                        val answerArray = answerList.optJSONArray("answerList")
                        // A missing answer array counts as no answers, the same as an empty one.
                        header.noAnswers.value = answerArray == null || answerArray.length() == 0
                        this.header = header
                        pendingItems.add(header)

                        val answersArray = answerList.optJSONArray("answerList")
                        // These are reset before parsing, so a question without the user's answer
                        // ends with -1 and a later submit adds instead of edits.
                        selfAnswerIndex = -1
                        answers.clear()
                        if (answersArray != null) {
                            for (answerIndex in 0 until answersArray.length()) {
                                val answerData = answersArray.optJSONObject(answerIndex)
                                val answer = AnswerViewModel(this, answerData.optString("answerContent"))
                                answer.answerId = answerData.optString("answerId")
                                answer.userId = answerData.optString("userId")
                                answer.isSelf = answerData.optInt("answerSelf") == 1
                                answer.userAvatar.value = answerData.optString("userAvatar")
                                answer.userNickname.value = answerData.optString("userNickname")
                                val examine = answerData.optInt("examine")
                                // examine 0 shows the under-review icon and 2 the rejected icon.
                                // Otherwise isInvite 1 shows the appointment icon, and any other
                                // answer shows none.
                                if (examine == 0) {
                                    answer.examineIcon.value = R.drawable.icon_under_approval
                                } else if (examine == 2) {
                                    answer.examineIcon.value = R.drawable.icon_not_approved
                                } else if (answerData.optInt("isInvite") == 1) {
                                    answer.examineIcon.value = R.drawable.icon_have_an_appointment
                                } else {
                                    answer.examineIcon.value = null
                                }
                                if (answerData.optInt("passerbyIcon") == 1) {
                                    answer.passerbyIcon.value = R.drawable.icon_have_an_appointment2
                                }
                                answer.liked.value = answerData.optInt("answerLike") == 1
                                answer.footPopup = answerData.optInt("footPopup") == 1
                                // isExtend sets the starting expanded state. bindAnswers later
                                // picks the folded or unfolded text and the supplement set from
                                // it.
                                answer.expanded.value = answerData.optInt("isExtend") == 1

                                val supplementList = answerData.optJSONArray("answerData")
                                if (supplementList != null) {
                                    for (position in 0 until supplementList.length()) {
                                        val sp = supplementList.optJSONObject(position)
                                        val supplement = SupplementViewModel(
                                            answer,
                                            sp.optString("answerId"),
                                            sp.optString("answerContent")
                                        )
                                        supplement.userAvatar.value = sp.optString("userAvatar")
                                        val title = sp.optString("answerTitle")
                                        // The title and content are joined, and only the title's
                                        // characters are set in bold. Example: title "Q: " and
                                        // content "abc" give "Q: abc" with characters 0 to 2 bold.
                                        val spannableString = SpannableString(title + supplement.content0)
                                        spannableString.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            0,
                                            title.length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        supplement.text.value = spannableString
                                        supplement.footTime.value = sp.optString("footTime")
                                        supplement.btnType = sp.optInt("btnType")
                                        supplement.btnText.value = sp.optString("btnText")
                                        answer.allSupplements.add(supplement)
                                    }
                                }

                                answer.footTime.value = answerData.optString("footTime")
                                val buttonsArray = answerData.optJSONArray("footButton")
                                val buttons = ArrayList<ButtonViewModel>()
                                if (buttonsArray != null) {
                                    for (buttonIndex in 0 until buttonsArray.length()) {
                                        val button = buttonsArray.optJSONObject(buttonIndex)
                                        val buttonViewModel = ButtonViewModel(
                                            answer,
                                            button.optInt("btnType"),
                                            button.optJSONArray("dialog")
                                        )
                                        buttonViewModel.text.value = button.optString("btnText")
                                        buttonViewModel.answerId = button.optString("answerId")
                                        buttonViewModel.btnRequest = button.optInt("btnRequest") == 1
                                        // Buttons of type 6 are the like buttons, so their
                                        // selected state follows the answer's liked flag.
                                        if (buttonViewModel.btnType == 6) {
                                            buttonViewModel.isSelected.value = answer.liked.value
                                        }
                                        val tip = button.optJSONObject("tipData")
                                        if (tip != null) {
                                            tip2Tag = tip.optString("tipsTag")
                                            tip2Text.value = tip.optString("tipsText")
                                            // The tip's position is set inside the delayed block,
                                            // so showTipsRunnable and the scroll listener only see
                                            // it after two seconds. When several buttons carry
                                            // tips, the last one's tag and text are kept, but each
                                            // schedules its own show.
                                            HandlerHolder.mainHandler.postDelayed({
                                                tip2Position = ((answerIndex + 1) shl 8) or buttonIndex
                                                sendMessageToContext("showTip2")
                                            }, 2000)
                                        }
                                        buttons.add(buttonViewModel)
                                    }
                                }
                                BaseListAdapter.resetList(buttons, answer.buttons)
                                answer.footNum.value = answerData.optString("footNum")
                                if (answer.isSelf) {
                                    // 第0项是问题头部
                                    selfAnswerIndex = answerIndex + 1
                                    selfAnswerId = answer.answerId
                                }

                                val tip = answerData.optJSONObject("tipData")
                                if (tip != null) {
                                    tip1Tag = tip.optString("tipsTag")
                                    tip1Text.value = tip.optString("tipsText")
                                    HandlerHolder.mainHandler.postDelayed({
                                        tip1Position = answerIndex + 1
                                        sendMessageToContext("showTip1")
                                    }, 2000)
                                }
                                answers.add(answer)
                            }
                        }
                        pendingItems.addAll(answers)

                        // Articles come from step 2's own response, not from the stored question
                        // or answers. The section title row is added only when at least one
                        // article exists.
                        val articlesArray = dataObject?.optJSONArray("list")
                        if (articlesArray != null && articlesArray.length() > 0) {
                            val title3 = Title3ViewModel()
                            title3.title.value = dataObject?.optString("titleTxt")
                            pendingItems.add(title3)
                        }
                        if (articlesArray != null) {
                            articles.clear()
                            for (position in 0 until articlesArray.length()) {
                                val articleData = articlesArray.optJSONObject(position)
                                val article = ArticleViewModel(this)
                                article.articleId = articleData.optString("articleId")
                                article.articleImg.value = articleData.optString("articleImg")
                                article.articleTitle.value = articleData.optString("articleTitle")
                                article.userAvatar.value = articleData.optString("userAvatar")
                                article.userCompany.value = articleData.optString("userCompany")
                                // Only the last article gets a bottom margin: 60dp when a bottom
                                // button is shown and 22dp when bottomButtonText is null, so the
                                // list end clears the button.
                                if (position == articlesArray.length() - 1) {
                                    val bottomMargin = if (bottomButtonText.value == null) 22f else 60f
                                    article.bottomMargin.value = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        bottomMargin,
                                        mApplication.resources.displayMetrics
                                    ).toInt()
                                }
                                articles.add(article)
                            }
                        }
                        pendingItems.addAll(articles)

                        // The activity then measures the answers frame by frame. items is only
                        // replaced with pendingItems once that finishes.
                        sendMessageToContext(1002, answers)

                        val menuInfo = question.optJSONArray("menuInfo")
                        if (menuInfo != null) {
                            parseMenu(menuInfo)
                        }
                    }

                    // The adapter position points into pendingItems because the header is at index
                    // 0 and the answers follow it in order. This prefills the editor with the
                    // user's current answer.
                    if (selfAnswerIndex > 0) {
                        editAnswerViewModel.answerContent.value = (pendingItems[selfAnswerIndex] as AnswerViewModel).content0
                    }

                    // Both are cleared so that a later step-2 response without fresh step-0 and
                    // step-1 data builds an empty list.
                    questionData = null
                    answersData = null
                } else if (requestCode == 11) {
                    showShortToast(data.optString("msg"))
                    bottomButtonText.value = null
                    refresh()
                    editState.value = 0
                    if (PrefsHelper.getValue(mApplication, "isNotFirstAnswer", false) != true) {
                        showPushDialog.value = true
                        PrefsHelper.putValue(mApplication, "isNotFirstAnswer", true)
                    }
                } else if (requestCode == 12) {
                    showShortToast(data.optString("msg"))
                    refresh()
                    editState.value = 0
                } else if (requestCode == 13) {
                    showShortToast(data.optString("msg"))
                    refresh()
                } else if (requestCode == 14) {
                    // An empty result leaves the like state as it was and just forgets the pending
                    // answer.
                    if (dataObject == null || dataObject.length() == 0) {
                        currentAnswer = null
                        return
                    }
                    val answerViewModel = currentAnswer
                    if (answerViewModel != null) {
                        answerViewModel.liked.value = dataObject.optInt("answerLike") == 1
                        answerViewModel.footNum.value = dataObject.optString("footNum")
                        answerViewModel.notifyChange()
                        // The like button's selected state is kept in step with the answer, and
                        // notifyChange refreshes the row views bound to it.
                        for (button in answerViewModel.buttons) {
                            if (button.btnType == 6) {
                                button.isSelected.value = answerViewModel.liked.value
                                button.notifyChange()
                            }
                        }
                        currentAnswer = null
                    }
                } else if (requestCode == 15) {
                    showShortToast(data.optString("msg"))
                    sendMessageToContext(1001, Intent().putExtra("deletedId", questionId))
                } else if (requestCode == 16) {
                    if (dataObject != null) {
                        // The target answer is looked up by the id the server returns. If none
                        // matches, currentAnswer keeps whatever value it had before.
                        val supplementAppendedAnswerId = dataObject.optString("answerId")
                        for (answerViewModel in answers) {
                            if (answerViewModel.answerId == supplementAppendedAnswerId) {
                                currentAnswer = answerViewModel
                                break
                            }
                        }

                        val answerViewModel = currentAnswer
                        if (answerViewModel != null) {
                            answerViewModel.liked.value = dataObject.optInt("answerLike") == 1
                            answerViewModel.footNum.value = dataObject.optString("footNum")

                            val examine = dataObject.optInt("examine")
                            if (examine == 0) {
                                answerViewModel.examineIcon.value = R.drawable.icon_under_approval
                            } else if (examine == 2) {
                                answerViewModel.examineIcon.value = R.drawable.icon_not_approved
                            } else if (dataObject.optInt("isInvite") == 1) {
                                answerViewModel.examineIcon.value = R.drawable.icon_have_an_appointment
                            } else {
                                answerViewModel.examineIcon.value = null
                            }
                            if (dataObject.optInt("passerbyIcon") == 1) {
                                answerViewModel.passerbyIcon.value = R.drawable.icon_have_an_appointment2
                            }

                            val supplementList = dataObject.optJSONArray("answerData")
                            // The supplements are rebuilt from the response, and all of them are
                            // copied into the visible list. The answer is then forced open when it
                            // is long (full plain text, fold shown) or has more than one
                            // supplement.
                            answerViewModel.allSupplements.clear()
                            for (position in 0 until supplementList.length()) {
                                val sp = supplementList.optJSONObject(position)
                                val supplement = SupplementViewModel(
                                    answerViewModel,
                                    sp.optString("answerId"),
                                    sp.optString("answerContent")
                                )
                                supplement.userAvatar.value = sp.optString("userAvatar")
                                val title = sp.optString("answerTitle")
                                val spannableString = SpannableString(title + supplement.content0)
                                spannableString.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    title.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                supplement.text.value = spannableString
                                supplement.footTime.value = sp.optString("footTime")
                                supplement.btnType = sp.optInt("btnType")
                                supplement.btnText.value = sp.optString("btnText")
                                answerViewModel.allSupplements.add(supplement)
                            }
                            BaseListAdapter.resetList(answerViewModel.allSupplements, answerViewModel.supplements)
                            // A long answer is switched to its plain full content, so the fold
                            // label appended by bindAnswers is not shown after this update.
                            if (answerViewModel.isLong) {
                                answerViewModel.expanded.value = true
                                answerViewModel.unfoldedText = answerViewModel.content0
                                answerViewModel.content.value = answerViewModel.unfoldedText
                                answerViewModel.showFold.value = true
                            }
                            if (answerViewModel.supplements.size > 1) {
                                answerViewModel.expanded.value = true
                                answerViewModel.showFold.value = true
                            }

                            val buttonsArray = dataObject.optJSONArray("footButton")
                            val buttons = ArrayList<ButtonViewModel>()
                            for (position in 0 until buttonsArray.length()) {
                                val button = buttonsArray.optJSONObject(position)
                                val buttonViewModel = ButtonViewModel(
                                    answerViewModel,
                                    button.optInt("btnType"),
                                    button.optJSONArray("dialog")
                                )
                                buttonViewModel.text.value = button.optString("btnText")
                                if (buttonViewModel.btnType == 6) {
                                    buttonViewModel.isSelected.value = answerViewModel.liked.value
                                }
                                buttons.add(buttonViewModel)
                            }
                            BaseListAdapter.resetList(buttons, answerViewModel.buttons)
                        }
                        currentAnswer = null
                    }

                    // A successful submission clears the draft, so the next edit-content sheet
                    // starts empty or prefilled, and the sheet is closed.
                    editContentDialog.title.value = null
                    showEditContentDialog.value = false

                    showShortToast(data.optString("msg"))
                } else if (requestCode == 17 && dataObject != null) {
                    val menuInfo = dataObject.optJSONArray("menuInfo")
                    if (menuInfo != null) {
                        parseMenu(menuInfo)
                    }
                }

                // Every successful response that reaches this point sets isLoading to 0 half a
                // second later, which stops the refresh spinner in the activity.
                HandlerHolder.mainHandler.postDelayed({
                    isLoading.value = 0
                }, 500)
            } else {
                showShortToast(data.optString("msg"))
            }
        }

        fun showUserInfo(userId: String) {
            intentOfStartingActivity.value =
                Intent(mApplication.applicationContext, ActivityUserInfoDetails::class.java)
                    .putExtra("userId", userId)
                    .putExtra("source", 2)
                    .putExtra("sourceVal", questionId)
        }

        override fun onStartLoading(url: String?, body: Map<*, *>?, requestCode: Any?, vararg others: Any?) {
        }
    }

    /**
     * Sets up the screen's title bar sizes, colors and back icon. Taps on it go to the activity
     * view model's onClick by view id.
     */
    class QuestionDetailsViewModel(val viewModelOfActivity: QuestionDetailsViewModel2) :
        TitleBarModel(viewModelOfActivity) {

        init {
            val applicationContext = viewModelOfActivity.getApplication<Application>().applicationContext
            // dp2px converts these dp values to pixels for the current display. The right-hand
            // image uses TypedValue for the same conversion.
            layoutHeight.value = support.binding.BindingAdapters.dp2px(applicationContext, 44.0)
            setBackground(R.color.white)
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(applicationContext, 40.0)
            setPaddingsOfLeftImage(
                support.binding.BindingAdapters.dp2px(applicationContext, 16.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 13.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 14.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 13.0)
            )
            rightImageWidth.value =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, resources.displayMetrics).toInt()
            setPaddingsOfRightImage(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt(),
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt(),
                0
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "问答详情"
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModelOfActivity.onClick(viewWrapper.viewId)
        }
    }

    /**
     * Carries the question header's fields. parseJSONObjectData fills it on each step-2 response,
     * and a new instance replaces the old one each time.
     */
    class ViewModelOfHeaderQuestionDetails(val viewModelOfActivity: QuestionDetailsViewModel2) : BaseObservable() {

        val isRejected = MutableLiveData<Boolean>()
        val titleTime = MutableLiveData<CharSequence>()
        val examineText = MutableLiveData<CharSequence>()
        var userId = ""
        val userAvatar = MutableLiveData<String>()
        val userNickname = MutableLiveData<CharSequence>()
        val userClickable = MutableLiveData<Boolean>()
        @JvmField
        val content = MutableLiveData<CharSequence>()
        val labels = ObservableArrayList<LabelViewModel>()
        val hasStudyInfo = MutableLiveData<Boolean>()
        val education = MutableLiveData<CharSequence>()
        val goAbroadTime = MutableLiveData<CharSequence>()
        val gpa = MutableLiveData<CharSequence>()
        val etapp = MutableLiveData<CharSequence>()
        val backReason = MutableLiveData<CharSequence>()
        val isClosedBySelf = MutableLiveData<Boolean>()
        val titleNum = MutableLiveData<CharSequence>()
        val noAnswers = MutableLiveData<Boolean>()
        val hintImg = MutableLiveData<String>()
        val hintText = MutableLiveData<CharSequence>()

        // The names the header row's binding (QuestionDetailBinding) reads: the same LiveData as above.
        @JvmField val avatarUrl = userAvatar
        @JvmField val name = userNickname
        @JvmField val time = titleTime
        /** The time line and its icon always show. */
        @JvmField val timeVisible = MutableLiveData(true)
        @JvmField val contentVisible = isRejected
        @JvmField val meta = examineText
        @JvmField val subtitle = backReason
        @JvmField val count = titleNum
        @JvmField val layoutVisible = hasStudyInfo
        @JvmField val labelOne = education
        @JvmField val labelTwo = goAbroadTime
        @JvmField val labelThree = gpa
        @JvmField val tagline = etapp
        @JvmField val iconVisible = noAnswers
        @JvmField val statusIcon = hintImg
        @JvmField val author = hintText
        /** Taps on the avatar, name row and study line go to the screen's onClick. */
        @JvmField val clickHandler = viewModelOfActivity

    }

    /**
     * Styles one question label as a rounded gray chip with 9dp side and 4dp top and bottom
     * padding. Tapping a label does nothing.
     */
    class LabelViewModel(viewModelOfActivity: QuestionDetailsViewModel2) :
        TextViewModel<QuestionDetailsViewModel2>(viewModelOfActivity) {

        init {
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            textColor.value = resources.getColorStateList(R.color.gray_5e6569)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, resources.displayMetrics).toInt().let {
                val tbp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
                setTextPaddings(it, tbp, it, tbp)
            }
            textBackground.value = R.drawable.rectangle_gray_f5f5f5_corners_6dp
        }

        override fun onClick(viewWrapper: WeakViewHolder) {

        }

    }

    /**
     * content0 is the raw answer text. bindAnswers derives foldedText and unfoldedText from it,
     * and content holds whichever one is currently shown.
     */
    class AnswerViewModel(val parentViewModel: QuestionDetailsViewModel2, val content0: String) : BaseObservable() {

        var isSelf = false
        var isLong = false
        var foldedText: CharSequence? = null
        var unfoldedText: CharSequence? = null
        var footPopup = false

        val userAvatar = MutableLiveData<String>()
        val userNickname = MutableLiveData<CharSequence>()
        val footNum = MutableLiveData<CharSequence>()
        val footTime = MutableLiveData<CharSequence>()
        val examineIcon = MutableLiveData<Int>()
        val passerbyIcon = MutableLiveData<Int>()
        val liked = MutableLiveData<Boolean>()
        var answerId = ""
        var userId = ""
        val content = MutableLiveData<CharSequence>()
        val expanded = MutableLiveData<Boolean>()
        val showFold = MutableLiveData<Boolean>()
        val foldClicked = MutableLiveData<Boolean>()
        val supplements = ObservableArrayList<SupplementViewModel>()
        val allSupplements = ArrayList<SupplementViewModel>()
        val buttons = ObservableArrayList<ButtonViewModel>()

        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.imageView_profilePicture -> {
                    parentViewModel.showUserInfo(userId)
                }
                R.id.textView_fold -> {
                    // Collapsing a short answer keeps only the first supplement, removing from the
                    // end so earlier indices stay valid. Example: 4 supplements remove indices 3,
                    // 2 and 1. Collapsing a long answer hides all supplements and the fold
                    // control.
                    if (expanded.value == true) {
                        expanded.value = false

                        content.value = foldedText

                        if (!isLong) {
                            if (supplements.size > 1)
                                for (i in supplements.size - 1 downTo 1) {
                                    supplements.removeAt(i)
                                }
                        } else {
                            showFold.value = false
                            supplements.clear()
                        }
                        // foldClicked is set to true synchronously for the scroll observer and
                        // then queued back to false, so the next collapse is again a change from
                        // false to true.
                        foldClicked.value = true
                        foldClicked.postValue(false)
                        return
                    }

                    expanded.value = true

                    content.value = unfoldedText

                    // Expanding appends the supplements that are not in the list yet, after the
                    // ones it already holds.
                    if (allSupplements.size > supplements.size) {
                        val data = ArrayList<SupplementViewModel>()
                        for (i in supplements.size until allSupplements.size) {
                            data.add(allSupplements[i])
                        }
                        supplements.addAll(data)
                    }
                }
                // Likes on the user's own answer are ignored. When footPopup is set, an
                // informational popup (type 1) replaces the like request.
                R.id.textView_likes -> {
                    if (!isSelf) {
                        if (footPopup) {
                            parentViewModel.showDialogOfType(1, null, null, false)
                        } else {
                            parentViewModel.likeAnswer(this)
                        }
                    }
                }
                R.id.textView_nickname -> {
                    parentViewModel.showUserInfo(userId)
                }
            }
        }
    }

    /**
     * One follow-up entry under an answer. text is the bold-title display string built in
     * parseJSONObjectData, and content0 is the plain content used to prefill edits.
     */
    class SupplementViewModel(
        val parentViewModel: AnswerViewModel,
        val supplementId: String,
        val content0: String
    ) : BaseObservable() {

        var btnType = 0

        val userAvatar = MutableLiveData<String>()

        val text = MutableLiveData<CharSequence>()

        val footTime = MutableLiveData<CharSequence>()

        val btnText = MutableLiveData<CharSequence>()

        val viewModelOfActivity = parentViewModel.parentViewModel

        val status = MutableLiveData<Int>()

        /**
         * status starts at Int.MAX_VALUE.
         */
        init {
            status.value = Int.MAX_VALUE
        }

        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.textView_btn -> {
                    // A button of type 1 opens the edit sheet prefilled with this supplement's
                    // content. Every other type opens it with an empty draft. Both pass the
                    // supplement's id and button text.
                    if (btnType == 1) {
                        viewModelOfActivity.openEditContentDialog(supplementId, btnType, content0, btnText.value?.toString() ?: "")
                    } else {
                        viewModelOfActivity.openEditContentDialog(supplementId, btnType, "", btnText.value?.toString() ?: "")
                    }
                }
            }
        }

    }

    /**
     * Type 2 buttons get a gray rounded background and a small left margin. All other types use a
     * transparent background with a pressed-state selector. Every button uses 14sp bold text whose
     * color follows its selected state.
     */
    class ButtonViewModel(
        val answer: AnswerViewModel,
        val btnType: Int,
        val dialog: JSONArray?
    ) : TextViewModel<QuestionDetailsViewModel2>(answer.parentViewModel) {

        var btnRequest = false

        var answerId = ""

        init {
            if (btnType == 2) {
                val horizontalPadding =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
                val verticalPadding =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
                setTextPaddings(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                setTextMargins(verticalPadding, 0, 0, 0)
                textBackground.value = R.drawable.rectangle_gray_f5f5f5_corners_5dp
            } else {
                val horizontalPadding =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
                val verticalPadding =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
                setTextPaddings(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                textBackground.value =
                    R.drawable.selector_focused_or_pressed_translucent_black_33000000_default_transparent_00000000
            }
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            textColor.value = resources.getColorStateList(R.color.selector_selected_blue_097be6_default_gray_5e6569)

            typeface.value = Typeface.DEFAULT_BOLD
        }

        /**
         * The dialog rules are checked before the button's own action. The user's identity is -2
         * for a visitor, otherwise the stored identity (default -1). Entries are scanned in order,
         * and the first one that has the identity key or a "-1" key decides. A non-zero type shows
         * that dialog and returns, while zero stops the scan and falls through to the button's
         * action.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val dialog = this.dialog
            if (dialog != null) {
                val application = answer.parentViewModel.getApplication<Application>()
                val isVisitor = UserInfoSync.getUserValue(application, "isVisitor", 0)
                val userIdentity = if (isVisitor == null || isVisitor != 1) {
                    UserInfoSync.getUserValue(application, "identity", -1)
                } else {
                    -2
                }

                for (position in 0 until dialog.length()) {
                    val obj = dialog.optJSONObject(position)
                    // Example: identity 3 with entries [{"1":2}, {"-1":3,"title":"t"}] skips the
                    // first entry and matches the second through "-1", so dialog type 3 opens
                    // titled "t". A blank title is passed as null.
                    if (obj.has(userIdentity.toString())) {
                        val type = obj.optInt(userIdentity.toString())
                        if (type != 0) {
                            val title = obj.optString("title")
                            viewModel.showDialogOfType(
                                type,
                                if (title == null || title.isBlank()) null else title,
                                answer.userId,
                                btnRequest
                            )
                            return
                        }
                        break
                    }
                    if (obj.has("-1")) {
                        val type = obj.optInt("-1")
                        if (type != 0) {
                            val title = obj.optString("title")
                            viewModel.showDialogOfType(
                                type,
                                if (title == null || title.isBlank()) null else title,
                                answer.userId,
                                btnRequest
                            )
                            return
                        }
                        break
                    }
                }
            }

            // 1 edits the user's answer, 2 opens the edit-content sheet, 4 starts consulting, 5
            // asks the author, and 6 toggles the like. Any other type does nothing.
            when (btnType) {
                1 -> {
                    viewModel.editAnswer()
                }
                2 -> {
                    // The button's answerId is sent in the supplement slot of the sheet, and the
                    // OK string is the label when the button has no text.
                    viewModel.openEditContentDialog(
                        answerId,
                        btnType,
                        "",
                        text.value?.toString() ?: resources.getString(R.string.ok)
                    )
                }
                4 -> {
                    viewModel.startConsulting(answer.userId)
                }
                5 -> {
                    viewModel.intentOfStartingActivity.value =
                        Intent(viewModel.mApplication.applicationContext, ActivityCollectingRequirementsInfo2::class.java)
                            .putExtra("userId", answer.userId)
                            .putExtra("title", "问TA")
                }
                6 -> {
                    viewModel.likeAnswer(answer)
                }
            }
        }

    }

    class Title3ViewModel : BaseObservable() {

        val title = MutableLiveData<CharSequence>()

    }

    class ArticleViewModel(val viewModelOfActivity: QuestionDetailsViewModel2) : BaseObservable() {

        var articleId = ""
        val articleImg = MutableLiveData<String>()
        val userAvatar = MutableLiveData<String>()
        val articleTitle = MutableLiveData<CharSequence>()
        val userCompany = MutableLiveData<CharSequence>()
        val bottomMargin = MutableLiveData<Int>()

        init {
            bottomMargin.value = 0
        }
    }

    /**
     * Holds the data shown and typed in the answer editor. It builds no requests and has no model;
     * submission goes through the activity view model.
     */
    class QuestionDetails2ViewModel(val viewModelOfActivity: QuestionDetailsViewModel2) :
        app.ui.base.ViewModelHostFragment.BaseViewModel(viewModelOfActivity.mApplication, null) {

        val hasStudyInfo = MutableLiveData<Boolean>()
        val labelText = MutableLiveData<CharSequence>()
        val content = MutableLiveData<CharSequence>()
        val education = MutableLiveData<CharSequence>()
        val goAbroadTime = MutableLiveData<CharSequence>()
        val gpa = MutableLiveData<CharSequence>()
        val etapp = MutableLiveData<CharSequence>()
        val answerContent = MutableLiveData<CharSequence>()
        val titleBar: TitleBarModel = EditAnswerTitleBarViewModel(this)

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return null
        }

        override fun getModelOfActivity(): app.network.request.DataRequest<Any?>? {
            return null
        }
    }

    /**
     * Configures the editor's cancel and submit bar. Submit starts disabled and uses a color
     * selector for its enabled and disabled states.
     */
    class EditAnswerTitleBarViewModel(val viewModelOfFragment: QuestionDetails2ViewModel) :
        TitleBarModel(viewModelOfFragment) {

        init {
            val applicationContext = viewModelOfFragment.getApplication<Application>().applicationContext
            val horizontalPadding = support.binding.BindingAdapters.dp2px(applicationContext, 16.0)
            layoutHeight.value = support.binding.BindingAdapters.dp2px(applicationContext, 44.0)
            setBackground(R.color.transparent)
            setLeftSrc(null)
            setPaddingsOfLeftButton(horizontalPadding, 0, horizontalPadding, 0)
            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftText.value = "取消"
            setPaddingsOfRightButton(horizontalPadding, 0, horizontalPadding, 0)
            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            rightTextIsEnabled.value = false
            rightTextColor.value =
                resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8)
            rightText.value = "提交"
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
        }

        /**
         * Cancel closes the editor. Submit with non-blank text shows loading and sends an edit
         * (12) when the user already has an answer, or an add (11) otherwise. Blank text only
         * shows a prompt.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val fragmentViewModel = viewModelOfFragment
            val viewId = viewWrapper.viewId
            if (viewId != R.id.btn_back) {
                if (viewId == R.id.btn_send) {
                    val content = fragmentViewModel.answerContent.value
                    if (!(content == null || content.isBlank())) {
                        val activityViewModel = fragmentViewModel.viewModelOfActivity
                        if (activityViewModel.selfAnswerIndex > 0) {
                            activityViewModel.showLoading()
                            activityViewModel.urlType = 12
                            activityViewModel.getData()
                        } else {
                            activityViewModel.showLoading()
                            activityViewModel.urlType = 11
                            activityViewModel.getData()
                        }
                    } else {
                        fragmentViewModel.viewModelOfActivity.showShortToast("请输入内容")
                    }
                }
            } else {
                fragmentViewModel.viewModelOfActivity.editState.value = 0
            }
        }
    }

    class QuestionDetailsViewModel2Helper(viewModelOfActivity: QuestionDetailsViewModel2) :
        MenuDialogViewModel<QuestionDetailsViewModel2>(viewModelOfActivity) {

        /**
         * The menu closes before any action runs. Only MenuItem entries are handled, by menuType,
         * and unknown types show the unsupported toast.
         */
        override fun onItemClicked(position: Int, item: MenuDialogViewModel.Item) {
            showDialog.value = false
            if (item is MenuItem) {
                when (item.menuType) {
                    1 -> parentViewModel.completeQuestion()
                    2 -> {
                        parentViewModel.showLoading()
                        // Deleting (15) ends with the activity closing and returning the deleted
                        // question's id.
                        parentViewModel.urlType = 15
                        parentViewModel.getData()
                    }
                    3 -> {
                        parentViewModel.intentOfStartingActivity.value =
                            Intent(parentViewModel.mApplication.applicationContext, ActivityShareRecentContacts::class.java)
                                .putExtra("questionId", parentViewModel.questionId)
                                .putExtra("type", 0)
                    }
                    4 -> {
                        // An open question asks for confirmation before closing. A closed one is
                        // reopened at once through the same status request.
                        if (!parentViewModel.isClosed) {
                            parentViewModel.showCloseDialog.value = true
                        } else {
                            parentViewModel.changeStatus()
                        }
                    }
                    5 -> parentViewModel.editAnswer()
                    6 -> {
                    }
                    7 -> {
                        parentViewModel.showLoading()
                        parentViewModel.urlType = 17
                        // The item's menuStatus is sent with request 17, and its response rebuilds
                        // the menu.
                        parentViewModel.getData(
                            arrayOf<Any?>(
                                17,
                                PrefsHelper.getValue(parentViewModel.mApplication, "login_id", ""),
                                parentViewModel.questionId,
                                item.menuStatus
                            )
                        )
                    }
                    8 -> {
                        parentViewModel.intentOfStartingActivity.value =
                            Intent(parentViewModel.mApplication.applicationContext, ActivityShareRecentContacts::class.java)
                                .putExtra("type", 1)
                                .putExtra("shareId", parentViewModel.questionId)
                                .putExtra("userShareType", 0)
                                .putExtra("shareType", 5)
                    }
                    else -> {
                        parentViewModel.showShortToast(resources.getString(R.string.unsupportedTip))
                    }
                }
            }
        }
    }

    /**
     * Each menu row is centered (gravity 17 is Gravity.CENTER) with 16dp vertical padding.
     * menuType and menuStatus are what onItemClicked acts on.
     */
    class MenuItem(parentViewModel: QuestionDetailsViewModel2Helper, val menuType: Int, val menuStatus: Int) :
        MenuDialogViewModel.Item(parentViewModel) {

        init {
            textWidth.value = -1
            gravity.value = 17
            val verticalPadding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            setTextPaddings(0, verticalPadding, 0, verticalPadding)
        }
    }

    /**
     * Confirms closing the question. The left button closes it through request 13, and the right
     * one only dismisses.
     */
    class CloseQuestionDialog(viewModelOfActivity: QuestionDetailsViewModel2) :
        DualOptionDialog<QuestionDetailsViewModel2>(viewModelOfActivity) {

        init {
            title.value = "确定关闭该问题动态吗？"
            leftText.value = resources.getString(R.string.close)
            leftTypeface.value = Typeface.DEFAULT_BOLD
            rightText.value = resources.getString(R.string.cancel)
        }

        override fun onLeftClicked() {
            showDialog.value = false
            parentViewModel.changeStatus()
        }

        override fun onRightClicked() {
            showDialog.value = false
        }
    }

    /**
     * Informational popup shown for dialog type 1.
     */
    class ButtonsTextBinding(viewModelOfActivity: QuestionDetailsViewModel2) :
        SingleSelectionDialogViewModel<QuestionDetailsViewModel2>(viewModelOfActivity) {

        init {
            hint.value = "知道了"
        }

        /** The type 1 popup only informs: its button closes it. */
        override fun onConfirm() {
            showDialog.value = false
        }
    }

    /**
     * Offers an appointment when follow-ups are used up. Confirming opens the consulting flow only
     * when showDialogOfType stored a non-blank user id.
     */
    class Bottom2(viewModelOfActivity: QuestionDetailsViewModel2) :
        DualOptionDialog<QuestionDetailsViewModel2>(viewModelOfActivity) {

        var userId = ""

        init {
            gravity.value = 17
            title.value = "追问次数已到，向对方发出预约咨询邀请？"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "预约咨询"
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            showDialog.value = false
            if (!userId.isBlank()) {
                parentViewModel.startConsulting(userId)
            }
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option
    }

    /**
     * Notice shown for dialog type 3. Confirming sends request 18 for the stored user only when
     * the button that opened it asked for it.
     */
    class InputDialog(viewModelOfActivity: QuestionDetailsViewModel2) :
        SingleSelectionDialogViewModel<QuestionDetailsViewModel2>(viewModelOfActivity) {

        var sendNotification = false
        var userId = ""

        init {
            gravity.value = 17
            hint.value = "知道了"
        }

        override fun onConfirm() {
            showDialog.value = false
            if (sendNotification) {
                parentViewModel.urlType = 18
                parentViewModel.getData(arrayOf<Any?>(18, PrefsHelper.getDefaultValue("login_id", ""), userId))
            }
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_single_selection
    }

    /**
     * Sheet for entering supplement or button content. The typed text lives in title, which
     * onClick sends with request 16 together with the id and the button type. Showing the sheet
     * also asks for the keyboard.
     */
    class VirtualKeyboard(viewModelOfActivity: QuestionDetailsViewModel2) :
        BottomDialog<QuestionDetailsViewModel2>(viewModelOfActivity) {

        var supplementId: String? = null
        var btnType = 0

        override fun onClick(viewWrapper: WeakViewHolder) {
            if (viewWrapper.viewId == R.id.textView_confirm) {
                val activityViewModel = parentViewModel
                activityViewModel.showLoading()
                activityViewModel.urlType = 16
                val editContentDialog = activityViewModel.editContentDialog
                activityViewModel.getData(
                    arrayOf<Any?>(
                        activityViewModel.urlType,
                        PrefsHelper.getValue(activityViewModel.getApplication<Application>(), "login_id", ""),
                        editContentDialog.supplementId,
                        editContentDialog.title.value,
                        activityViewModel.editContentDialog.btnType,
                        activityViewModel.getMessageFromContext("path")
                    )
                )
            }
        }

        override fun onDismiss() {
            super.onDismiss()
            showDialog.value = false
        }

        override fun onShow() {
            super.onShow()
            showKeyboard.value = true
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_edit_content
    }

    /**
     * Push-notification prompt shown after the first answer. It can only be closed with its
     * buttons, and the right one opens the system notification settings through message 100.
     */
    class ActionListHelper(viewModelOfActivity: QuestionDetailsViewModel2) :
        DualOptionDialog<QuestionDetailsViewModel2>(viewModelOfActivity) {

        init {
            canceledOnTouchOutside.value = false
            cancelable.value = false
            gravity.value = 17
            title.value = "开启推送通知以免错过问答邀约，获取商机快人一步。"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "去开启"
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            showDialog.value = false
            parentViewModel.sendMessageToContext(100)
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option
    }

    class QuestionDetailsModel : JsonDataRequest() {

        override var onlyUpdate = false
        override var needAccount = true
        override var updateIsPriority = true

        /**
         * args[0] is the request code and the rest follow the order getArgs or the caller built.
         * Every listed code sets onlyUpdate to true, and an unlisted code returns an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            when (args[0]) {
                0 -> {
                    map["login_id"] = args[1]
                    map["askid"] = args[2]
                    map["sourceType"] = args[3]
                    map["pagePath"] = args[4]
                    onlyUpdate = true
                }
                1 -> {
                    map["login_id"] = args[1]
                    map["askid"] = args[2]
                    onlyUpdate = true
                }
                2 -> {
                    map["login_id"] = args[1]
                    map["askid"] = args[2]
                    onlyUpdate = true
                }
                11 -> {
                    map["login_id"] = args[1]
                    map["askid"] = args[2]
                    map["content"] = args[3]
                    map["pagePath"] = args[4]
                    onlyUpdate = true
                }
                12 -> {
                    map["login_id"] = args[1]
                    map["answerId"] = args[2]
                    map["content"] = args[3]
                    onlyUpdate = true
                }
                13 -> {
                    map["login_id"] = args[1]
                    map["askid"] = args[2]
                    onlyUpdate = true
                }
                14 -> {
                    map["login_id"] = args[1]
                    map["answerId"] = args[2]
                    map["type"] = args[3]
                    onlyUpdate = true
                }
                15 -> {
                    map["login_id"] = args[1]
                    map["askid"] = args[2]
                    onlyUpdate = true
                }
                16 -> {
                    map["login_id"] = args[1]
                    map["answerId"] = args[2]
                    map["content"] = args[3]
                    map["btnType"] = args[4]
                    map["pagePath"] = args[5]
                    onlyUpdate = true
                }
                17 -> {
                    map["login_id"] = args[1]
                    map["askid"] = args[2]
                    map["menuStatus"] = args[3]
                    onlyUpdate = true
                }
                18 -> {
                    map["login_id"] = args[1]
                    map["userId"] = args[2]
                    onlyUpdate = true
                }
                20 -> {
                    map["login_id"] = args[1]
                    map["tipsTag"] = args[2]
                    onlyUpdate = true
                }
            }
            return map
        }

        /**
         * The request code is the tag, and the response and failure handlers compare against it as
         * requestCode.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Each code maps to one endpoint under the shared root. An unknown code gives an empty
         * URL.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Message/askDetails"
                1 -> MessageSummaryHelper.rootDir + "Information/askAnswerListV2"
                2 -> MessageSummaryHelper.rootDir + "Message/askArticle"
                11 -> MessageSummaryHelper.rootDir + "Message/askAddAnswer"
                12 -> MessageSummaryHelper.rootDir + "Message/askEditAnswer"
                13 -> MessageSummaryHelper.rootDir + "Information/askEditStatus"
                14 -> MessageSummaryHelper.rootDir + "Message/askAnswerLike"
                15 -> MessageSummaryHelper.rootDir + "Information/askDel"
                16 -> MessageSummaryHelper.rootDir + "Information/operationAnswer"
                17 -> MessageSummaryHelper.rootDir + "Information/askSetPublic"
                18 -> MessageSummaryHelper.rootDir + "Information/sendNotification"
                20 -> MessageSummaryHelper.rootDir + "Login/closeTips"
                else -> ""
            }
        }
    }
}
