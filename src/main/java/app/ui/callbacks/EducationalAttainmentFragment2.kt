/*
 * Shows education choices as a wrapping grid grouped under section titles, and reports the user's
 * pick to the hosting ActivityChangeStudentInfo. setupView parses the "data" JSON argument into
 * the view model's observable options list, then marks as selected each item whose text equals the
 * "educationalAttainment" argument. Clicking a choice updates selectedAttainment and every item's
 * selection flag, then sends a "chooseEducationalAttainment" message. dispatchMessage2 turns that
 * message into the activity's educationText and a title bar reset. The application field must be
 * set before the view model is created.
 */
package app.ui.callbacks

import app.ui.base.BaseActivity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RecyclerPagerBinding
import app.dialog.BindableItem
import app.gallery.SingleTextAdapter2
import app.network.request.DataRequest
import app.ui.base.ViewModelHostFragment
import app.ui.base.ViewModelHostFragment.BaseViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.json.JSONArray
import org.json.JSONObject

class EducationalAttainmentFragment2 : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    var application: Application? = null
    /**
     * Builds the view model from the application and the fragment arguments, and throws a
     * RuntimeException while application is still null.
     */
    override fun createViewModel(): BaseActivity.BaseViewModel<*> {
        return application?.let {
            EducationalAttainmentViewModel(it, arguments)
        } ?: throw RuntimeException("Cannot create an instance of FragmentEducationalAttainmentNew.")
    }

    override fun getViewModel2() = viewModel
    override fun getLayoutId() = R.layout.fragment_educational_attainment_new

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        // The cast requires the binding inflated from the layout to be a RecyclerPagerBinding,
        // otherwise a ClassCastException is thrown.
        val binding = binding as RecyclerPagerBinding
        binding.setModel(viewModel)
        binding.lifecycleOwner = this
        // A row direction with wrapping lets items flow left to right and break onto new lines, so
        // title items set to MATCH_PARENT width each take a line of their own.
        val fblManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        // With no item animator, selection changes and list refills are drawn without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = fblManager
        // The adapter is only attached while an activity is present, and it is given the options
        // list that the rest of this method fills.
        if (activity != null)
            binding.recyclerView.adapter =
                SingleTextAdapter2(activity!!, (viewModel as EducationalAttainmentViewModel).options)

        arguments?.run {
            (viewModel as EducationalAttainmentViewModel).apply {
                // Expects an array of objects, each with a "title" string and a "text" array of
                // strings; a missing argument becomes an empty array. For example,
                // [{"title":"A","text":["x","y"]}] yields three items: title A with type 1, then x
                // and y with type 0.
                val jsonArray = JSONArray(getString("data", "[]"))
                // Clearing first keeps a repeated setupView from appending duplicate items.
                options.clear()
                for (i in 0 until jsonArray.length()) {
                    val obj1 = jsonArray.optJSONObject(i)
                    options.add(EducationalAttainmentItem(this, 1).apply {
                        text.value = obj1.optString("title")
                    })

                    val array1 = obj1.optJSONArray("text")
                    // An entry without a "text" array adds only its title row.
                    array1?.run {
                        for (j in 0 until length()) {
                            val educationalAttainment = optString(j)
                            options.add(EducationalAttainmentItem(this@apply, 0).apply {
                                text.value = educationalAttainment
                            })
                        }
                    }
                }

                val educationalAttainment = getString("educationalAttainment")
                // A missing or empty preselection leaves nothing chosen; otherwise only the items
                // whose text matches exactly are flagged as selected.
                if (educationalAttainment == null || educationalAttainment.isEmpty()) {
                    selectedAttainment = null
                } else {
                    options.forEach {
                        it.isSelected.value = it.text.value == educationalAttainment
                    }
                }
            }
        }
    }

    /**
     * Handles only "chooseEducationalAttainment", whose second parameter is the chosen text, and
     * only when the host is ActivityChangeStudentInfo; other messages are passed to the
     * superclass. Both paths return null.
     */
    override fun dispatchMessage2(vararg params: Any?): Any? {
        if (params.isNotEmpty() && params[0] == "chooseEducationalAttainment") {
            (activity as? ActivityChangeStudentInfo)?.run {
                val educationalAttainment = params[1] as String
                val viewModel =
                    this.viewModel as ActivityChangeStudentInfo.ChangeStudentInfoViewModel
                viewModel.educationText.value =
                    educationalAttainment
                viewModel.resetTitleBar()
            }
            return null
        }

        super.dispatchMessage2(*params)
        return null
    }

    /**
     * Has no request model and no request arguments; it only holds the option items and the
     * current choice that the items read and write.
     */
    class EducationalAttainmentViewModel(
        mApplication: Application,
        data: Bundle?
    ) : BaseViewModel(
        mApplication,
        data
    ) {
        override fun getArgs(vararg params: Any?): Array<Any?>? {
            return null
        }

        override fun getModelOfActivity(): DataRequest<Any?>? {
            return null
        }

        /**
         * Text of the current choice, or null when none is chosen; onClick compares against it to
         * ignore repeated clicks.
         */
        var selectedAttainment: String? = null

        val options = androidx.databinding.ObservableArrayList<EducationalAttainmentItem>()
    }

    /**
     * itemType 1 is a section title and 0 is a selectable choice; the init block styles the item
     * by this value.
     */
    class EducationalAttainmentItem(viewModel: EducationalAttainmentViewModel, val itemType: Int) :
        BindableItem<EducationalAttainmentViewModel>(viewModel) {
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.apply {
                // Title rows and the already chosen text do nothing, so no message is sent twice
                // for the same choice.
                if (itemType == 1 || text.value == selectedAttainment) {
                    return@apply
                }
                selectedAttainment = text.value?.toString()
                options.forEach {
                    // Selects the clicked item and clears the flag on every other option in the
                    // same pass.
                    it.isSelected.value = it == this@EducationalAttainmentItem
                }
                sendMessageToContext("chooseEducationalAttainment", selectedAttainment)
            }
        }

        init {
            // Title rows span the full width, use larger gray text and are disabled.
            if (itemType == 1) {
                textWidth.value = ViewGroup.LayoutParams.MATCH_PARENT
                textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_20)
                val metrics = resources.displayMetrics
                val paddingSide = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    metrics
                ).toInt()
                val paddingTop = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    metrics
                ).toInt()
                val paddingBottom = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13f,
                    metrics
                ).toInt()
                setTextPaddings(
                    paddingSide,
                    paddingTop,
                    paddingSide,
                    paddingBottom
                )
                textColor.value = resources.getColorStateList(R.color.gray_4a4a4a)
                isEnabled.value = false
            } else {
                val metrics = resources.displayMetrics
                val marginEnds = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    75f,
                    metrics
                ).toInt()
                // Three choices fit per row. For example, on a 1080px-wide screen at density 3,
                // 75dp is 225px, so each item is (1080 - 225) / 3 = 285px wide. Adding the 8dp
                // side margins (24px on each side) gives 3 × 333 = 999px, which fits three items
                // but not four.
                textWidth.value = (app.util.ScreenUtils.getScreenWidth(context) - marginEnds) / 3
                textHeight.value = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    36f,
                    metrics
                ).toInt()
                textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
                val side = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics)
                    .toInt()
                val bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics)
                    .toInt()
                setTextMargins(side, 0, side, bottom)
                gravity.value = Gravity.CENTER
                // The selector colors and background change with the item's selected state.
                textColor.value =
                    resources.getColorStateList(R.color.selector_selected_white_ffffff_default_blue_097be6)
                textBackground.value =
                    R.drawable.selector_rectangle_corners_4dp_selected_blue_097be6_default_blue_gray_e0f0ff
                isEnabled.value = true
            }
        }
    }
}
