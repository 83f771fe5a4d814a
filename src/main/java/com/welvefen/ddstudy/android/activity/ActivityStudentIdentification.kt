/*
 * Drives a screen where a student fills in and submits identity details: nickname, real name,
 * gender, birth month, organization and a bound mobile number. The activity owns the layout,
 * permissions, activity results and LiveData observers. The nested IdentificationViewModel holds
 * the form state and talks to the server through IdentificationApiModel, whose request number
 * (urlType, 0 to 5) picks the URL, the parameter map and the tag that parseJSONObjectData later
 * switches on. Nested dialog models (title bar, save prompt, submit result, gender list, name
 * editor, birth-month wheel) write back into the view model's fields. Submission passes through
 * the activity so it can attach the device's last known location before the request is sent.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.util.TypedValue
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import app.ui.callbacks2.StudentIdentificationDialogObserver
import app.ui.callbacks2.StudentIdentificationObserver8
import app.core.common.ui.observer.EditDialogObserver
import app.ui.callbacks2.StudentIdentificationBirthdateObserver
import app.ui.callbacks2.StudentIdObserver
import app.ui.callbacks2.StudentIdentificationObserver3
import app.core.common.ui.observer.MobileObserver
import app.ui.callbacks2.StudentIdentificationObserver4
import app.ui.callbacks2.StudentIdentificationObserver6
import app.ui.callbacks2.StudentIdentificationObserver5
import app.ui.callbacks2.StudentIdentificationObserver7
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.WheelDialog
import app.ui.dialog.BottomDialog
import app.ui.dialog.OptionListDialog
import app.ui.dialog.SingleSelectionDialogViewModel
import app.ui.base.SwipeBackActivity
import app.ui.base.BaseActivity
import app.ui.base.WeakViewHolder
import app.databinding.ProfileEditBinding
import app.databinding.ConstraintListBinding
import app.databinding.ImageTextBinding
import app.databinding.TextInputBinding
import app.databinding.DoubleWheelBinding
import app.databinding.StudentIdentificationBinding
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.util.UserInfoSync
import app.util.LocationCallback
import app.util.LastLocationFinder
import app.dialog.TitleBarModel
import app.dialog.BindableItem
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.TaskExecutor

import com.welvefen.ddstudy.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class ActivityStudentIdentification : SwipeBackActivity<ActivityStudentIdentification.IdentificationViewModel, StudentIdentificationBinding>() {
    /**
     * The identity hash of the Class object serves as this screen's tag; the same value is reused
     * below as a result code and a message id, so it is only stable within one process run.
     */
    override fun getTag(): Any = ActivityStudentIdentification::class.java.hashCode()
    var contentBinding: ProfileEditBinding? = null
    var titleBarView: DoubleWheelBinding? = null
    var dialogHost: ConstraintListBinding? = null
    var loadingDialog: TextInputBinding? = null
    var progressView: ImageTextBinding? = null
    override fun getLayoutId(): Int = R.layout.activity_student_identification
    override fun getName(): String = "学生身份认证"

    /**
     * Binds the header layout to the title bar model and makes the activity its lifecycle owner,
     * so the header's LiveData-backed properties update on screen.
     */
    override fun initUI() {
        val binding = this.binding as StudentIdentificationBinding
        binding.header.setViewModel((viewModel as IdentificationViewModel).titleBar)
        binding.header.lifecycleOwner = this
    }

    /**
     * Creates the view model straight from the launching intent, so the intent's isNewUser and
     * needToLogin extras are read once, when this runs.
     */
    override fun setViewModel(): IdentificationViewModel {
        return IdentificationViewModel(application, intent)
    }

    /**
     * Holds the form state in two forms: LiveData for what the layout shows, and plain original*
     * fields for what the server returned, which checkChanges compares to decide whether to prompt
     * about saving. The region and location fields are filled by onActivityResult and are sent
     * only with submission requests.
     */
    class IdentificationViewModel(
        mApplication: Application,
        intent: Intent
    ) : BaseActivity.IntentViewModel(mApplication, intent) {

        /**
         * Every request goes through this model; the urlType set before getData picks which of its
         * six endpoints is used.
         */
        val model: JsonDataRequest = IdentificationApiModel()
        override fun getModelOfActivity(): DataRequest<JSONObject> = model
        val titleBar: TitleBarModel = TitleBarViewModel(this)
        val saveConfirmDialog: SaveConfirmDialog = SaveConfirmDialog(this)
        val changed: MutableLiveData<Boolean> = MutableLiveData()
        val showGenderDialog: MutableLiveData<Boolean> = MutableLiveData()
        val submitSuccessDialog: SubmitSuccessDialog = SubmitSuccessDialog(this)
        val submitSucceeded: MutableLiveData<Boolean> = MutableLiveData()
        val editNameDialog: EditNameDialog = EditNameDialog(this)
        val showEditDialog: MutableLiveData<Boolean> = MutableLiveData()
        val birthdatePickerDialog: BirthdatePickerDialog = BirthdatePickerDialog(this)
        val showBirthdatePicker: MutableLiveData<Boolean> = MutableLiveData()
        val nickname: MutableLiveData<CharSequence> = MutableLiveData()
        val mobileUnbound: MutableLiveData<Boolean> = MutableLiveData()
        val mobile: MutableLiveData<CharSequence> = MutableLiveData()
        val mobileTip: MutableLiveData<CharSequence> = MutableLiveData()
        val trueName: MutableLiveData<CharSequence> = MutableLiveData()
        val sex: MutableLiveData<CharSequence> = MutableLiveData()
        val organization: MutableLiveData<CharSequence> = MutableLiveData()
        val birthdateText: MutableLiveData<CharSequence> = MutableLiveData()
        /**
         * Birthdate values are whole seconds since the epoch, the unit the server sends; null
         * until the server or the picker supplies one.
         */
        var originalBirthdate: Int? = null
        var birthdate: Int? = null
        val titleTip: MutableLiveData<CharSequence> = MutableLiveData()
        val commitEnabled: MutableLiveData<Boolean> = MutableLiveData()
        var originalNickname: String = ""
        var originalTrueName: String = ""
        var originalSex: String = ""
        var originalCompany: String = ""
        var regionCode: String = ""
        var region: String = ""
        var locationInfo: JSONObject? = null
        var country: String = ""
        var province: String = ""
        var city: String = ""
        var district: String = ""
        var address: String = ""
        var poi: String = ""
        var category: String = ""
        var lng: String = ""
        var lat: String = ""
        /**
         * Current device position as text, set by loadDataWithLocation when a location is found;
         * stays empty if permission is missing or no fix is available.
         */
        var nowLng: String = ""
        var nowLat: String = ""
        val newUser: Boolean
        /**
         * When true, leaving the screen opens ActivityMain instead of returning a result to the
         * caller.
         */
        val needToLogin: Boolean
        val frontImage: MutableLiveData<String> = MutableLiveData()
        val backImage: MutableLiveData<String> = MutableLiveData()
        val genderPickerDialog: GenderPickerDialog

        /**
         * Enables the commit button only when every form field has text and the mobile rule holds:
         * a bound account passes, and an unbound one passes only once mobile is non-empty.
         * Example: with all fields filled, mobileUnbound true and mobile empty, i is false and so
         * commitEnabled becomes false. The same test is repeated in onClick for textView_commit,
         * so the two must be changed together.
         */
        fun updateCommitEnabled() {
            val i =
                mobileUnbound.getValue() != true || !mobile.getValue().isNullOrEmpty()
            val z =
                !(nickname.getValue().isNullOrEmpty() || trueName.getValue().isNullOrEmpty()
                        || organization.getValue().isNullOrEmpty() || birthdateText.getValue()
                    .isNullOrEmpty() || sex.getValue().isNullOrEmpty() || !i)

            commitEnabled.setValue(z)
        }

        /**
         * Checks the fields in order and stops at the first one that differs from the server copy,
         * setting changed to true, which StudentIdentificationDialogObserver watches. Only when
         * nickname, true name, sex, organization and birthdate all match does it leave at once
         * through exitOrLogin. A null LiveData value counts as an empty string, so a field the
         * server returned empty still counts as unchanged while unset.
         */
        fun checkChanges() {
            if ((nickname.getValue()?.toString() ?: "") != originalNickname) {
                changed.value = true
                return
            }
            if ((trueName.getValue()?.toString() ?: "") != originalTrueName) {
                changed.value = true
                return
            }
            if ((sex.getValue()?.toString() ?: "") != originalSex) {
                changed.value = true
                return
            }
            if ((organization.getValue()?.toString() ?: "") != originalCompany) {
                changed.value = true
                return
            }
            // Compared as nullable Ints: both null, as when the server sent no birthdate and the
            // picker was not used, counts as unchanged.
            if (birthdate != originalBirthdate) {
                changed.value = true
            } else {
                exitOrLogin()
            }
        }

        /**
         * Either replaces this screen with the main screen or sends this class's hash code, which
         * sendMessageToViewModel turns into setResult with the same code followed by finish.
         */
        fun exitOrLogin() {
            if (needToLogin) {
                goToMain()
            } else {
                sendMessageToContext(ActivityStudentIdentification::class.java.hashCode())
            }
        }

        /**
         * Reads the locally stored mobile number; called at start and again whenever an activity
         * returns RESULT_OK, so a number bound elsewhere shows without a server round trip.
         */
        fun loadMobile() {
            mobile.value = UserInfoSync.getUserValue(mApplication, "mobile", "")
        }

        /**
         * The new activity is published through intentOfStartingActivity with the fromActivity
         * extra before finish closes this one.
         */
        fun goToMain() {
            intentOfStartingActivity.value = Intent(
                mApplication.applicationContext,
                ActivityMain::class.java
            )
                .putExtra("fromActivity", true)
            finish()
        }

        /**
         * Runs after the property initializers above because Kotlin initializes in textual order,
         * so mobile, sex and showGenderDialog already exist when loadMobile and the click handlers
         * use them.
         */
        init {
            // A missing isNewUser extra counts as true, and a missing needToLogin extra as false.
            newUser = intent.getBooleanExtra("isNewUser", true)
            needToLogin = intent.getBooleanExtra("needToLogin", false)
            loadMobile()
            mobileTip.setValue(UserInfoSync.getUserValue(mApplication, "mobileTip", ""))
            // The gender list is built from two entries. This item, used as the dialog's cancel
            // entry, sets sex to 女, and the single option added below sets it to 男 through
            // onOptionSelected, which ignores the index.
            val cancelItem =
                object : BindableItem<IdentificationViewModel>(this) {
                    override fun onClick(viewWrapper: WeakViewHolder) {
                        showGenderDialog.value = false
                        sex.value = "女"
                    }
                }.apply {
                    textSize.value = mApplication.resources.getDimensionPixelOffset(R.dimen.sp_20)
                    textColor.value = mApplication.resources.getColorStateList(R.color.red_f56264)
                    text.value = "女"
                }
            genderPickerDialog = GenderPickerDialog(this, cancelItem)
            // Options are cleared first so the list holds exactly one option, whatever
            // OptionListDialog added on its own.
            genderPickerDialog.options.clear()
            genderPickerDialog.options.add(
                OptionListDialog.OptionItem(
                    genderPickerDialog
                ).apply {
                    textWidth.value = -1
                    // 16 dp of top and bottom padding, converted to pixels for the current screen
                    // density; at density 2.0 that is 32 px each.
                    setTextPaddings(
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            mApplication.resources.displayMetrics
                        ).toInt(),
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            mApplication.resources.displayMetrics
                        ).toInt()
                    )
                    gravity.value = Gravity.CENTER
                    textSize.value = mApplication.resources.getDimensionPixelOffset(R.dimen.sp_20)
                    textColor.value = mApplication.resources.getColorStateList(R.color.blue_1582e8)
                    text.value = "男"
                })
        }

        /**
         * Builds the argument array that IdentificationApiModel reads by position. Index 0 is
         * urlType, which becomes the URL choice and the response tag, and index 1 is the stored
         * login_id. For submissions, indexes 2 to 17 follow the order getParams maps to name,
         * title, sex, birthdate, the location fields, nickname, nowLng and nowLat. Reordering here
         * without changing getParams sends values under the wrong keys.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            val urlType = urlType
            val loginId = PrefsHelper.getValue(getApplication(), "login_id", "")
            return when (urlType) {
                0, 1 -> arrayOf<Any?>(urlType, loginId)

                // Image uploads get a null attachment slot at index 2.
                2, 3 -> arrayOf<Any?>(urlType, loginId, null)

                4 -> arrayOf<Any?>(
                    urlType, loginId, trueName.getValue(), organization.getValue(),
                    sex.getValue(), birthdate, country, province, city, district,
                    address, poi, category, lng, lat, nickname.getValue(), nowLng, nowLat
                )

                // Type 5 differs from 4 only in replacing a null name, organization, sex or
                // birthdate with an empty string; nickname is passed as is in both.
                5 -> arrayOf<Any?>(
                    urlType, loginId, trueName.value ?: "", organization.value ?: "",
                    sex.value ?: "", birthdate ?: "", country, province, city,
                    district, address, poi, category, lng, lat, nickname.getValue(),
                    nowLng, nowLat
                )

                else -> null
            }
        }

        /**
         * Dispatches every tappable view id of the form. The two name rows open the shared
         * EditNameDialog, with editType telling it which field to write on confirm (0 true name, 1
         * nickname). The organization row opens ActivityRegions with the current region and
         * location so the picker can start from them.
         */
        fun onClick(viewId: Int) {
            when (viewId) {
                // Back and identify-later both go through checkChanges, so unsaved edits raise the
                // save prompt instead of leaving.
                R.id.ib_back -> checkChanges()
                R.id.relativeLayout_nickname -> {
                    editNameDialog.title.value = nickname.getValue()
                    editNameDialog.subtitle.value = "请输入昵称"
                    editNameDialog.editType = 1
                    showEditDialog.value = true
                }

                R.id.relativeLayout_mobile -> {
                    intentOfStartingActivity.value = Intent(
                        mApplication,
                        ActivityBindingPhone::class.java
                    )
                }

                R.id.relativeLayout_name -> {
                    editNameDialog.title.value = trueName.getValue()
                    editNameDialog.subtitle.value = "请输入真实姓名"
                    editNameDialog.editType = 0
                    showEditDialog.value = true
                }

                R.id.relativeLayout_organization -> {
                    val intent = Intent(mApplication.applicationContext, ActivityRegions::class.java)
                        .putExtra("regionCode", regionCode)
                        .putExtra("region", region)
                        .putExtra("isStudent", true)
                        .putExtra("organization", organization.getValue()?.toString())
                        .putExtra("locationInfo", locationInfo?.toString())
                    intentOfStartingActivity.value = intent
                }

                R.id.relativeLayout_gender -> showGenderDialog.value = true
                R.id.relativeLayout_birthdate -> showBirthdatePicker.value = true
                R.id.view_identifyLater -> checkChanges()
                // Shows a toast when any field is empty or the mobile rule fails; otherwise sends
                // message 4, which sendMessageToViewModel handles by fetching the location and
                // submitting with urlType 4.
                R.id.textView_commit -> {
                    val i =
                        mobileUnbound.getValue() != true || !mobile.getValue()
                            .isNullOrEmpty()
                    if ((nickname.getValue().isNullOrEmpty() || trueName.getValue()
                            .isNullOrEmpty() || organization.getValue()
                            .isNullOrEmpty() || birthdateText.getValue()
                            .isNullOrEmpty() || sex.getValue().isNullOrEmpty()) || !i
                    ) {
                        showShortToast("请填写好所有信息后再提交审核")
                    } else {
                        sendMessageToContext(4)
                    }
                }

                else -> {}
            }
        }

        /**
         * Only a failure of the initial info request (tag 0) replaces the screen with the network
         * error view; failed uploads and submissions get only the base class handling.
         */
        public override fun onLoadingFailed(
            message: String,
            callerName: String?,
            requestData: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            super.onLoadingFailed(message, callerName, requestData, tag, *others)
            if (tag == 0) {
                showFragmentNetworkError(tag)
            }
        }

        /**
         * Retrying from the error view always reloads the identification info, whatever request
         * failed last.
         */
        override fun onReload(tag: Any?) {
            super.onReload(tag)
            urlType = 0
            getData()
        }

        override fun onLoadingComplete(
            callerName: String?,
            requestData: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            // Nothing to do once loading completes.
        }

        /**
         * Responses are switched on tag, which IdentificationApiModel.getTag sets to the request's
         * urlType. A result other than "0" only shows the server message and leaves isLoading
         * untouched.
         */
        public override fun parseJSONObjectData(
            data: JSONObject,
            callerName: String?,
            requestData: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            if (data.optString("result") == "0") {
                val dataObject: JSONObject? = data.optJSONObject("data")
                if (tag == 0) {
                    if (dataObject != null) {
                        titleTip.setValue(dataObject.optString("titieTip"))
                        // Original and shown values start equal, so checkChanges reports no change
                        // until the user edits something.
                        originalNickname = dataObject.optString("nickname")
                        nickname.setValue(originalNickname)
                        // bindMobile 0 means no phone is bound; a missing key also yields 0
                        // through optInt and so counts as unbound.
                        val mobile = dataObject.optInt("bindMobile") == 0
                        mobileUnbound.setValue(mobile)
                        originalTrueName = dataObject.optString("trueName")
                        trueName.setValue(originalTrueName)
                        originalCompany = dataObject.optString("company")
                        organization.setValue(originalCompany)
                        originalSex = dataObject.optString("sex")
                        sex.setValue(originalSex)
                        regionCode = dataObject.optString("cityCode")
                        region = dataObject.optString("city")
                        val birthText = dataObject.optString("birthdate")
                        // An empty birthdate clears the text but leaves birthdate and
                        // originalBirthdate holding whatever they had before.
                        if (birthText.isNullOrEmpty()) {
                            birthdateText.value = ""
                        } else {
                            originalBirthdate = birthText.toInt()
                            birthdate = birthText.toInt()
                            // The server sends the birthdate in seconds.
                            val date = Date(birthText.toInt() * 1000L)
                            // Example: 946684800 seconds becomes 946684800000 ms, which formats as
                            // 2000年1月 in time zones at or ahead of UTC; the Long multiplier keeps
                            // the product from overflowing Int.
                            val birthStr =
                                SimpleDateFormat("yyyy年M月", Locale.getDefault()).format(date)
                            birthdateText.value = birthStr
                        }
                        locationInfo = dataObject.optJSONObject("locationInfo")
                    }
                } else if (tag == 2) {
                    // Upload responses carry the stored image reference directly as the data
                    // string.
                    frontImage.value = data.optString("data")
                } else if (tag == 3) {
                    backImage.value = data.optString("data")
                } else if (tag == 4) {
                    // The server message replaces the dialog's default subtitle before
                    // submitSucceeded triggers its display.
                    submitSuccessDialog.subtitle.value = data.optString("msg")
                    submitSucceeded.value = true
                } else if (tag == 5) {
                    // Type 5, the save from the leave prompt, skips the success dialog and leaves
                    // right away.
                    showShortToast(data.optString("msg"))
                    exitOrLogin()
                }
                // isLoading is reset only on a successful result.
                isLoading.value = 0
            } else {
                showShortToast(data.optString("msg"))
            }
        }
    }

    /**
     * Styles the header as a 44 dp white bar with a back icon and routes every tap to
     * IdentificationViewModel.onClick, using the tapped view's id.
     */
    class TitleBarViewModel(viewModelOfActivity: IdentificationViewModel) :
        TitleBarModel(viewModelOfActivity) {
        val identificationViewModel: IdentificationViewModel =
            viewModelOfActivity

        override fun onClick(viewWrapper: WeakViewHolder) {
            identificationViewModel.onClick(viewWrapper.viewId)
        }

        init {
            layoutHeight.value = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44f,
                resources.displayMetrics
            ).toInt()
            setBackground(R.color.white)
            leftImageWidth.value = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40f,
                resources.displayMetrics
            ).toInt()
            // Left, top, right and bottom padding around the back icon (16, 13, 14 and 13 dp),
            // each converted to pixels.
            setPaddingsOfLeftImage(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 13f,
                    resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 14f,
                    resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 13f,
                    resources.displayMetrics
                ).toInt()
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "学生身份认证"
        }
    }

    /**
     * Maps the urlType passed as args[0] to an endpoint and a parameter map. Both uploads share
     * one endpoint, and both submissions share another, told apart by the type parameter.
     */
    class IdentificationApiModel : JsonDataRequest() {
        override var needAccount: Boolean = true
        override var updateIsPriority: Boolean = true
        override var onlyUpdate: Boolean = true

        /**
         * Returning args[0] makes the response tag equal to urlType, which parseJSONObjectData and
         * onLoadingFailed rely on.
         */
        public override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        public override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Authentication/getIdentificationInfo"
                1 -> MessageSummaryHelper.rootDir + "Authentication/getServices"
                2 -> MessageSummaryHelper.rootDir + "Authentication/attachImage"
                3 -> MessageSummaryHelper.rootDir + "Authentication/attachImage"
                4 -> MessageSummaryHelper.rootDir + "Authentication/submitIdentification"
                5 -> MessageSummaryHelper.rootDir + "Authentication/submitIdentification"
                else -> ""
            }
        }

        /**
         * Also sets onlyUpdate for each request: only the services request (1) sets it false, and
         * the other known types set it true. An unknown urlType yields an empty map and leaves
         * onlyUpdate unchanged.
         */
        override fun getParams(
            application: Application,
            vararg args: Any?
        ): Map<String, Any?> {
            val map: MutableMap<String, Any?> = HashMap()
            when (args[0]) {
                0 -> {
                    map["login_id"] = args[1]
                    onlyUpdate = true
                }

                1 -> {
                    map["login_id"] = args[1]
                    onlyUpdate = false
                }

                2 -> {
                    map["login_id"] = args[1]
                    map["attachment"] = args[2]
                    onlyUpdate = true
                }

                3 -> {
                    map["login_id"] = args[1]
                    map["attachment"] = args[2]
                    onlyUpdate = true
                }

                4 -> {
                    map["login_id"] = args[1]
                    // type is 0 for the commit-button path and 1 for the save-on-leave path;
                    // identity is 0 in both.
                    map["type"] = 0
                    map["name"] = args[2]
                    // The organization text goes out under the key title.
                    map["title"] = args[3]
                    map["sex"] = args[4]
                    map["birthdate"] = args[5]
                    map["country"] = args[6]
                    map["province"] = args[7]
                    map["city"] = args[8]
                    map["district"] = args[9]
                    map["address"] = args[10]
                    map["poi"] = args[11]
                    map["category"] = args[12]
                    map["lng"] = args[13]
                    map["lat"] = args[14]
                    map["nickname"] = args[15]
                    map["nowLng"] = args[16]
                    map["nowLat"] = args[17]
                    map["identity"] = 0
                    onlyUpdate = true
                }

                5 -> {
                    map["login_id"] = args[1]
                    map["type"] = 1
                    map["name"] = args[2]
                    map["title"] = args[3]
                    map["sex"] = args[4]
                    map["birthdate"] = args[5]
                    map["country"] = args[6]
                    map["province"] = args[7]
                    map["city"] = args[8]
                    map["district"] = args[9]
                    map["address"] = args[10]
                    map["poi"] = args[11]
                    map["category"] = args[12]
                    map["lng"] = args[13]
                    map["lat"] = args[14]
                    map["nickname"] = args[15]
                    map["nowLng"] = args[16]
                    map["nowLat"] = args[17]
                    map["identity"] = 0
                    onlyUpdate = true
                }
            }
            return map
        }
    }

    /**
     * Cannot be dismissed by touching outside or pressing back, so the user must press the button.
     * The button then leaves the same way exitOrLogin does, except that a plain exit sends -1,
     * equal to Activity.RESULT_OK, so the caller receives RESULT_OK instead of this class's hash
     * code.
     */
    class SubmitSuccessDialog(viewModelOfActivity: IdentificationViewModel) :
        SingleSelectionDialogViewModel<IdentificationViewModel>(viewModelOfActivity) {
        public override fun onConfirm() {
            showDialog.value = false
            if (parentViewModel.needToLogin) {
                parentViewModel.goToMain()
            } else {
                parentViewModel.sendMessageToContext(-1)
            }
        }

        init {
            canceledOnTouchOutside.value = false
            cancelable.value = false
            gravity.value = Gravity.CENTER
            title.value = "认证提交成功"
            titleTypeface.value = Typeface.DEFAULT_BOLD
            subtitle.value =
                "后台将会审核3～5个工作日，请耐心等候，审核结果将会以系统通知告诉您。"
            hint.value =
                resources.getString(R.string.ok)
            textColor.value =
                (R.drawable.green_icon_tick)
        }
    }

    /**
     * Shown when checkChanges finds edits. The left button saves by sending message 5, which
     * submits with urlType 5 and exits once the server answers; the right button discards the
     * edits and exits at once.
     */
    class SaveConfirmDialog(viewModelOfActivity: IdentificationViewModel) :
        DualOptionDialog<IdentificationViewModel>(viewModelOfActivity) {
        override fun onLeftClicked() {
            showDialog.value = false
            parentViewModel.sendMessageToContext(5)
        }

        override fun onRightClicked() {
            showDialog.value = false
            parentViewModel.exitOrLogin()
        }

        init {
            gravity.value = Gravity.CENTER
            title.value = "温馨提示"
            titleTypeface.value = Typeface.DEFAULT_BOLD
            description.value = "是否保存修改的内容？"
            leftText.value =
                resources.getString(R.string.save)
            leftTypeface.value = Typeface.DEFAULT_BOLD
            rightText.value = "放弃"
        }
    }

    /**
     * Sets sex to 男 whichever option index is chosen; the cancel entry passed in is the item built
     * in the view model's init.
     */
    class GenderPickerDialog(
        viewModelOfActivity: IdentificationViewModel,
        cancelViewModel: BindableItem<*>
    ) : OptionListDialog<IdentificationViewModel>(viewModelOfActivity) {
        override fun onOptionSelected(index: Int, item: OptionItem) {
            showDialog.value = false
            parentViewModel.sex.value = "男"
        }

        override fun closeDialog() {
            super.closeDialog()
            parentViewModel.sex.value = "女"
        }

        init {
            cancelItem = cancelViewModel
        }
    }

    /**
     * One bottom sheet serves both name fields: title holds the text being edited and subtitle the
     * prompt. Confirming blank text keeps the sheet open and toasts the prompt instead. The text
     * is trimmed before storing, so surrounding spaces never reach the view model.
     */
    class EditNameDialog(viewModelOfActivity: IdentificationViewModel) :
        BottomDialog<IdentificationViewModel>(viewModelOfActivity) {
        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.textView_confirm -> if (!title.value.isNullOrBlank()) {
                    showDialog.value = false
                    when (editType) {
                        0 -> parentViewModel.trueName.setValue(
                            title.value?.toString()?.trim()
                        )
                        1 -> parentViewModel.nickname.setValue(
                            title.value?.toString()?.trim()
                        )
                    }
                } else {
                    parentViewModel.showShortToast(subtitle.value.toString())
                }
            }
        }

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_edit_name
        var editType: Int = 0
    }

    /**
     * Remembers the last confirmed wheel indexes in yearIndex and monthIndex; onDismiss puts the
     * wheels back to them, so cancelling or dismissing discards any scrolling since the last
     * confirm.
     */
    class BirthdatePickerDialog(viewModelOfActivity: IdentificationViewModel) :
        WheelDialog<IdentificationViewModel>(viewModelOfActivity) {
        override fun onLeftWheelChanged(index: Int) {

        }

        override fun onRightWheelChanged(index: Int) {

        }

        override fun onDismiss() {
            super.onDismiss()
            leftSelection.setValue(yearIndex)
            rightSelection.setValue(monthIndex)
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * Joins the chosen year and month wheel entries into text and parses it with the yyyy年MM月
         * pattern to get milliseconds, then stores seconds. If the text does not parse, birthTime
         * stays -1 and -1 / 1000 gives birthdate 0, while birthdateText still shows the joined
         * text.
         */
        override fun onRightClicked() {
            yearIndex = leftSelection.getValue() ?: 0
            monthIndex = rightSelection.getValue() ?: 0
            showDialog.value = false
            val year = leftSelection.getValue() ?: 0
            val month = rightSelection.getValue() ?: 0
            val yearS = parentViewModel.birthdatePickerDialog.leftWheelValues[year]
            val monthS = parentViewModel.birthdatePickerDialog.rightWheelValues[month]
            val dateStr = yearS.toString() + monthS.toString()
            val format = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
            var birthTime: Long = -1
            try {
                val date = format.parse(dateStr)
                if (date != null) {
                    birthTime = date.time
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Dividing by 1000 matches the seconds unit the server uses for birthdate.
            parentViewModel.birthdate = (birthTime / 1000).toInt()
            parentViewModel.birthdateText.value = dateStr
        }

        var yearIndex: Int = 0
        var monthIndex: Int = 0
    }

    /**
     * Sets urlType and calls getData, trying the last known location first only when both fine and
     * coarse location permissions are granted. Without them the request goes out at once, and
     * nowLng and nowLat keep whatever they held, empty by default. With them the request waits for
     * the LastLocationFinder callback run through TaskExecutor; a null location still sends the
     * request, just without updating the position.
     */
    fun loadDataWithLocation(urlType: Int) {
        val viewModel = this.viewModel as IdentificationViewModel
        if (!arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).all { permission: String ->
                ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            viewModel.urlType = urlType
            getData()
        } else {
            TaskExecutor.execute(
                LastLocationFinder(
                    this,
                    object : LocationCallback {
                        override fun onLocation(location: Location?) {
                            if (location != null) {
                                viewModel.nowLng = location.longitude.toString()
                                viewModel.nowLat = location.latitude.toString()
                            }
                            viewModel.urlType = urlType
                            getData()
                        }
                    })
            )
        }
    }

    /**
     * A result code equal to ActivityRegions' class hash code carries the chosen organization and
     * its location, which overwrite the view model fields; missing extras become empty strings.
     * Any RESULT_OK, such as a return from the phone binding screen, reloads the stored mobile
     * number.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val viewModel = this.viewModel as IdentificationViewModel
        if (resultCode == ActivityRegions::class.java.hashCode()) {
            if (data != null) {
                viewModel.organization.value = data.getStringExtra("title") ?: ""
                viewModel.country =
                    data.getStringExtra("country") ?: ""
                viewModel.province =
                    data.getStringExtra("province") ?: ""
                viewModel.city =
                    data.getStringExtra("city") ?: ""
                viewModel.district =
                    data.getStringExtra("district") ?: ""
                viewModel.address =
                    data.getStringExtra("address") ?: ""
                viewModel.poi =
                    data.getStringExtra("poi") ?: ""
                viewModel.category =
                    data.getStringExtra("category") ?: ""
                viewModel.lng =
                    data.getStringExtra("lng") ?: ""
                viewModel.lat =
                    data.getStringExtra("lat") ?: ""
                viewModel.regionCode =
                    data.getStringExtra("regionCode") ?: ""
                viewModel.region =
                    data.getStringExtra("region") ?: ""
                // locationInfo is updated in place only when the server sent one; when it is null
                // nothing is recorded there, though the fields above are still set. positionMode
                // defaults to 1 when the extra is absent.
                viewModel.locationInfo?.apply {
                    put("positionMode", data.getIntExtra("positionMode", 1))
                    put("organization", viewModel.organization.value)
                    put("country", viewModel.country)
                    put("province", viewModel.province)
                    put("city", viewModel.city)
                    put("region", viewModel.region)
                    put("cityCode", viewModel.regionCode)
                    put("lng", viewModel.lng)
                    put("lat", viewModel.lat)
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            viewModel.loadMobile()
        }
    }

    /**
     * Back presses go through onClick with the header's first image button id, so they reach
     * checkChanges when that id is R.id.ib_back.
     */
    override fun onBackPressed() {
        (viewModel as IdentificationViewModel).onClick(
            (binding as StudentIdentificationBinding).header.imageButtonFirst.id
        )
    }

    /**
     * Handles messages by their first value. This class's hash code and RESULT_OK each finish the
     * activity with that result, and 4 and 5 start a submission with location. Anything else,
     * including an empty call, goes to the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            if (params[0] == ActivityStudentIdentification::class.java.hashCode()) {
                setResult(ActivityStudentIdentification::class.java.hashCode())
                finish()
                return null
            } else if (params[0] == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
                return null
            } else if (params[0] == 4) {
                loadDataWithLocation(4)
                return null
            } else if (params[0] == 5) {
                loadDataWithLocation(5)
                return null
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * Hooks each form LiveData and dialog flag to its observer with this activity as lifecycle
     * owner, so the observers are removed when the activity is destroyed. The view model must
     * already exist, since it is cast here.
     */
    public override fun setDefaultObservers() {
        super.setDefaultObservers()
        val viewModel = this.viewModel as IdentificationViewModel
        viewModel.nickname.observe(this, StudentIdentificationObserver8(this))
        viewModel.trueName.observe(this, StudentIdentificationObserver7(this))
        viewModel.organization.observe(this, StudentIdentificationObserver5(this))
        viewModel.sex.observe(this, StudentIdentificationObserver4(this))
        viewModel.birthdateText.observe(this, StudentIdObserver(this))
        viewModel.mobile.observe(this, MobileObserver(this))
        viewModel.changed.observe(this, StudentIdentificationDialogObserver(this))
        viewModel.showEditDialog.observe(this, EditDialogObserver(this))
        viewModel.showGenderDialog.observe(this, StudentIdentificationObserver3(this))
        viewModel.submitSucceeded.observe(this, StudentIdentificationObserver6(this))
        viewModel.showBirthdatePicker.observe(this, StudentIdentificationBirthdateObserver(this))
    }
}
