/*
 * Runs a profile settings screen where the nested view model turns taps into either a screen to
 * start, a message to the activity, or one of three server requests: logout, avatar edit or
 * holiday setting. A request is chosen by calling setUrlType and then getData. getArgs builds an
 * argument array whose first element is that type, and UserInfoRequestConfig turns it into params,
 * URL and tag, so replies come back tagged 1, 2 or 3. A new avatar goes through a permission
 * check, the Matisse picker with a uCrop step, compression and a multipart upload. The activity
 * and view model message each other through sendMessageToViewModel and sendMessageToContext, keyed
 * by strings or class hash codes, and LiveData flags drive the dialogs through the observers set
 * in setDefaultObservers.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.PersonalInfoSettingsBinding3
import app.progress.SimpleProgressTracker
import app.ui.callbacks2.AvatarUploadCallback
import app.ui.callbacks2.AvatarUploadTask
import app.ui.callbacks2.ExternalPicturesDirAction
import app.ui.callbacks2.PermissionDialogObserver2
import app.ui.callbacks2.PersonalInfoParamsCallback
import app.ui.callbacks2.PersonalInfoSettingsObserver
import app.ui.callbacks2.PersonalInfoSettingsObserver2
import app.ui.callbacks2.PersonalInfoToggleTask
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.ui.dialog.ChoiceDialog
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.PermissionDialogViewModel
import app.util.AccountInfo
import app.util.DeviceUuidFactory
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import app.util.PrefsHelper
import app.util.UserInfoLoader
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails
import com.welvefen.ddstudy.view.SwitchView
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import com.yalantis.ucrop.UCropActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.SelectionSpec
import app.permission.ui.DimensionHolder
import app.permission.ui.TaskExecutor
import java.io.File
import java.lang.ref.WeakReference
import java.util.EnumSet
import org.json.JSONObject

class ActivityPersonalInfoSettings : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    /** Dialog bindings, each built on the dialog's first showing: permission denied, permission request, logout. */
    @JvmField var dialogBinding: app.databinding.ProfileEditBinding? = null
    @JvmField var settingsBinding: app.databinding.ProfileEditBinding? = null
    @JvmField var profileBinding: app.databinding.ProfileEditBinding? = null

    /**
     * Builds the view model from the application and the launching intent; PersonalInfoViewModel
     * reads its hasUpdate flag from that intent, so the extra must be on the intent that starts
     * this activity.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*>
        = PersonalInfoViewModel(
            application,
            intent
        )

    override fun getLayoutId(): Int = R.layout.activity_personal_info_settings
    override fun getName(): String = "设置"
    /**
     * The class hash code used as the tag is the same value this class uses as a message key in
     * sendMessageToViewModel and as a result code passed to setResult.
     */
    override fun getTag(): Any = ActivityPersonalInfoSettings::class.java.hashCode()

    override fun initUI() {
        // The base class holds a plain ViewDataBinding, so this cast only succeeds if
        // getLayoutId's layout generates PersonalInfoSettingsBinding3.
        val binding = binding as PersonalInfoSettingsBinding3
        binding.headerCommon.setViewModel(viewModelOf(this).titleBarViewModel)
        binding.headerCommon.lifecycleOwner = this
        binding.scrollView.isNestedScrollingEnabled = false

        // Each state change sends the new holiday value to the server through setHolidaySwitch and
        // also moves the switch at once, so the switch shows the tap before the reply arrives; a
        // failed reply flips it back through syncHolidayStatus.
        val listener = object : SwitchView.OnStateChangedListener {
            override fun onOpen(view: View) {
                viewModelOf(this@ActivityPersonalInfoSettings).setHolidaySwitch(true)
                with(binding as PersonalInfoSettingsBinding3) {
                    switchView.toggleSwitch(true)
                }
            }

            override fun onClose(view: View) {
                viewModelOf(this@ActivityPersonalInfoSettings).setHolidaySwitch(false)
                with(binding as PersonalInfoSettingsBinding3) {
                    switchView.toggleSwitch(false)
                }
            }

        }
        binding.switchView.setOnStateChangedListener(listener)
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        val viewModel = viewModel as PersonalInfoViewModel
        // Each of the three LiveData flags gets its own observer bound to this activity's
        // lifecycle, so the observers stop getting values once the activity is destroyed.
        viewModel.logoutRequested.observe(this, PersonalInfoSettingsObserver2(this))
        viewModel.showPermissionDialog.observe(this, PersonalInfoSettingsObserver(this))
        viewModel.showLogoutDialog.observe(this, PermissionDialogObserver2(this))
    }

    /**
     * The returned lambda does nothing unless there are at least two messages and the first equals
     * ActivityEditIntroductionOrNickname's class hash code; in that case it copies the nickname
     * extra into the view model and passes the same code and intent on as this activity's result.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit = {
        if (messages.size > 1 && messages[0] == ActivityEditIntroductionOrNickname::class.java.hashCode()) {
            val data = messages[1] as Intent?
            with(viewModelOf(this)) {
                data?.getStringExtra("nickname")?.let { nicknameText.value = it }
            }
            setResult(messages[0] as Int, data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The nickname case is matched on the result code alone, whatever the request code. For
        // example, a result carrying that class hash code and nickname "Ann" sets nicknameText to
        // "Ann" and hands the same intent back to the caller.
        if (resultCode == ActivityEditIntroductionOrNickname::class.java.hashCode()) {
            val viewModel = viewModelOf(this)
            data?.getStringExtra("nickname")?.let { viewModel.nicknameText.value = it }
            setResult(ActivityEditIntroductionOrNickname::class.java.hashCode(), data)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 66 && data != null) {
            val outputList = data.getStringArrayListExtra("outputList")
            if (outputList != null && outputList.size > 0) {
                val viewModel = viewModelOf(this)
                val path = outputList[0]
                viewModel.showLoadingDialog()
                // The loading dialog is shown on the main thread first, and then the upload task
                // runs through TaskExecutor with the view model and the chosen path.
                TaskExecutor.execute(AvatarUploadTask(viewModel, path))
            }
        }
    }

    /**
     * Looks up the app label for the capture strategy and configures a single-image JPEG/PNG
     * picker with camera capture. It installs a crop listener on the shared SelectionSpec and
     * launches the picker with request code 1024. If the label lookup throws, the stack trace is
     * printed and appLabel stays null.
     */
    fun openImagePicker() {
        val context = applicationContext
        var appLabel: CharSequence? = null
        try {
            val packageManager = context.packageManager
            appLabel = packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val creator = Matisse.from(this)
            .choose(EnumSet.of(MimeType.JPEG, MimeType.JPG, MimeType.PNG), false)
        // The spec is fetched after choose() and its crop fields and listener are all set before
        // forResult(1024) starts the picker, so the picker sees them when it opens.
        val selectionSpec = SelectionSpec.getInstance()
        selectionSpec.crop = true
        creator
            .showPreview(true)
            .spanCount(3)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.welvefen.ddstudy.fileprovider", appLabel.toString()))
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.5f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .originalEnable(false)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .theme(R.style.Matisse_Zhihu)
        // crop options read by the picker
        selectionSpec.cropType = 1
        // The picker calls startCrop to hand the chosen image to uCrop, then calls onCropResult
        // with uCrop's result, which leads to compression and upload.
        selectionSpec.onCropListener = object : com.zhihu.matisse.listener.OnCropListener {
            override fun onCropResult(
                activityWeakReference: WeakReference<Activity>,
                requestCode: Int,
                resultCode: Int,
                data: Intent?
            ) {
                // Result code 96 shows a toast and stops. Any other result that is not RESULT_OK
                // ends silently with no upload.
                if (resultCode == 96) {
                    showShortToast("无法裁剪，换一张试试")
                    return
                }
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // Finishes the activity held in the weak reference before the upload starts; if
                // that activity has already been collected, get() is null and nothing is finished.
                activityWeakReference.get()?.finish()
                // Reads the output URI under the same uCrop key that startCrop stored the
                // destination under. A missing extra or a path that cannot be resolved stops here,
                // before the loading dialog appears.
                val resultUri: Uri = data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return
                val 裁切后文件路径 = com.zhihu.matisse.internal.utils.PathUtils.getPath(applicationContext, resultUri) ?: return
                showLoadingDialog()
                TaskExecutor.execute {
                    // The target path is the app's external pictures directory plus the current
                    // time in milliseconds, such as ".../Pictures/<millis>.jpeg", so each upload
                    // writes a new file name.
                    val 压缩后文件路径 = getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.canonicalPath +
                            File.separator + System.currentTimeMillis() + ".jpeg"

                    // compressImage is given the cropped path, 5 * 1024 * 1024 = 5,242,880 as its
                    // second argument, and the target path; the File it returns is what gets
                    // uploaded.
                    val 上传的文件 = tools.compressImage(
                        裁切后文件路径,
                        5 * 1024 * 1024,
                        压缩后文件路径
                    )
                    // The only form parameter is login_id. The single file maps to a null progress
                    // tracker, and the file goes to the same "Login/avatar_edit" endpoint that
                    // UserInfoRequestConfig uses for type 2.
                    val 联网needParamsForRequest = hashMapOf<String, String?>("login_id" to AccountInfo.getLoginId())
                    val 联网files = hashMapOf<Uri, SimpleProgressTracker?>(Uri.fromFile(上传的文件) to null)
                    val 联网url = MessageSummaryHelper.rootDir + "Login/avatar_edit"
                    val 联网回调 = AvatarUploadCallback(this@ActivityPersonalInfoSettings, 联网url)
                    val 联网context = applicationContext
                    val 联网formName = "avatar"
                    // AvatarUploadCallback gets both this activity and the URL, so the reply to
                    // this upload is handled there and not in parseJSONObjectData.
                    NetworkHelper.uploadFiles(
                        context = 联网context,
                        url = 联网url,
                        filesKey = 联网formName,
                        listeners = 联网files,
                        callback = 联网回调,
                        params = 联网needParamsForRequest
                    )
                }
            }

            // Writes the crop to the fixed file "crop/SampleCropImage.jpeg" under the external
            // cache dir, so each crop overwrites the one before. If the cache dir is missing or
            // the folder cannot be created, the method returns and no crop starts.
            override fun startCrop(
                activityWeakReference: WeakReference<Activity>,
                source: Uri?,
                aspectRatioX: Int
            ) {
                val activity = activityWeakReference.get() ?: return
                if (source == null) return
                val destinationFile =
                    externalCacheDir?.run { File(absolutePath + File.separator + "crop")
                        .takeIf { it.exists() || it.mkdirs() }} ?: return
                val destination = Uri.fromFile(File(destinationFile, "SampleCropImage.jpeg"))
                val options = Intent().apply {
                    setClass(activity, UCropActivity::class.java)
                    putExtras(Bundle().apply {
                        putParcelable("com.yalantis.ucrop.InputUri", source)
                        putParcelable("com.yalantis.ucrop.OutputUri", destination)
                        // Only when aspectRatioX is 1 are the square ratio and the JPEG, quality
                        // 100, circle-layer options added; any other value sends uCrop just the
                        // input and output URIs.
                        if (aspectRatioX == 1) {
                            putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                            putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
                            val optionsBundle = Bundle().apply {
                                putString(
                                    "com.yalantis.ucrop.CompressionFormatName",
                                    Bitmap.CompressFormat.JPEG.name
                                )
                                putInt("com.yalantis.ucrop.CompressionQuality", 100)
                                putBoolean("com.yalantis.ucrop.HideBottomControls", true)
                                putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)
                                putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
                                putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true)
                            }
                            // putAll copies the option keys into the same extras bundle, not into
                            // a nested bundle, so uCrop reads them as top-level extras.
                            putAll(optionsBundle)
                        }
                    })
                }
                // The crop is started from the picker activity with request code 69, so that
                // activity, not this one, receives uCrop's result.
                activity.startActivityForResult(options, 69)
            }

        }
        creator.forResult(1024)
    }

    /**
     * Maps each item in permissionList to a description by finding its index in
     * ActivitySplashNew.PERMISSIONS, then joins the descriptions and replaces only the first "、"
     * with "或". For example, descriptions A, B and C joined as "A、B、C" become "A或B、C". It then
     * puts that text in the title state and sets showLogoutDialog to true, which the observer
     * registered in setDefaultObservers reacts to.
     */
    fun showPermissionDenied() {
        val viewModelOfActivity = viewModelOf(this)
        val refusedPermissionDescriptions = ArrayList<String>()
        viewModelOfActivity.permissionList.items.forEach {
            for (ii in ActivitySplashNew.PERMISSIONS.indices) {
                if (ActivitySplashNew.PERMISSIONS[ii] == it) {
                    refusedPermissionDescriptions.add(ActivitySplashNew.PERMISSION_DESCRIPTIONS[ii])
                }
            }
        }
        val ss = ActivitySplashNew.joinDescriptions(refusedPermissionDescriptions)
        val sb = StringBuilder(ss)
        val xi = ss.indexOf("、")
        if (xi >= 0) {
            sb.replace(xi, xi + 1, "或")
        }
        val viewModel = viewModelOfActivity
        with(viewModel.titleBarState) {
            title.value = "${sb}权限尚未开启。"
        }
        viewModel.showLogoutDialog.value = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 8888) {
            // PERMISSION_GRANTED is 0, so any non-zero entry counts as a denial. An empty
            // grantResults array has no non-zero entry and so opens the picker.
            if (grantResults.any {
                    it != 0
                }) {
                showPermissionDenied()
            } else {
                openImagePicker()
            }
        } else {
            // Any request code other than 8888 also shows the denial text.
            showPermissionDenied()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user info every time the screen comes back to the foreground. The loader
        // runs through TaskExecutor and hands its result to PersonalInfoParamsCallback, which
        // wraps this view model.
        with(viewModelOf(this)) {
            val callback = PersonalInfoParamsCallback(this)
            TaskExecutor.execute(UserInfoLoader(mApplication, callback))
        }
    }

    /**
     * Dispatches on the first param. Each matched branch returns its own value, while an empty
     * array or an unmatched key falls through to the parent with the same params.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            when (params[0]) {
                "toImageSelector" -> {
                    val ass = arrayOf(
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                    var fine = true
                    // All three permissions must be granted. The loop stops at the first one
                    // missing, and then the permission dialog is shown instead of the picker.
                    for (it in ass) {
                        if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                            fine = false
                            break
                        }
                    }
                    val viewModel = viewModelOf(this)
                    if (fine) {
                        openImagePicker()
                    } else {
                        viewModel.showPermissionDialog.value = true
                    }
                    return null
                }
                ActivitySplashNew.PERMISSIONS[0] -> {
                    // The DeviceUuidFactory instance isn't kept. Its construction is relied on to update
                    // DeviceUuidFactory.uuid, which is then returned as text.
                    DeviceUuidFactory(
                        applicationContext,
                        ContextCompat.checkSelfPermission(
                            this,
                            ActivitySplashNew.PERMISSIONS[0]
                        ) == PackageManager.PERMISSION_GRANTED
                    )
                    return DeviceUuidFactory.uuid.toString()
                }
                // Requires a second element: params[0] must be an Int and params[1] an Intent or
                // null. It is reached when the view model reports a new avatar URL.
                ActivityPersonalInfoSettings::class.java.hashCode() -> {
                    setResult(params[0] as Int, params[1] as Intent?)
                    return null
                }
                "setHolidayOpened" -> {
                    with(binding as PersonalInfoSettingsBinding3) {
                        // Sets the switch from the Boolean in params[1]; syncHolidayStatus sends
                        // this message, including when it reverts a failed change.
                        switchView.setOpened(params[1] as Boolean)
                    }
                    return null
                }
                "refreshUiOfFragmentPersonalInfoDetails" -> {
                    // Reaches the details screen through ActivityPersonalInfoDetails' weak
                    // instance; if that activity or its fragment is gone, nothing happens. Only
                    // the first HeadItem is changed: a holidaySet of 1 shows the holiday icon, and
                    // any other value, including -1, hides it.
                    val activity = ActivityPersonalInfoDetails.instance?.get()
                    val fragment = activity?.detailsFragment
                    fragment?.run {
                        val holidaySet = params[1] as Int
                        val viewModel = getViewModel2()
                        for (item in viewModel.items) {
                            if (item !is ActivityUserInfoDetails.HeadItem) continue
                            if (holidaySet == 1) {
                                item.holidayIconRes.value = R.drawable.bg_holiday
                                item.holidayVisible.value = true
                            } else {
                                item.holidayVisible.value = false
                            }
                            break
                        }
                    }
                    return null
                }
            }
        }
        // The array is spread, so the parent class receives the same params.
        return super.sendMessageToViewModel(*params)
    }

    /**
     * Holds the screen state as LiveData and builds every server request. The chosen urlType
     * decides both the arguments getArgs builds and, through the tag, which branch of
     * parseJSONObjectData or onLoadingFailed handles the reply.
     */
    class `PersonalInfoViewModel`(application: Application, intent: Intent) : BaseActivity.IntentViewModel(application, intent) {
        val requestConfig = UserInfoRequestConfig()
        val titleBarViewModel = TitleBarModel(this)
        @JvmField val logoutDialogViewModel = LogoutDialogViewModel(this)
        @JvmField val permissionList = ChoiceDialog(this)
        val showPermissionDialog = MutableLiveData<Boolean>()
        @JvmField val titleBarState = PermissionDialogViewModel(this)
        val showLogoutDialog = MutableLiveData<Boolean>()
        @JvmField val avatarUrl = MutableLiveData<String>()
        @JvmField val nicknameText = MutableLiveData<CharSequence>()
        val logoutRequested = MutableLiveData<Boolean>()
        @JvmField val loadingFlag = MutableLiveData<Boolean>()
        /**
         * Comes from the launching intent and is false when the extra is absent.
         */
        @JvmField val hasUpdate = intent.getBooleanExtra("hasUpdate", false)
        @JvmField val versionName = "V 2.3.18"
        var avatarFile: File? = null
        @JvmField val identityVerified = MutableLiveData<Boolean>()
        @JvmField val holidayOpened = MutableLiveData<Boolean>()
        @JvmField val holidayEnabled = MutableLiveData<Boolean>()

        init {
            setUrlType(-1)
            val identity: Int? = UserInfoSync.getUserValue(application, "identity", -1)
            // A missing identity reads as -1, so identityVerified is true only for a stored 0 or
            // 1; null or any other value gives false.
            identityVerified.value = identity in listOf(0, 1)
        }

        fun setHolidaySwitch(opened: Boolean) {
            // Posts PersonalInfoToggleTask to run 300 ms later on the main handler, then sends a
            // type-3 request whose args are [3, login id, 1 or 0], which getArgs for type 3 passes
            // through unchanged.
            NetworkHelper.mainHandler.postDelayed(PersonalInfoToggleTask(this, opened), 300)
            setUrlType(3)
            getData(arrayOf<Any?>(3, AccountInfo.getLoginId(), if (opened) 1 else 0))
        }

        /**
         * Moves the switch through the activity and records the same value in holidayEnabled,
         * which the failure paths read to know which way to flip.
         */
        fun syncHolidayStatus(opened: Boolean) {
            sendMessageToContext("setHolidayOpened", opened)
            holidayEnabled.value = opened
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = requestConfig

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                1 -> {
                    // The message is sent before getMessageFromContext(null) is read, so the
                    // activity's PERMISSIONS[0] branch runs first and the read that follows
                    // supplies the third element. A missing login_id reads as an empty string.
                    sendMessageToContext(ActivitySplashNew.PERMISSIONS[0])
                    arrayOf(
                        urlType,
                        PrefsHelper.getValue(
                            getApplication<Application>(),
                            "login_id",
                            ""
                        ),
                        getMessageFromContext(null)
                    )
                }
                // Passes avatarFile as it stands, which may be null if nothing has set it.
                2 -> arrayOf(
                    urlType,
                    PrefsHelper.getValue(
                        getApplication<Application>(),
                        "login_id",
                        ""
                    ),
                    avatarFile
                )
                // Copies the caller's arguments, so the array given to getData must already begin
                // with 3; for any other urlType, getArgs returns null.
                3 -> arrayOf(*args)
                else -> null
            }
        }

        /**
         * Each known view id either sets intentOfStartingActivity, sends "toImageSelector" to the
         * activity, or raises logoutRequested; an unknown id does nothing.
         */
        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.ib_back -> intentOfStartingActivity.value = null
                R.id.ib_more -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivityQrcode::class.java)
                R.id.relativeLayout_personalInfo -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivityPersonalInfoSettings2::class.java)
                R.id.relativeLayout_interest -> {
                    val intent = Intent(
                        mApplication.applicationContext,
                        ActivityInterestSettings::class.java
                    ).putExtra(
                        "interestType",
                        0
                    ).putExtra("source",
                        2
                    )
                    intentOfStartingActivity.value = intent
                }
                // Passes the current nickname along; the edited value comes back through
                // onActivityResult or setOnUpdate.
                R.id.relativeLayout_nickname -> {
                    val intent = Intent(
                        mApplication.applicationContext,
                        ActivityEditIntroductionOrNickname::class.java
                    ).putExtra(
                        "nickname",
                        nicknameText.value
                    )
                    intentOfStartingActivity.value = intent
                }
                R.id.relativeLayout_profilePicture -> {
                    sendMessageToContext("toImageSelector")
                }
                R.id.relativeLayout_feedback -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivityFeedback::class.java)
                R.id.textView_switchAccounts -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivitySwitchAccounts::class.java)
                R.id.textView_logout -> logoutRequested.value = true
                R.id.relativeLayout_settings -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivitySystemSettings::class.java)
                R.id.relativeLayout_aboutUs -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivityAboutUs::class.java)
                R.id.relativeLayout_update -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivityUpdate::class.java)
            }
        }

        override fun onLoadingComplete(s: String?, map: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // Only a successful reply tagged 2 starts ExternalPicturesDirAction in the background;
            // other tags do nothing here.
            if (tag == 2) {
                TaskExecutor.execute(ExternalPicturesDirAction(this))
            }
        }

        override fun onLoadingFailed(
            message: String,
            s: String?,
            map: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            super.onLoadingFailed(message, s, map, tag, *others)
            when (tag) {
                // A failed type-3 request flips the switch back: a stored true becomes false,
                // while false or an unset value becomes true.
                3 -> syncHolidayStatus(holidayEnabled.value != true)
            }
        }

        override fun parseJSONObjectData(
            data: JSONObject,
            s: String?,
            map: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            // optString gives an empty string when "result" is absent, so only an explicit "0"
            // counts as success.
            when (data.optString("result") == "0") {
                true -> {
                    when (tag) {
                        2 -> {
                            val result = data.optJSONObject("data")
                            // avatarUrl is null when "data" is missing. The new URL is then sent
                            // to the activity as its result under this class's hash code.
                            avatarUrl.value = result?.optString("avatar")
                            data.optString("msg").let { showShortToast(it) }
                            sendMessageToContext(
                                ActivityPersonalInfoSettings::class.java.hashCode(),
                                Intent().putExtra("profilePictureUrl", avatarUrl.value)
                            )
                            with (mApplication) {
                                // The pref key is the stored SERVER_ADDRESS followed by
                                // "User0avatar". For example, an address value "S" gives the key
                                // "SUser0avatar", and a null URL is stored as an empty string.
                                PrefsHelper.putValue(
                                    this,
                                    "${(PrefsHelper.getValue(this, "SERVER_ADDRESS", "") as String)}User0avatar",
                                    avatarUrl.value ?: ""
                                )
                            }
                            val accountId = AccountInfo.getUserId()
                            // Updates the contact cache for the current user id with the current
                            // nickname and avatar, using an empty string wherever a value is
                            // missing.
                            val contactInfo = ContactInfo(accountId, nicknameText.value?.toString() ?: "", avatarUrl.value ?: "")
                            ContactsInfoCache.addContact(accountId, contactInfo)
                        }
                        3 -> {
                            val result = data.optJSONObject("data")
                            result?.run {
                                // A missing holidaySet is stored and forwarded as -1, which the
                                // activity's refresh branch treats as "not set" and so hides the
                                // icon.
                                val holidaySet = optInt("holidaySet", -1)
                                PrefsHelper.putValue(
                                    mApplication,
                                    "${(PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String)}User0holidaySet",
                                    holidaySet
                                )
                                sendMessageToContext("refreshUiOfFragmentPersonalInfoDetails", holidaySet)
                            }
                        }
                    }
                    // isLoading is reset to 0 only on a success reply; the failure branch below
                    // leaves it as it is.
                    isLoading.value = 0
                }
                else -> {
                    data.optString("msg").let { showShortToast(it) }
                    when (tag) {
                        3 -> syncHolidayStatus(holidayEnabled.value != true)
                    }
                }
            }
        }
    }

    /**
     * Maps the argument array from getArgs to request params, URL and tag, all keyed on args[0].
     * An unknown type gives empty params and an empty URL, and an empty array throws on args[0].
     */
    class `UserInfoRequestConfig` : JsonDataRequest() {
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                1 -> {
                    params["login_id"] = args[1]
                    params["UUID"] = args[2]
                }
                2 -> {
                    params["login_id"] = args[1]
                    params["avatar"] = args[2]
                }
                3 -> {
                    params["login_id"] = args[1]
                    params["holidaySet"] = args[2]
                }
            }
            return params
        }

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                1 -> MessageSummaryHelper.rootDir + "Login/logout"
                2 -> MessageSummaryHelper.rootDir + "Login/avatar_edit"
                3 -> MessageSummaryHelper.rootDir + "Login/userSettingV2"
                else -> ""
            }
        }

        /**
         * Using args[0] as the tag is what lets replies reach the handlers as tag 1, 2 or 3.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]

        override var onlyUpdate = true
        override var updateIsPriority = true
        override var needAccount = true
    }

    /**
     * Builds the white title bar with back and QR-code images, converting the dp sizes to pixels
     * with DimensionHolder. For example, 44f becomes the bar height in pixels on the current
     * screen.
     */
    class `TitleBarModel`(val personalInfoViewModel: PersonalInfoViewModel) : app.dialog.TitleBarModel(personalInfoViewModel) {
        init {
            val converter = DimensionHolder.DimensionConverter
            layoutHeight.value = converter.toPixels(resources, 44f)
            setBackground(R.color.white)
            leftImageWidth.value = converter.toPixels(resources, 40f)
            setPaddingsOfLeftImage(
                converter.toPixels(resources, 16f),
                converter.toPixels(resources, 13f),
                converter.toPixels(resources, 14f),
                converter.toPixels(resources, 13f)
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
            rightImageWidth.value = converter.toPixels(resources, 40f)
            setPaddingsOfRightImage(
                0,
                converter.toPixels(resources, 7f),
                converter.toPixels(resources, 10f),
                converter.toPixels(resources, 7f)
            )
            setRightSrc(R.drawable.gray_icon_qr_code)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "设置"
        }

        override fun onClick(vh: WeakViewHolder) {
            // Every tap on a title-bar view is forwarded by view id to the screen's onClick, so
            // the back and more ids are handled there.
            personalInfoViewModel.onClick(vh.viewId)
        }
    }

    /**
     * Logout confirmation dialog: the left button only hides it, while the right button sends the
     * logout request and then hides it.
     */
    class `LogoutDialogViewModel`(viewModelOfActivity: PersonalInfoViewModel) : DualOptionDialog<PersonalInfoViewModel>(
        viewModelOfActivity
    ) {
        init {
            this.gravity.value = Gravity.CENTER
            this.title.value = "是否退出登录？"
            this.leftText.value = resources.getString(R.string.cancel)
            this.rightText.value = resources.getString(R.string.ok)
            this.rightTypeface.value = Typeface.DEFAULT_BOLD
        }

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            with (parentViewModel) {
                // setUrlType(1) must come before getData so that getArgs builds the type-1
                // arguments; tools.logout runs right after the request is started, without waiting
                // for its reply.
                setUrlType(1)
                getData()
                tools.logout(mApplication)
            }
            showDialog.value = false
        }
    }

    companion object {
        @JvmStatic
        fun viewModelOf(activity: ActivityPersonalInfoSettings) = activity.viewModel as PersonalInfoViewModel
        const val DEFAULT_CODE = 0
    }
}
