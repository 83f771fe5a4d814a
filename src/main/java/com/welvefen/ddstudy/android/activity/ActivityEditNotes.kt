/*
 * Edits a note and a description for the user named by the "userId" extra and saves them to the
 * server. NotesViewModel keeps both texts in LiveData seeded from the intent, and the title bar
 * sends its clicks to onClick. The done button sets urlType to 0 and calls getData, getArgs
 * supplies the arguments, and NotesEditModel maps them to the EditNote request. On success
 * onLoadingSuccessful hands the sent values to resultCallback, which initUI wires to setResult,
 * and then posts null to intentOfStartingActivity. A third click target opens
 * ActivityOperationsLog for the same user.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.databinding.EditNotesBinding
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

class ActivityEditNotes : SwipeBackActivity<ActivityEditNotes.NotesViewModel, EditNotesBinding>() {

    interface ResultCallback {
        fun onResult(resultCode: Int, data: Intent?)
    }

    class NotesViewModel(mApplication: Application, intent: Intent) :
        BaseActivity.IntentViewModel(mApplication, intent) {
        /**
         * Assigned in initUI; while null, a success reply sets no activity result.
         */
        var resultCallback: ResultCallback? = null
        val titleBar: TitleBarModel
        val model: JsonDataRequest = NotesEditModel()
        /**
         * Null when the intent has no "userId" extra; it is sent as the request's "id".
         */
        val userId: String?
        val canViewLogs: Boolean
        /**
         * Declared above the init block, and Kotlin runs initializers and init blocks in text
         * order, so these LiveData exist when init writes to them. Moving the init block above
         * them would hit null.
         */
        val noteText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
        val descriptionText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // The order [0, login id, userId, note, description] matches the indices
            // NotesEditModel.getParams reads.
            return if (urlType == 0) {
                arrayOf(
                    urlType,
                    PrefsHelper.getValue(mApplication, "login_id", ""),
                    userId,
                    noteText.getValue(),
                    descriptionText.getValue()
                )
            } else null
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return model
        }

        fun onClick(id: Int) {
            when (id) {
                R.id.btn_back -> intentOfStartingActivity.setValue(null)
                R.id.btn_send -> {
                    // Set before getData so getArgs returns arguments instead of null.
                    urlType = 0
                    getData()
                }
                // Passes userId on to the log screen, even when it is null.
                R.id.linearLayout_viewLogs -> intentOfStartingActivity.setValue(
                    Intent(
                        mApplication.applicationContext,
                        ActivityOperationsLog::class.java
                    ).putExtra("userId", userId)
                )
            }
        }

        override fun onLoadingSuccessful(
            data: JSONObject,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            if (data.optString("result") == "0") {
                // The tag comes from NotesEditModel.getTag, so 0 marks the reply to the save
                // request.
                if (tag == 0) {
                    val msg = data.optString("msg")
                    showShortToast(msg)
                    // The note and description in the result come from the params that were sent,
                    // not from the response.
                    resultCallback?.onResult(
                        ActivityEditNotes::class.java.hashCode(),
                        Intent().putExtra("userId", userId)
                            .putExtra("note", params?.get("note").toString())
                            .putExtra("description", params?.get("description").toString())
                    )
                    intentOfStartingActivity.setValue(null)
                }
            } else {
                // On failure the server message is stored in networkTip and isLoading is set to 1;
                // the screen stays open.
                networkTip = data.optString("msg")
                isLoading.setValue(1)
            }
        }

        override fun onLoadingComplete(
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
        }

        init {
            urlType = -1
            // The title bar is built before the extras are read; NotesTitleBar's init reads
            // nothing from the view model.
            val titleBar = NotesTitleBar(this)
            this.titleBar = titleBar
            userId = intent.getStringExtra("userId")
            canViewLogs = intent.getBooleanExtra("canViewLogs", false)
            val stringExtra = intent.getStringExtra("note")
            // Missing extras become empty text, so the fields and an unedited save start from ""
            // rather than null.
            noteText.setValue(stringExtra ?: "")
            val stringExtra1 = intent.getStringExtra("description")
            descriptionText.setValue(stringExtra1 ?: "")
        }
    }

    class NotesTitleBar(viewModel: NotesViewModel) : TitleBarModel(
        viewModel
    ) {
        init {
            // 44 dp in pixels, truncated, so a display density of 2.0 gives 88.
            layoutHeight.setValue(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    44f,
                    resources.displayMetrics
                ).toInt()
            )
            setBackground(R.color.white)
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
            title.setValue("备注")
            leftTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            leftTextColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            leftText.setValue(resources.getString(R.string.cancel))
            rightTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            rightTextColor.setValue(resources.getColorStateList(R.color.blue_1582e8))
            rightText.setValue("完成")
        }

        /**
         * viewModel is the base TitleBarModel property, so it is cast to reach
         * NotesViewModel.onClick.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            (viewModel as NotesViewModel).onClick(viewWrapper.viewId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_notes
    }

    override fun setViewModel(): NotesViewModel {
        return NotesViewModel(
            application,
            intent
        )
    }

    override fun getName(): String = "备注"

    override fun getTag(): Any = ActivityEditNotes::class.java.hashCode()

    /**
     * Binds the toolbar to the view model's title bar and routes save results into setResult with
     * the class hash as the result code.
     */
    override fun initUI() {
        binding.toolbar.viewModel = viewModel.titleBar
        binding.toolbar.lifecycleOwner = this
        viewModel.resultCallback = object : ResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                this@ActivityEditNotes.setResult(resultCode, data)
            }
        }
    }

    /**
     * Builds the EditNote request from getArgs' array; any first argument other than 0 gives empty
     * params and an empty URL.
     */
    class NotesEditModel : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params: MutableMap<String, Any?> = HashMap()
            // Indices 1 to 4 are read only for request 0 and fill "login_id", "id", "note" and
            // "description".
            if (args[0] == 0) {
                params["login_id"] = args[1]
                params["id"] = args[2]
                params["note"] = args[3]
                params["description"] = args[4]
            }
            return params
        }

        /**
         * The first argument becomes the tag, which onLoadingSuccessful compares with 0.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        override fun getUrl(vararg args: Any?): String {
            return if (args[0] == 0) MessageSummaryHelper.rootDir + "Login/EditNote" else ""
        }
    }
}
