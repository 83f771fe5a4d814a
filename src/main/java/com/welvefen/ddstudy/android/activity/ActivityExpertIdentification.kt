/*
 * Collects an expert identity verification form and submits it. The form has nickname, real name,
 * organization from a region picker, gender, birth month, badge, introduction, mobile and two
 * photos. The nested view model keeps each field in LiveData and opens dialogs by setting show
 * flags that the activity observes. It sends every server call through one
 * ExpertIdentificationRequest, and the urlType it sets just before getData picks the endpoint and
 * the parameters. Work that needs the activity goes out through sendMessageToContext and arrives
 * in sendMessageToViewModel; that covers permissions, the image picker, location and finishing.
 * Results from other screens come back through onActivityResult, which writes them into the view
 * model. Responses are handled in parseJSONObjectData, keyed by the same numbers 0 to 5 as
 * urlType.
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
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ui.callbacks2.ExpertBirthdateObserver
import app.ui.callbacks2.ExpertIdentificationObserver
import app.ui.callbacks2.ExpertIdentificationTextObserver
import app.ui.callbacks2.ExpertIdentificationObserver4
import app.ui.callbacks2.ExpertIdentificationTextObserver2
import app.ui.callbacks2.PermissionDialogObserver
import app.ui.callbacks2.ExpertIdentificationObserver2
import app.ui.callbacks2.ExpertIdentificationObserver5
import app.ui.callbacks2.ExpertIdentificationObserver7
import app.ui.callbacks2.ExternalPicturesDirTask
import app.ui.callbacks2.ExpertServicesObserver
import app.ui.callbacks2.ImageUploadTask
import core.app.common.ui.activity.LeaveDialogObserver
import app.ui.callbacks2.ExpertIdentificationPermissionObserver
import app.ui.callbacks2.ExpertIdentificationDialogObserver
import app.ui.callbacks2.ExpertIdObserver
import app.ui.callbacks2.ExpertIdentificationObserver9
import app.ui.callbacks2.ExpertIdentificationSubmitObserver
import app.ui.callbacks2.ExpertIdentificationObserver8
import app.ui.callbacks2.ExpertIdentificationObserver3
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.WheelDialog
import app.ui.dialog.BottomDialog
import app.ui.dialog.OptionListDialog
import app.ui.dialog.ChoiceDialog
import app.ui.dialog.SingleSelectionDialogViewModel
import app.ui.dialog.WheelDialogViewModel
import app.ui.dialog.PermissionDialogViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseActivity.BaseViewModel
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.WeakViewHolder
import app.databinding.ProfileEditBinding
import app.databinding.ImageTextBinding
import app.databinding.DoubleWheelBinding
import app.databinding.SingleWheelBinding
import app.databinding.ExpertIdentificationBinding
import app.databinding.TextInputBinding
import app.databinding.ConstraintListBinding
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.UserInfoSync
import app.util.LocationCallback
import app.util.LastLocationFinder
import app.permission.ui.TaskExecutor
import com.welvefen.ddstudy.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts the form screen: it binds the title bar, observes the view model's LiveData, and carries
 * out the requests the view model cannot make itself, such as checking permissions, reading
 * location, opening the image picker and setting the result.
 */
class ActivityExpertIdentification : BaseActivity<ActivityExpertIdentification.ExpertIdentificationViewModel, ExpertIdentificationBinding>(){
    /**
     * The class hash code also serves as the result code for leaving and as the message that
     * triggers it, so one value links getTag, leave() and sendMessageToViewModel.
     */
    override fun getTag(): Any = ActivityExpertIdentification::class.java.hashCode()

    var profileBinding: ProfileEditBinding? = null
    var listBinding:ConstraintListBinding? = null
    var imageTextBinding:ImageTextBinding? = null
    var textInputBinding:TextInputBinding? = null
    var doubleWheelBinding:DoubleWheelBinding? = null
    var singleWheelBinding:SingleWheelBinding? = null
    var permissionRequestBinding: ProfileEditBinding? = null
    var permissionDeniedBinding: ProfileEditBinding? = null

    /**
     * Returns the same text that ExpertIdentificationTitleBar shows as its title.
     */
    override fun getName(): String = "达人身份认证"

    override fun getLayoutId(): Int {

        return R.layout.activity_expert_identification
    }

    /**
     * Passing the launching intent lets IntentViewModel work with the extras this screen was
     * started with.
     */
    override fun setViewModel(): ExpertIdentificationViewModel {
        return ExpertIdentificationViewModel(application, intent)
    }

    /**
     * urlType is set to 1 so getData loads the badge list. It goes back to 0 right afterwards, so
     * a later getData call that does not set a type asks for the identification info. This works
     * only if getData reads urlType before returning.
     */
    override fun initUI() {
        (binding as ExpertIdentificationBinding).titleBar.setViewModel((viewModel as ExpertIdentificationViewModel).titleBar)
        (binding as ExpertIdentificationBinding).titleBar.lifecycleOwner = this

        (viewModel as ExpertIdentificationViewModel).urlType = 1
        (viewModel as ExpertIdentificationViewModel).getData()
        (viewModel as ExpertIdentificationViewModel).urlType = 0
    }

    /**
     * Each LiveData gets its own observer object built with this activity, so the observer can
     * reach the activity's views. The show flags are the only way the view model opens a dialog,
     * because it holds no view.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as ExpertIdentificationViewModel).idCardImage.observe(this, ExpertIdentificationObserver2(this))
        (viewModel as ExpertIdentificationViewModel).businessCardImage.observe(this, ExpertIdentificationObserver4(this))
        (viewModel as ExpertIdentificationViewModel).nickname.observe(this, ExpertIdObserver(this))
        (viewModel as ExpertIdentificationViewModel).trueName.observe(this, ExpertIdentificationObserver9(this))
        (viewModel as ExpertIdentificationViewModel).medal.observe(this, ExpertIdentificationSubmitObserver(this))
        (viewModel as ExpertIdentificationViewModel).organization.observe(this, ExpertIdentificationObserver(this))
        (viewModel as ExpertIdentificationViewModel).gender.observe(this, ExpertIdentificationObserver3(this))
        (viewModel as ExpertIdentificationViewModel).birthdate.observe(this, ExpertIdentificationObserver7(this))
        (viewModel as ExpertIdentificationViewModel).introduction.observe(this, ExpertIdentificationTextObserver2(this))
        (viewModel as ExpertIdentificationViewModel).mobile.observe(this, ExpertIdentificationTextObserver(this))
        (viewModel as ExpertIdentificationViewModel).showLeaveConfirmDialog.observe(this, LeaveDialogObserver(this))
        (viewModel as ExpertIdentificationViewModel).showEditTextDialog.observe(this, ExpertIdentificationDialogObserver(this))
        (viewModel as ExpertIdentificationViewModel).showGenderDialog.observe(this, ExpertIdentificationObserver5(this))
        (viewModel as ExpertIdentificationViewModel).showSubmitSuccessDialog.observe(this, ExpertIdentificationObserver8(this))
        (viewModel as ExpertIdentificationViewModel).showBirthdateDialog.observe(this, ExpertBirthdateObserver(this))
        (viewModel as ExpertIdentificationViewModel).showServiceDialog.observe(this, ExpertServicesObserver(this))
        (viewModel as ExpertIdentificationViewModel).showPermissionRequestDialog.observe(this, ExpertIdentificationPermissionObserver(this))
        (viewModel as ExpertIdentificationViewModel).showPermissionDeniedDialog.observe(this, PermissionDialogObserver(this))
    }

    /**
     * Sends the submit request of the given type, 4 or 5. When location permission is granted, the
     * request waits for the last known location first.
     */
    fun sendRequest(type:Int) {

        // Both fine and coarse location must be granted; if either one is missing, the request is
        // sent without looking up a location.
        val permission_flag = (PackageManager.PERMISSION_GRANTED
                == ContextCompat.checkSelfPermission(this@ActivityExpertIdentification,
            Manifest.permission.ACCESS_FINE_LOCATION)) && (PackageManager.PERMISSION_GRANTED
                == ContextCompat.checkSelfPermission(this@ActivityExpertIdentification,
            Manifest.permission.ACCESS_COARSE_LOCATION))
        if (permission_flag) {
            // With location permission the current coordinates are sent along with the request
            val callback:LocationCallback = object : LocationCallback {
                override fun onLocation(location: Location?) {
                    // A null location leaves nowLng and nowLat at their earlier values, which are
                    // empty strings unless an earlier lookup filled them, and the request still
                    // goes out.
                    location?.let {
                        (viewModel as ExpertIdentificationViewModel).nowLng = it.longitude.toString()
                        (viewModel as ExpertIdentificationViewModel).nowLat = it.latitude.toString()

                    }
                    (viewModel as ExpertIdentificationViewModel).urlType = type
                    // The type is set inside the callback, right before getData, so it is current
                    // when the request reads it even though the lookup runs later.
                    getData()
                }
            }
            // The lookup runs on TaskExecutor, so the submit happens only when the callback fires,
            // not on return from this method.
            TaskExecutor.execute(LastLocationFinder(this, callback))
        } else {
            (viewModel as ExpertIdentificationViewModel).urlType = type
            // Without permission the request goes out at once, with nowLng and nowLat as they are.
            getData()
        }
    }

    /**
     * Tells results apart mainly by resultCode. The introduction editor and the region picker each
     * return their own class hash code; RESULT_OK covers the image picker and every other screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == (ActivityEditIntroduction::class.java).hashCode()) {
            // A missing "introduction" extra sets the field to null, which makes the introduction
            // count as empty for submission.
            data?.let {
                (viewModel as ExpertIdentificationViewModel).introduction.value =
                    it.getStringExtra("introduction")
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // 1024 is the request code that openImageSelector passes to forResult.
            if (requestCode == 1024) {
                data?.let { result ->
                    result.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH)?.let { list ->
                        if (list.isNotEmpty()) {
                            (viewModel as ExpertIdentificationViewModel).showLoadingDialog()
                            // Only the first selected path is uploaded, which matches
                            // maxSelectable(1). The view model's imageSlot still holds 2 or 3 from
                            // the click that opened the picker.
                            TaskExecutor.execute(ImageUploadTask(viewModel as ExpertIdentificationViewModel, list[0]))
                        }
                    }
                }
            } else {
                (viewModel as ExpertIdentificationViewModel).loadMobile()
            }
        } else if (resultCode == (ActivityRegions::class.java).hashCode()) {
            // Each region field falls back to "" when its extra is missing, so none of them
            // becomes null.
            data?.let { result ->
                (viewModel as ExpertIdentificationViewModel).apply {
                    // The picker's "title" extra becomes the organization shown on the form.
                    organization.value = result.getStringExtra("title")?:""
                    country = result.getStringExtra("country")?:""
                    province = result.getStringExtra("province")?:""
                    city = result.getStringExtra("city")?:""
                    district = result.getStringExtra("district")?:""
                    address = result.getStringExtra("address")?:""
                    poi = result.getStringExtra("poi")?:""
                    category = result.getStringExtra("category")?:""
                    lng = result.getStringExtra("lng")?:""
                    lat = result.getStringExtra("lat")?:""
                    cityCode = result.getStringExtra("regionCode")?:""
                    region = result.getStringExtra("region")?:""

                    // locationInfo is sent back to ActivityRegions the next time it opens, so it
                    // is updated in place to match the new pick. When the server sent none, it
                    // stays null and nothing is recorded here.
                    locationInfo?.let {
                        // positionMode defaults to 1 when the picker did not return it.
                        it.put("positionMode", result.getIntExtra("positionMode", 1))
                        it.put("organization", organization.value)
                        it.put("country", country)
                        it.put("province", province)
                        it.put("city", city)
                        it.put("region", region)
                        it.put("cityCode", cityCode)
                        it.put("lng", lng)
                        it.put("lat", lat)
                    }
                }
            }
        }
    }

    /**
     * super is not called, so back never finishes the activity directly. It takes the same path as
     * a click on the title bar's first image button, and the view model acts on it only under
     * R.id.ib_back.
     */
    override fun onBackPressed() {
        (viewModel as ExpertIdentificationViewModel).onClick((binding as ExpertIdentificationBinding).titleBar.imageButtonFirst.id)
    }

    override fun onDestroy() {
        // Runs the same task that onLoadingComplete starts after a photo upload, before the base
        // class tears down.
        val t = ExternalPicturesDirTask(viewModel as ExpertIdentificationViewModel)
        TaskExecutor.execute(t)
        super.onDestroy()
    }



    /**
     * For request code 8888, any result other than granted shows the denied tip, and all granted
     * opens the picker. An empty grantResults array leaves the flag false, so the picker opens.
     * Every other request code shows the denied tip.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == 8888) {
            var hasPermissionDismiss = false
            for (i in grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true
                    break
                }
            }
            if (hasPermissionDismiss) {//有权限没有通过
                showPermissionDeniedTip()
            } else {
                openImageSelector()
            }
        } else {
            showPermissionDeniedTip()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds the denied dialog's title from the items of the permission request dialog.
     */
    fun showPermissionDeniedTip() {
        val permissionItemValues:MutableList<String> = java.util.ArrayList()
        // PERMISSIONS and PERMISSION_DESCRIPTIONS are parallel arrays, so a match at index i takes
        // description i. An item that appears in neither array adds nothing, and an empty item
        // list gives an empty prefix.
        for (item in (viewModel as ExpertIdentificationViewModel).permissionRequestDialog.items) {
            for (value in ActivitySplashNew.PERMISSIONS.indices) {
                if (ActivitySplashNew.PERMISSIONS[value] == item) {
                    permissionItemValues.add(ActivitySplashNew.PERMISSION_DESCRIPTIONS[value])
                }
            }
        }
        val values:String = ActivitySplashNew.joinDescriptions(permissionItemValues)
        val sBuilder = java.lang.StringBuilder(values)
        // Only the first "、" is replaced, so "X、Y" becomes "X或Y" and "X、Y、Z" becomes "X或Y、Z".
        val index:Int = values.indexOf("、")
        if (index >= 0) {
            sBuilder.replace(index, index + 1, "或")
        }

        (viewModel as ExpertIdentificationViewModel).permissionDeniedDialog.title.value = "${sBuilder}权限尚未开启。"

        (viewModel as ExpertIdentificationViewModel).showPermissionDeniedDialog.value = true
    }

    /**
     * Opens the Matisse picker for images only, with camera capture, cropping and a single
     * selection; the result returns to onActivityResult.
     */
    fun openImageSelector() {
        //打开相册
        val creator = Matisse.from(this@ActivityExpertIdentification).choose(MimeType.ofImage(true), false)
        SelectionSpec.getInstance().crop = true

        // Reads the app label for the capture strategy. If the lookup throws
        // NameNotFoundException, the null result turns into the string "null" through toString.
        val label = try {
            val context = applicationContext
            val packageManager = context.getPackageManager()
            packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(
                    context.packageName, 0
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }.toString()
        // Shows a three-column grid with preview, locks portrait orientation, half-scale
        // thumbnails through Glide, and originals turned off.
        creator.showPreview(true).spanCount(3).capture(true)
            .captureStrategy(CaptureStrategy(true, "com.welvefen.ddstudy.fileprovider", label))
            .maxSelectable(1)
            .restrictOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.5f).imageEngine(GlideEngine()).showSingleMediaType(true)
            .originalEnable(false).maxOriginalSize(10).autoHideToolbarOnSingleTap(true)
            .theme(R.style.Matisse_Zhihu)
            // The picker is started from this activity with request code 1024.
            .forResult(1024)
    }

    /**
     * Receives messages that the view model sends with sendMessageToContext. The first param
     * chooses the action, and any message it does not recognize goes to the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            val v = params[0]
            // Sent by leave(); the activity finishes with that hash as its result code.
            if (v == (ActivityExpertIdentification::class.java).hashCode()) {
                setResult((ActivityExpertIdentification::class.java).hashCode())
                finish()
                return null
            } else if (v == RESULT_OK) {
                setResult(RESULT_OK, params[1] as Intent)
                finish()
                return null
            } else if (v == "toImageSelector") {
                // Camera, read storage and write storage must all be granted. Otherwise the view
                // model shows its own permission request dialog instead of the picker.
                if ((PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        this@ActivityExpertIdentification,
                        Manifest.permission.CAMERA
                    ) && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        this@ActivityExpertIdentification,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ))
                    && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        this@ActivityExpertIdentification,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {//有相机，读写权限
                    openImageSelector()
                } else {
                    (viewModel as ExpertIdentificationViewModel).showPermissionRequestDialog.value = true
                }
                return null
            } else if (v == 4) {
                // 4 comes from the submit button. 5 comes from the save choice of the leave
                // dialog, and its success response makes the view model leave.
                sendRequest(4)
                return null
            } else if (v == 5) {
                sendRequest(5)
                return null
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    /**
     * Maps the integer passed as args[0] to an endpoint and a parameter map; getArgs in the view
     * model builds the arguments in the same order.
     */
    class ExpertIdentificationRequest:JsonDataRequest() {
        /**
         * Default values behind the needAccount, updateIsPriority and onlyUpdate overrides below;
         * updateOnly is rewritten by every known type in getParams.
         */
        var accountNeeded = true
        var priorityUpdate = true
        var updateOnly = true
        /**
         * Types 2 and 3 share the attachImage endpoint, and types 4 and 5 share
         * submitIdentification; for example args[0] = 3 gives rootDir +
         * "Authentication/attachImage". Any other value returns "".
         */
        override fun getUrl(vararg args: Any?): String {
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
         * args must hold as many entries as the chosen type reads: 2 for types 0 and 1, 3 for
         * types 2 and 3, 21 for types 4 and 5. A shorter array throws, and an unknown type returns
         * an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
            val map:MutableMap<String,Any?> = HashMap()
            when {
                args[0] == 0 -> {
                    map["login_id"] = args[1]
                    updateOnly = true
                }
                // Only the services request clears updateOnly; every other known type sets it.
                args[0] == 1 -> {
                    map["login_id"] = args[1]
                    updateOnly = false
                }
                args[0] == 2 -> {
                    map["login_id"] = args[1]
                    map["attachment"] = args[2]
                    updateOnly = true
                }
                // Same as type 2; the two differ only in which file the view model puts at
                // args[2].
                args[0] == 3 -> {
                    map["login_id"] = args[1]
                    map["attachment"] = args[2]
                    updateOnly = true
                }
                // Index 2 to 20 follow the array that getArgs builds for urlType 4, so args[15] is
                // the image JSON string and args[16] is the badge id sent as "medal".
                args[0] == 4 -> {
                    map["login_id"] = args[1]
                    map["type"] = 0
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
                    map["attachment"] = args[15]
                    map["medal"] = args[16]
                    map["introduction"] = args[17]
                    map["nickname"] = args[18]
                    map["nowLng"] = args[19]
                    map["nowLat"] = args[20]
                    map["identity"] = 1
                    updateOnly = true
                }
                // Identical to type 4 except that "type" is 1.
                args[0] == 5 -> {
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
                    map["attachment"] = args[15]
                    map["medal"] = args[16]
                    map["introduction"] = args[17]
                    map["nickname"] = args[18]
                    map["nowLng"] = args[19]
                    map["nowLat"] = args[20]
                    map["identity"] = 1
                    updateOnly = true
                }
            }

            return map
        }

        /**
         * The tag is the urlType, and parseJSONObjectData switches on keys with the same values.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * These overrides map the base request's flags onto the three vars above, so setting
         * either name changes the same value.
         */
        override var needAccount: Boolean
            get() = accountNeeded
            set(value) { this.accountNeeded = value }

        override var updateIsPriority: Boolean
            get() = priorityUpdate
            set(value) { priorityUpdate = value }


        override var onlyUpdate: Boolean
            get() = updateOnly
            set(value) { updateOnly = value }


    }

    /**
     * Title bar style for this screen; clicks are forwarded to the view model.
     */
    class ExpertIdentificationTitleBar(val parentModel: ExpertIdentificationViewModel) :
        TitleBarModel(parentModel) {

        init {
            // dp values are converted to pixels with the screen density, so on a density of 3.0
            // the 44dp height becomes 132px and the 40dp width 120px; toInt truncates any
            // fraction.
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            leftImageWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
            setPaddingsOfLeftImage(*intArrayOf(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            ))
            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "达人身份认证"
        }

        /**
         * Forwards only the view id, so the view model's onClick decides what each title bar
         * button does.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            parentModel.onClick(viewWrapper.viewId)
        }
    }

    /**
     * A bottom option list with one option, built in the view model's init, and one cancel item.
     */
    class ExpertIdentificationGenderDialog(
        viewModel: ExpertIdentificationViewModel, cancelViewModel:BindableItem<*>,
    ) : OptionListDialog<ExpertIdentificationViewModel>(viewModel) {

        init {
            // The cancel item is the one the view model builds with the "女" text, and its own
            // click also sets that value.
            this.cancelItem = cancelViewModel
        }
        override fun closeDialog() {
            super.closeDialog()
            (parentViewModel as ExpertIdentificationViewModel).gender.value = "女"
        }

        /**
         * index and item are ignored because the list holds exactly one option, so any selection
         * sets "男".
         */
        override fun onOptionSelected(index: Int, item: OptionListDialog.OptionItem) {
            showDialog.value = false
            (parentViewModel as ExpertIdentificationViewModel).gender.value = "男"
        }

    }

    /**
     * One text entry dialog shared by the real name and the nickname; the caller sets editTarget,
     * title and subtitle before showing it.
     */
    class EditTextDialog(viewModel: ExpertIdentificationViewModel) : BottomDialog<ExpertIdentificationViewModel>(viewModel) {
        // 0: true name, 1: nickname
        var editTarget = 0

        override fun onClick(viewWrapper: WeakViewHolder) {
            if (viewWrapper.viewId == R.id.textView_confirm) {
                // title holds the text being edited. Blank input keeps the dialog open and shows
                // the subtitle prompt as a toast.
                if (!title.value.isNullOrBlank()) {
                    showDialog.value = false

                    when(editTarget) {
                        // The value is trimmed before it is stored, so "  abc  " becomes "abc". An
                        // editTarget other than 0 or 1 closes the dialog and stores nothing.
                        0 -> parentViewModel.trueName.value = title.value?.trim()
                        1 -> parentViewModel.nickname.value = title.value?.trim()
                    }

                } else {
                    parentViewModel.showShortToast(subtitle.value.toString())
                }
            }
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_edit_name
        }
    }

    /**
     * Holds all form state and drives requests, dialogs and navigation for the activity.
     */
    class ExpertIdentificationViewModel(mApplication:Application, intent: Intent):
    IntentViewModel(mApplication, intent) {
        /**
         * Returns the single request object that every urlType goes through.
         */
        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return request
        }

        fun leave() {
            // The activity matches this hash in sendMessageToViewModel, sets it as the result code
            // and finishes.
            sendMessageToContext((ActivityExpertIdentification::class.java).hashCode())
        }

        /**
         * Filled from the identification info response, sent to the region picker and updated from
         * its result.
         */
        var locationInfo:JSONObject? = null
        /**
         * Sent as the attachment for urlType 2; businessCardImageFile plays the same role for
         * urlType 3.
         */
        var idCardImageFile:File? = null
        var businessCardImageFile:File? = null
        /**
         * Seconds since the epoch. It is sent as the birthdate in both submit requests and set
         * either from the server or from DateWheelDialog.
         */
        var birthdateSeconds:Int? = null //出生年月 时间戳

        /**
         * One request instance serves every urlType, with its endpoint chosen per call.
         */
        val request: JsonDataRequest = ExpertIdentificationRequest()
        val titleBar: TitleBarModel = ExpertIdentificationTitleBar(this)
        /**
         * Each dialog model below is paired with a Boolean LiveData that the activity observes to
         * show it.
         */
        val leaveConfirmDialog = LeaveConfirmDialogHolder(this)
        val showLeaveConfirmDialog = MutableLiveData<Boolean>()
        val showGenderDialog = MutableLiveData<Boolean>()
        val submitSuccessDialog = SubmitSuccessDialog(this)
        val showSubmitSuccessDialog = MutableLiveData<Boolean>()
        val editTextDialog = EditTextDialog(this)
        val showEditTextDialog = MutableLiveData<Boolean>()
        val birthdateDialog = DateWheelDialog(this)
        val showBirthdateDialog = MutableLiveData<Boolean>()
        val serviceDialog = BadgeWheelDialog(this)
        val showServiceDialog = MutableLiveData<Boolean>()
        val permissionRequestDialog = ChoiceDialog<ExpertIdentificationViewModel>(this)
        val showPermissionRequestDialog = MutableLiveData<Boolean>()
        val permissionDeniedDialog = PermissionDialogViewModel<ExpertIdentificationViewModel>(this)
        val showPermissionDeniedDialog = MutableLiveData<Boolean>()
        val nickname = MutableLiveData<CharSequence>() //昵称
        /**
         * Set from the info response, where a bindMobile of 0 or a missing value gives true; when
         * true, submitting needs a non-empty mobile.
         */
        val needsMobile = MutableLiveData<Boolean>()
        val mobile = MutableLiveData<CharSequence>() //手机号
        /**
         * Read from stored user values at creation, with "" as the default.
         */
        val mobileTip = MutableLiveData<CharSequence>()
        val trueName = MutableLiveData<CharSequence>() //姓名
        val gender = MutableLiveData<CharSequence>() //性别
        val organization = MutableLiveData<CharSequence>()
        val birthdate = MutableLiveData<CharSequence>() //出生年月
        /**
         * Filled from the "titieTip" key of the info response.
         */
        val titleTip = MutableLiveData<CharSequence>()
        val introduction = MutableLiveData<CharSequence>() //个人简介
        /**
         * Computed by updateCanSubmit with the same rules the commit click checks.
         */
        val canSubmit = MutableLiveData<Boolean>() //提交审核按钮是否可点击
        /**
         * Comes from the server or from the badge wheel, and is sent as the "medal" parameter; the
         * medal LiveData only shows the badge name.
         */
        var badgeId = "" //所选徽章标识
        val medal = MutableLiveData<CharSequence>() //徽章
        /**
         * Replaced whenever a services response arrives with a data array; BadgeWheelDialog reads
         * from it by index.
         */
        val badges = ArrayList<BadgeItem>()

        /**
         * cityCode and region start from the info response, are passed to the region picker, and
         * are replaced by its result.
         */
        var cityCode = "" //城市编码
        var region = "" //城市名
        /**
         * These address fields are filled only from the region picker's result and go to the
         * server at indices 6 to 14 of the submit arguments.
         */
        var country = "" //国家名称
        var province = "" //省份名称
        var city = "" //城市名称
        var district = "" //区或镇名称
        var address = "" //地址
        var poi = ""
        var category = ""
        var lng = "" //地址的经度
        var lat = "" //地址的纬度

        /**
         * Filled by sendRequest from the last known location; both stay empty when location
         * permission is missing.
         */
        var nowLng = "" //当前的经度
        var nowLat = "" //当前的纬度
        /**
         * Replaced by the full JSON of a successful submit response; SubmitSuccessDialog returns
         * it to the caller under the "data" extra.
         */
        var submitResult = "{}" //网络请求返回成功时的json数据，当点击提交审核界面返回时需要携带此数据返回

        // 2: hand-held ID photo, 3: business card photo, -1: none
        var imageSlot = -1
        /**
         * Holds the image URL the server returned after upload, or the one from the info response;
         * null or empty means no photo yet.
         */
        val idCardImage = MutableLiveData<String>() //达人身份证照片
        /**
         * Drawable resource ids; they start gray and turn transparent when the matching photo is
         * cleared.
         */
        val idCardImageBackground = MutableLiveData<Int>()
        val businessCardImage = MutableLiveData<String>() //名片照片
        val businessCardImageBackground = MutableLiveData<Int>()

        /**
         * Assigned in init because it needs the cancel item built there first.
         */
        val genderDialog:ExpertIdentificationGenderDialog

        /**
         * Loads the stored mobile number and tip, builds the gender dialog, and sets both photo
         * backgrounds to gray.
         */
        init {
            loadMobile() //初始化用户手机号
            val tip = UserInfoSync.getUserValue(mApplication, "mobileTip", "")
            mobileTip.value = tip

            // Cancel item of the gender dialog: it hides the dialog and sets gender to "女", drawn
            // in red at the sp_20 size.
            val item = object : BindableItem<ExpertIdentificationViewModel>(this) {
                override fun onClick(viewWrapper: WeakViewHolder) {
                    showGenderDialog.value = false
                    gender.value = "女"
                }
            }
            item.textSize.value = mApplication.resources.getDimensionPixelOffset(R.dimen.sp_20)
            item.textColor.value = mApplication.resources.getColorStateList(R.color.red_f56264)
            item.text.value = "女"

            // The dialog can only be created after the cancel item, which is why genderDialog is
            // assigned here and not where it is declared.
            genderDialog = ExpertIdentificationGenderDialog(this, item)

            // The only option, "男": it is full width, centered, blue, with 16dp of padding above
            // and below.
            val item3: OptionListDialog.OptionItem = OptionListDialog.OptionItem(genderDialog)
            item3.textWidth.value = ViewGroup.LayoutParams.MATCH_PARENT
            val paddingTopAndBottom = android.util.TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, mApplication.resources.displayMetrics)
                .toInt()
            item3.setTextPaddings(0, paddingTopAndBottom, 0, paddingTopAndBottom)
            item3.gravity.value = Gravity.CENTER
            item3.textSize.value = mApplication.resources.getDimensionPixelOffset(R.dimen.sp_20)
            item3.textColor.value = mApplication.resources.getColorStateList(R.color.blue_1582e8)
            item3.text.value = "男"
            // Clearing first makes sure the list holds exactly this one option, which
            // onOptionSelected relies on.
            genderDialog.options.clear()
            genderDialog.options.add(item3)

            idCardImageBackground.value = R.drawable.rectangle_gray_f2f5f7_corners_8dp
            businessCardImageBackground.value = R.drawable.rectangle_gray_f2f5f7_corners_8dp
        }

        /**
         * Dispatches clicks by view id from the layout, the title bar and onBackPressed.
         */
        fun onClick(id: Int) {
            when(id) {

                // Clearing the photo makes imageView1 clickable again, because the picker opens
                // only for an empty slot.
                R.id.imageView_cancel1 -> {
                    idCardImageBackground.value = R.drawable.rectangle_transparent_00000000
                    idCardImage.value = null
                }

                R.id.imageView1 -> {
                    // A photo that is already set blocks the picker; it has to be cleared first.
                    if (idCardImage.value.isNullOrEmpty()) {
                        // 2 matches the urlType of the hand-held ID upload, and the upload
                        // response resets this slot to -1.
                        imageSlot = 2
                        sendMessageToContext("toImageSelector")
                    }
                }

                R.id.imageView_cancel2 -> {
                    businessCardImageBackground.value = R.drawable.rectangle_transparent_00000000
                    businessCardImage.value = null
                }

                R.id.imageView2 -> {
                    if (businessCardImage.value.isNullOrEmpty()) {
                        // 3 matches the urlType of the business card upload.
                        imageSlot = 3
                        sendMessageToContext("toImageSelector")
                    }
                }

                R.id.relativeLayout_name -> {
                    // The dialog is filled with the current value. The subtitle is the prompt, and
                    // it is also the toast text when the input is blank.
                    editTextDialog.title.value = trueName.value
                    editTextDialog.subtitle.value = "请输入真实姓名"
                    // 0 makes EditTextDialog write into trueName; the nickname case below uses 1.
                    editTextDialog.editTarget = 0
                    showEditTextDialog.value = true
                }

                R.id.relativeLayout_mobile -> {
                    // Started through intentOfStartingActivity; an OK result from any screen
                    // reloads the mobile in onActivityResult.
                    intentOfStartingActivity.value = Intent(
                        mApplication, ActivityBindingPhone::class.java)
                }

                R.id.relativeLayout_service -> {
                    showServiceDialog.value = true
                }

                R.id.relativeLayout_nickname -> {//昵称
                    editTextDialog.title.value = nickname.value
                    editTextDialog.subtitle.value = "请输入昵称"
                    editTextDialog.editTarget = 1
                    showEditTextDialog.value = true
                }

                R.id.relativeLayout_birthdate -> {//出生年月
                    showBirthdateDialog.value = true
                }

                R.id.relativeLayout_gender -> {//性别
                    showGenderDialog.value = true
                }

                R.id.relativeLayout_organization -> {
                    // The current code, region, organization and locationInfo are passed so the
                    // picker can start from them. Its answer comes back under the ActivityRegions
                    // hash code.
                    intentOfStartingActivity.value = Intent(mApplication.getApplicationContext(),
                        ActivityRegions::class.java
                    ).putExtra("regionCode", cityCode
                        ).putExtra("region", region
                        ).putExtra("isStudent", false
                        ).putExtra("organization", organization.value?.toString()
                        ).putExtra("locationInfo", locationInfo?.toString())
                }

                R.id.relativeLayout_introduction -> {
                    // A null introduction is sent as "". The edited text comes back under the
                    // ActivityEditIntroduction hash code with the "introduction" extra.
                    intentOfStartingActivity.value = Intent(mApplication.getApplicationContext(),
                        ActivityEditIntroduction::class.java)
                        .putExtra("introduction", introduction.value?.toString()?: "")
                        .putExtra("headerTitle", "个人简介")
                }

                R.id.textView_commit -> {//认证提交审核
                    // When a mobile number is required, it must not be empty
                    val mobileReady = if (needsMobile.value == true) mobile.value.isNullOrEmpty().not() else true

                    // All nine form fields must be non-empty, plus the mobile number when one is
                    // required. Only then does message 4 go to the activity, which reads the
                    // location and submits.
                    if (nickname.value.isNullOrEmpty().not()
                    && trueName.value.isNullOrEmpty().not()
                    && organization.value.isNullOrEmpty().not()
                    && birthdate.value.isNullOrEmpty().not()
                    && gender.value.isNullOrEmpty().not()
                    && idCardImage.value.isNullOrEmpty().not()
                    && businessCardImage.value.isNullOrEmpty().not()
                    && introduction.value.isNullOrEmpty().not()
                    && medal.value.isNullOrEmpty().not()
                    && mobileReady
                        ) {

                        sendMessageToContext(4)
                    } else {
                        showShortToast("请填写好所有信息后再提交审核")
                    }
                }

                R.id.ib_back -> {
                    // The mobile number is not checked here. When every other field is empty the
                    // screen closes at once; otherwise the save-or-discard dialog appears.
                    if (nickname.value.isNullOrEmpty()
                        && trueName.value.isNullOrEmpty()
                        && gender.value.isNullOrEmpty()
                        && organization.value.isNullOrEmpty()
                        && birthdate.value.isNullOrEmpty()
                        && idCardImage.value.isNullOrEmpty()
                        && businessCardImage.value.isNullOrEmpty()
                        && introduction.value.isNullOrEmpty()
                        && medal.value.isNullOrEmpty()) {
                        leave()
                    } else {
                        showLeaveConfirmDialog.value = true
                    }
                }
            }
        }

        /**
         * 初始化提交达人认证申请界面的用户手机号
         */
        fun loadMobile() {
            // A missing stored value gives "", which counts as empty in the submit checks.
            val mobileValue = UserInfoSync.getUserValue(mApplication, "mobile", "")

            mobile.value = (mobileValue)
        }

        /**
         * Applies the same conditions as the commit click and stores them in canSubmit.
         */
        fun updateCanSubmit() {
            // When a mobile number is required, it must not be empty
            val mobileReady = if (needsMobile.value == true) mobile.value.isNullOrEmpty().not() else true


            // For example, when needsMobile is null or false, mobileReady is true, so canSubmit
            // depends only on the nine form fields.
            canSubmit.value = nickname.value.isNullOrEmpty().not()
                    && trueName.value.isNullOrEmpty().not()
                    && organization.value.isNullOrEmpty().not()
                    && birthdate.value.isNullOrEmpty().not()
                    && gender.value.isNullOrEmpty().not()
                    && idCardImage.value.isNullOrEmpty().not()
                    && businessCardImage.value.isNullOrEmpty().not()
                    && introduction.value.isNullOrEmpty().not()
                    && medal.value.isNullOrEmpty().not()
                    && mobileReady
        }

        /**
         * Builds the arguments for the current urlType. Index 0 is always the type and index 1 the
         * stored login_id, so urlType 2 gives [2, loginId, idCardImageFile].
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when {
                urlType == 0 -> {
                    arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""))
                }
                urlType == 1 -> {
                    arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""))
                }
                urlType == 2 -> {
                    arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), idCardImageFile)
                }
                urlType == 3 -> {
                    arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), businessCardImageFile)
                }

                urlType == 4 -> {
                    // The photos go as a JSON array in a fixed order, the ID photo first and the
                    // business card second; parsing reads attachments back in that same order.
                    val json = JSONArray()
                    val jobIdentityCard = JSONObject()
                    jobIdentityCard.put("image", idCardImage.value?: "")
                    jobIdentityCard.put("text", "手持身份证半身照")
                    json.put(jobIdentityCard)

                    val jobBusinessCard = JSONObject()
                    jobBusinessCard.put("image", businessCardImage.value?: "")
                    jobBusinessCard.put("text", "工作名片")

                    json.put(jobBusinessCard)

                    // 21 entries whose positions must match getParams, for example index 5 for
                    // birthdateSeconds and index 15 for the image JSON.
                    arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        trueName.value, //真实姓名
                        organization.value, //头衔
                        gender.value, //性别
                        birthdateSeconds, //出生年月
                        country, //国家
                        province, //省份/地区
                        city, //城市
                        district, //区或镇名称
                        address, //地址
                        poi, //poi
                        category, //分类
                        lng, //地址的经度座标
                        lat, //地址的纬度坐标
                        json.toString(), //图片json
                        badgeId, //徽章id
                        introduction.value, //简介
                        nickname.value, //昵称


                        nowLng, //当前经度
                        nowLat, //当前纬度
                    )
                }

                urlType == 5 -> {
                    // Same arguments as type 4. The difference is that a null real name,
                    // organization, gender or birthdate becomes "", while introduction and
                    // nickname may stay null.
                    val json = JSONArray()
                    val jobIdentityCard = JSONObject()
                    jobIdentityCard.put("image", idCardImage.value?: "")
                    jobIdentityCard.put("text", "手持身份证半身照")
                    json.put(jobIdentityCard)

                    val jobBusinessCard = JSONObject()
                    jobBusinessCard.put("image", businessCardImage.value?: "")
                    jobBusinessCard.put("text", "工作名片")

                    json.put(jobBusinessCard)

                    arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        trueName.value?: "", //真实姓名
                        organization.value?: "", //头衔
                        gender.value?: "", //性别
                        birthdateSeconds ?: "", //出生年月
                        country, //国家
                        province, //省份/地区
                        city, //城市
                        district, //区或镇名称
                        address, //地址
                        poi, //poi
                        category, //分类
                        lng, //地址的经度座标
                        lat, //地址的纬度坐标
                        json.toString(), //图片json
                        badgeId, //徽章id
                        introduction.value , //简介
                        nickname.value, //昵称
                        nowLng, //当前经度
                        nowLat, //当前纬度
                    )

                }
                else -> {
                    // Unknown types give no arguments.
                    null
                }
            }
        }

        override fun parseJSONObjectData(data: JSONObject, s: String?, map: Map<*, *>?, key: Any?, vararg others: Any?) {
            // optString turns a numeric result of 0 into "0", so both a string and a number count
            // as success.
            val flag = data.optString("result") == "0"

            if (flag) {
                val dataObject = data.optJSONObject("data")
                when (key) {
                    // Identification info: optString gives "" for missing keys, so each field is
                    // set to empty rather than left unchanged.
                    0 -> {
                        dataObject?.let { item ->

                            titleTip.value = item.optString("titieTip")
                            nickname.value = item.optString("nickname")
                            // optInt returns 0 when the key is missing, so a missing bindMobile
                            // also makes a mobile number required.
                            needsMobile.value = item.optInt("bindMobile") == 0
                            trueName.value = item.optString("trueName")
                            organization.value = item.optString("company")
                            gender.value = item.optString("sex")
                            medal.value = item.optString("medalText")
                            introduction.value = item.optString("introduction")
                            cityCode = item.optString("cityCode")
                            region = item.optString("city")
                            badgeId = item.optString("badgeId")

                            val itemAttachmentArray = item.optJSONArray("attachment")
                            // An absent attachment array counts as no attachments.
                            val count = itemAttachmentArray?.length() ?: 0
                            // Entry 0 fills the ID photo and entry 1 the business card; any later
                            // entries are ignored. A blank or missing image leaves the current
                            // value in place.
                            if (count > 0) {
                                for (i in 0 until count) {
                                    val itemAttachment=itemAttachmentArray.optJSONObject(i)
                                    val image = itemAttachment?.optString("image",null)

                                    if (i == 0) {
                                        if (image.isNullOrBlank().not()) {
                                            idCardImage.value = image
                                        }
                                    } else if (i == 1 && image.isNullOrBlank().not()) {
                                        businessCardImage.value = image
                                    }
                                }
                            }

                            // The birthdate arrives as seconds. For example "946684800" becomes
                            // 946684800000 ms and shows as "2000年1月" in a UTC or UTC+8 time zone.
                            // Text that is not an integer makes parseInt throw.
                            val birthdateStr = item.optString("birthdate")
                            if (birthdateStr.isNullOrEmpty()) birthdate.value = ""
                            else {
                                birthdateSeconds = Integer.parseInt(birthdateStr)
                                birthdate.value = SimpleDateFormat(
                                    "yyyy年M月",
                                    Locale.getDefault()
                                ).format(Date(
                                    Integer.parseInt(birthdateStr) * 1000L))
                            }

                            // Replaced on each load, and null when the response has no
                            // locationInfo object.
                            locationInfo = item.optJSONObject("locationInfo")
                        }


                    }
                    // Services list: the badge list is rebuilt only when data is an array, so a
                    // response without one keeps the old badges.
                    1 -> {
                        val badgeItems = data.optJSONArray("data")
                        badgeItems?.let {items ->
                            badges.clear()
                            val count = items.length()
                            if (count > 0) {
                                for (i in 0 until count) {
                                    val itemBadge = items.optJSONObject(i)
                                    val badgeItem = BadgeItem(itemBadge.optString("badgeId"),
                                        itemBadge.optString("badgeName"),
                                        itemBadge.optString("badgeText"))
                                    badges.add(badgeItem)
                                }
                            }
                        }

                    }
                    // The response data is the uploaded image URL, and the slot goes back to -1.
                    2 -> {
                        imageSlot = -1
                        idCardImage.value = data.optString("data")
                    }
                    3 -> {
                        imageSlot = -1
                        businessCardImage.value = data.optString("data")
                    }
                    // Keeps the whole response for the result Intent and shows the server message
                    // in the success dialog.
                    4 -> {
                        submitResult = data.toString()
                        submitSuccessDialog.subtitle.value = data.optString("msg")
                        showSubmitSuccessDialog.value = true
                    }
                    // The save path from the leave dialog shows the message and closes the screen,
                    // without the success dialog.
                    5 -> {
                        val msg = data.optString("msg")
                        showShortToast(msg)
                        leave() //返回
                    }
                }

                // The loading state is cleared only on success; a failed result only shows the
                // message.
                isLoading.value = 0
            } else {
                val msg = data.optString("msg")
                showShortToast(msg)
            }
        }

        /**
         * A reload always fetches the identification info, whatever urlType was set before.
         */
        override fun onReload(view: Any?) {
            super.onReload(view)
            urlType = 0
            getData()
        }

        override fun onLoadingComplete(s: String?, map: Map<*, *>?, key: Any?, vararg others: Any?) {
            // Only the two upload types run the task.
            val flag = key == 2 || key == 3

            if (flag) {
                val t = ExternalPicturesDirTask(this)

                TaskExecutor.execute(t)
            }

        }

        override fun onLoadingFailed(message: String, s: String?, map: Map<*, *>?, key: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, s, map, key, *others)
            // Only a failed info load shows the network error page; other failures get only the
            // base handling.
            if (key == 0) {
                showFragmentNetworkError(key)
            }
        }

    }
    /**
     * A centered confirmation that cannot be cancelled, shown after a successful submit.
     */
    class SubmitSuccessDialog(viewModel: ExpertIdentificationViewModel) : SingleSelectionDialogViewModel<ExpertIdentificationViewModel>(viewModel) {
        init {
            canceledOnTouchOutside.value = false
            cancelable.value = false
            gravity.value = Gravity.CENTER

            title.value = "认证提交成功"
            titleTypeface.value = Typeface.DEFAULT_BOLD
            subtitle.value = "后台将会审核3～5个工作日，请耐心等候，审核结果将会以系统通知告诉您。"
            hint.value = resources.getString(R.string.ok)
            textColor.value = R.drawable.green_icon_tick
        }

        override fun onConfirm() {
            showDialog.value = false
            // -1 equals RESULT_OK, so the activity finishes with OK and an Intent whose "data"
            // extra holds submitResult.
            parentViewModel.sendMessageToContext(-1, Intent().putExtra("data",
                (parentViewModel as ExpertIdentificationViewModel).submitResult))
        }
    }

    /**
     * Asks whether to keep the changes before leaving.
     */
    class LeaveConfirmDialogHolder(viewModel: ExpertIdentificationViewModel) : DualOptionDialog<ExpertIdentificationViewModel>(viewModel) {

        init {
            gravity.value = Gravity.CENTER

            title.value = "温馨提示"
            titleTypeface.value = Typeface.DEFAULT_BOLD
            description.value = "是否保存修改的内容？"
            leftText.value = resources.getString(R.string.save)
            leftTypeface.value = Typeface.DEFAULT_BOLD

            rightText.value = "放弃"

        }

        override fun onLeftClicked() {
            showDialog.value = false
            // 5 makes the activity submit with type 1, and the success response then leaves the
            // screen.
            parentViewModel.sendMessageToContext(5)
        }

        override fun onRightClicked() {
            showDialog.value = false
            // Discard leaves at once, without sending anything.
            parentViewModel.leave()
        }

    }

    /**
     * Year and month wheels for the birth month; the indices saved on confirm are restored on
     * dismiss, so moving the wheels and cancelling changes nothing.
     */
    class DateWheelDialog(viewModel: ExpertIdentificationViewModel) : WheelDialog<ExpertIdentificationViewModel>(viewModel) {
        var savedFirstIndex = 0
        var savedSecondIndex = 0
        /**
         * The wheel handlers do nothing; confirm reads leftSelection and rightSelection directly.
         */
        override fun onLeftWheelChanged(index: Int) {

        }

        override fun onRightWheelChanged(index: Int) {

        }

        /**
         * Resets both wheels to the last confirmed indices, which are 0 before the first confirm.
         */
        override fun onDismiss() {
            super.onDismiss()
            leftSelection.value = savedFirstIndex
            rightSelection.value = savedSecondIndex
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            // The indices are saved before anything else, so the next dismiss restores this
            // choice.
            savedFirstIndex = leftSelection.value?: 0
            savedSecondIndex = rightSelection.value?: 0

            showDialog.value = false

            val indexA = leftSelection.value ?: 0
            val indexB = rightSelection.value ?: 0
            (parentViewModel as ExpertIdentificationViewModel).apply {
                if (indexA >= 0 && indexB >= 0) {
                    // The two wheel texts are joined into one string; for example "1990年" and
                    // "05月" give "1990年05月", which is parsed with the pattern below.
                    val date = birthdateDialog.leftWheelValues[indexA] + birthdateDialog.rightWheelValues[indexB]

                    // Stays -1 when parsing fails or returns null.
                    var result = -1L
                    try {
                        SimpleDateFormat("yyyy年MM月", Locale.getDefault()).parse(date)?.let {
                            result = it.time
                        }
                    } catch (e:ParseException) {
                        e.printStackTrace()
                    }

                    // Milliseconds are converted to seconds. A failed parse gives -1 / 1000, which
                    // is 0 in Long division, so birthdateSeconds becomes 0 while the text still
                    // shows the date.
                    birthdateSeconds = (result/1000).toInt()
                    // The displayed text is the joined wheel text, so it can differ in form from
                    // the "yyyy年M月" text set when the info loads.
                    birthdate.value = date

                }
            }
        }
    }




    /**
     * Single wheel for choosing a badge from the services list; it saves and restores its index
     * the same way as the date wheel.
     */
    class BadgeWheelDialog(viewModel: ExpertIdentificationViewModel) : WheelDialogViewModel<ExpertIdentificationViewModel>(viewModel) {
        var savedIndex = 0

        /**
         * Does nothing; confirm reads selectedIndex directly.
         */
        override fun onWheelChanged(index: Int) {
        }

        override fun onDismiss() {
            super.onDismiss()
            selectedIndex.value = savedIndex
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * If the badge list does not hold the selected index, for example after a failed services
         * load, the dialog only closes.
         */
        override fun onRightClicked() {
            // The index is saved even when no badge exists at it, so the next dismiss restores it.
            savedIndex = selectedIndex.value?: 0

            showDialog.value = false
            val index = selectedIndex.value ?: 0
            val badge = (parentViewModel as ExpertIdentificationViewModel).badges.getOrNull(index) ?: return
            (parentViewModel as ExpertIdentificationViewModel).badgeId = badge.badgeId
            // The name is shown in the medal field, while badgeId is what the submit sends.
            parentViewModel.medal.value = badge.badgeName
        }
    }

    /**
     * One entry of the services response; badgeName is what the medal field displays.
     */
    class BadgeItem(val badgeId:String, val badgeName:String, val badgeText:String)
}
