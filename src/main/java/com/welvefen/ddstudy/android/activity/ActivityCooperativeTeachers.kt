/*
 * Shows a list of cooperating teachers taken from the launching Intent and sends a binding request
 * for the one the user picked. TeacherListViewModel parses the "dataObject" JSON extra into
 * TeacherItem rows held in one ObservableArrayList, and TeacherAdapter binds that same list into
 * the RecyclerView under the header driven by TeacherToolbar. When the send button is pressed, the
 * toolbar calls getData with an array whose first element 0 selects the binding request. That 0 is
 * checked in getArgs, getUrl and getParams. The reply comes back in parseJSONObjectData, which
 * closes the screen when "result" is "0" and shows a toast otherwise.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.TypedValue
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.databinding.ActivityCooperativeTeachersBinding
import app.databinding.CooperativeTeachersBinding2
import app.dialog.TitleBarModel
import app.ui.decoration.SpaceItemDecoration
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

class ActivityCooperativeTeachers : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    override fun getName(): String = "选择协作老师"

    override fun getTag(): Any = ActivityCooperativeTeachers::class.java.hashCode()

    override fun getLayoutId(): Int = R.layout.activity_cooperative_teachers

    override fun setViewModel(): TeacherListViewModel = TeacherListViewModel(application, intent)

    override fun initUI() {
        // The header gets its toolbar model before its lifecycle owner is set, so the view model
        // must already exist when initUI runs.
        with((binding as ActivityCooperativeTeachersBinding)
                .also { it.header.setViewModel((viewModel as TeacherListViewModel).toolbar) }) {
            header.setLifecycleOwner(this@ActivityCooperativeTeachers)
            // With no item animator, row updates redraw in place without change animations.
            recyclerView.itemAnimator = null
            // The spacing is 8dp converted to pixels for the current screen density, drawn in a
            // transparent color.
            recyclerView.addItemDecoration(SpaceItemDecoration(resources.getColor(R.color.transparent),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt()))
            // The adapter is given the view model's own list instance, so rows filled in by the
            // view model's init are the rows shown here.
            recyclerView.adapter = TeacherAdapter(applicationContext, (viewModel as TeacherListViewModel).teachers)
        }
    }

    inner class TeacherAdapter(context: Context, items: ObservableArrayList<TeacherItem>)
        : BaseListAdapter(context, items) {

        override fun getLayoutResId(position: Int): Int = R.layout.viewholder_cooperative_teacher

        /**
         * Each row's item is set as the row binding's listener, and executePendingBindings applies
         * it at once instead of on the next frame. The safe calls make a null binding a no-op.
         */
        override fun onBindItem(binding0: ViewDataBinding?,
                                model0: Any?,
                                position: Int) = with(binding0 as CooperativeTeachersBinding2?) {
            val model = model0 as TeacherItem?
            this?.listener = model
            this?.setLifecycleOwner(this@ActivityCooperativeTeachers)
            this?.executePendingBindings()
            // The with block would otherwise return the last call's value, and the override must
            // return Unit.
            Unit
        }
    }

    class TeacherToolbar(viewModelOfActivity: TeacherListViewModel) : TitleBarModel(viewModelOfActivity) {

        override val viewModel: TeacherListViewModel = viewModelOfActivity

        init {
            // The bar is fixed at 44dp, and both buttons get 16dp horizontal padding below.
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44F,
                    resources.displayMetrics).toInt()

            setBackground(R.color.white)

            val padding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    16F, resources.displayMetrics).toInt()

            setPaddingsOfLeftButton(padding, null, padding, null)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftText.value = resources.getString(R.string.cancel)

            setPaddingsOfRightButton(padding, null, padding, null)
            rightTextColor.value = resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8)
            rightText.value = resources.getString(R.string.done)
            // The "done" button starts disabled, and its color selector shows the translucent blue
            // for that state.
            rightTextIsEnabled.value = false

            titleColor.value = resources.getColor(R.color.dark_blue_263035)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.btn_back ->
                    viewModel.intentOfStartingActivity.value = null
                R.id.btn_send -> {
                    // The first item whose selected flag is true wins. If no item is selected, an
                    // empty id is sent and the request still goes out.
                    val selectedTeacher = viewModel.teachers.find { it.selected.value == true }?.teacherId ?: ""
                    viewModel.urlType = 0
                    // Order matters: getParams reads index 1 as login_id, 2 as backerId and 3 as
                    // userId, with 0 as the request tag. For example, [0, "L1", "T7", "U3"]
                    // becomes login_id=L1, backerId=T7, userId=U3.
                    val params = arrayOf<Any?>(0,
                            PrefsHelper.getDefaultValue("login_id", ""),
                            selectedTeacher,
                            viewModel.userId
                    )
                    viewModel.getData(params)
                }
            }
        }
    }

    class BindingRequestModel : JsonDataRequest() {

        override var updateIsPriority: Boolean = true

        override var onlyUpdate: Boolean = true

        override var needAccount: Boolean = true

        /**
         * Only tag 0 maps to the binding endpoint under the configured root. Any other tag gives
         * an empty URL.
         */
        override fun getUrl(vararg args: Any?): String =
                if (args[0] == 0) "${MessageSummaryHelper.rootDir}Information/requestForBinding" else ""

        override fun getTag(vararg args: Any?): Any? = args[0]

        /**
         * For any tag other than 0 the map is returned empty.
         */
        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
            val params = HashMap<String, Any?>()
            if (args[0] == 0) {
                params.put("login_id", args[1])
                params.put("backerId", args[2])
                params.put("userId", args[3])
            }
            return params
        }
    }

    class TeacherListViewModel(mApplication: Application, intent: Intent)
        : BaseActivity.IntentViewModel(mApplication, intent) {
        val requestModel: DataRequest<JSONObject> = BindingRequestModel()
        val toolbar: TeacherToolbar = TeacherToolbar(this)
        val teachers: ObservableArrayList<TeacherItem> = ObservableArrayList()
        val titleTip: MutableLiveData<CharSequence> = MutableLiveData()

        /**
         * This is null when the extra is absent, and it is then sent as a null userId.
         */
        val userId = intent.getStringExtra("userId")

        init {
            // Without the extra, the title, tip and list stay unset. A malformed string makes the
            // JSONObject constructor throw JSONException.
            intent.getStringExtra("dataObject")?.let {
                val obj = JSONObject(it)
                toolbar.title.value = obj.optString("titleText")
                titleTip.value = obj.optString("titleTip")
                obj.optJSONArray("list")?.let {
                    val list = mutableListOf<TeacherItem>()
                    for (i in 0 until it.length()) {
                        val childObj = it.optJSONObject(i)
                        list.add(TeacherItem(this, childObj.optString("backerId")).apply {
                            message.value = childObj.optString("backerMsg")
                            name.value = childObj.optString("backerName")
                            note.value = childObj.optString("backerNote")

                            // backerMode 1 uses the darker text color
                            if (childObj.optInt("backerMode") == 1) {
                                text.value = Html.fromHtml("<font color='#43474A'>${childObj.optString("backerText")}</font>")
                                hours.value = Html.fromHtml("<font color='#43474A'>${childObj.optString("backerHours")}</font>")
                            } else {
                                // Any other backerMode, including a missing one that optInt reads
                                // as 0, uses the lighter gray.
                                text.value = Html.fromHtml("<font color='#888d8f'>${childObj.optString("backerText")}</font>")
                                hours.value = Html.fromHtml("<font color='#888d8f'>${childObj.optString("backerHours")}</font>")
                            }
                        })
                    }
                    // The rows are collected first and then moved into the observed list in a
                    // single reset call.
                    BaseListAdapter.resetList(list, teachers)
                }
            }
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = requestModel

        /**
         * Only the first four args are copied, and only for tag 0. Any other tag yields null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? =
                if (args[0] == 0) arrayOf(args[0], args[1], args[2], args[3]) else null

        /**
         * A result of "0" dismisses the loading dialog and closes the screen. Any other result
         * shows the server's "msg" as a toast and leaves the screen open.
         */
        override fun parseJSONObjectData(data: JSONObject, clazz: String?, dataContainer: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (data.optString("result") == "0") {
                dismissLoadingDialog()
                finish()
            } else {
                showShortToast(data.optString("msg"))
            }
        }
    }

    /**
     * Holds one teacher row: the id sent as backerId, display texts as LiveData, and a selection
     * flag.
     */
    class TeacherItem(viewModelOfActivity: TeacherListViewModel, val teacherId: String) : BaseObservable() {

        val viewModel: TeacherListViewModel = viewModelOfActivity

        val message = MutableLiveData<CharSequence>()
        val name = MutableLiveData<CharSequence>()
        val note = MutableLiveData<CharSequence>()
        val text = MutableLiveData<CharSequence>()
        val hours = MutableLiveData<CharSequence>()

        /**
         * The flag starts as false, and getSelected returns this same LiveData object.
         */
        @JvmField
        val selected = MutableLiveData<Boolean>().apply { value = false }
        fun getSelected() = selected
    }
}
