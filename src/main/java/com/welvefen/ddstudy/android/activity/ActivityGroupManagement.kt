/*
 * Manages a single group: it loads the group's details, lets the user edit them, and returns the
 * outcome to the screen that opened it. Each request passes an argument array of tag, login id,
 * group id and an optional map. Tag 0 loads the group and tag 1 edits it, and GroupManagementModel
 * turns the tag into a URL and parameters. Clicks go to GroupManagementViewModel.onClick, which
 * may call sendMessageToContext("selectImage"); the activity then checks permissions, opens the
 * Matisse picker, runs the uCrop step and finally calls uploadImage. Server replies pass through
 * parseJSONObjectData into LiveData fields, and the observers set up in setDefaultObservers watch
 * those fields. The shared field uploadType is set before the picker opens and read again during
 * the upload.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.GroupManagementBinding
import app.databinding.ProfileEditBinding
import app.databinding.TextInputBinding
import app.dialog2.BaseDialog
import app.dialog3.ActionDialogFactory
import app.dialog3.ProgressDialogFactory
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.callbacks2.GroupManagementDialogObserver
import app.ui.callbacks2.GroupManagementDrawerObserver
import app.ui.callbacks2.GroupManagementObserver
import app.ui.callbacks2.GroupManagementPermissionObserver
import app.dialog.BaseLoadingViewModel
import app.ui.dialog.ChoiceDialog
import app.ui.dialog.PermissionDialogViewModel
import app.dialog.TitleBarModel
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.internal.utils.PathUtils
import com.zhihu.matisse.listener.OnCropListener
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.SwitchView
import com.yalantis.ucrop.UCropActivity
import com.zhihu.matisse.ui.MatisseActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.lang.ref.WeakReference
import java.util.EnumSet
import org.json.JSONObject
import app.permission.ui.DimensionHolder.DimensionConverter
import app.permission.ui.TaskExecutor

/**
 * Uses the class hashCode as the result code both when it returns data and when it recognises
 * results from its child screens, so both sides must agree on that convention.
 */
class ActivityGroupManagement :
    SwipeBackActivity<ActivityGroupManagement.GroupManagementViewModel, GroupManagementBinding>() {

    /**
     * The tag joins the class hash code with the group id, so two screens for different groups get
     * different tags. A null groupId is printed as the text "null" by the string template.
     */
    override fun getTag(): Any = "${ActivityGroupManagement::class.java.hashCode()}${viewModel.groupId}"

    /**
     * Binds the header layout to the title bar model, which lays out the header and routes its
     * clicks back to the view model.
     */
    override fun initUI() {
        binding.headerBinding.setLifecycleOwner(this)
        binding.headerBinding.setViewModel(viewModel.titleBarModel)
        binding.switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(view: View) {
                // Sets the switch state itself before sending the change. Opening sends join type
                // 1 and closing sends 0, each as a tag 1 edit request.
                binding.switchView.setOpened(true)
                viewModel.changeJoinType(1)
            }

            override fun onClose(view: View) {
                binding.switchView.setOpened(false)
                viewModel.changeJoinType(0)
            }
        })
    }

    /**
     * The introduction editor returns its own class hashCode as the result code, not RESULT_OK.
     * That check therefore runs first and returns early, after copying the "introduction" extra
     * into introLiveData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ActivityEditGroupIntroduction::class.java.hashCode()) {
            if (data != null)
                viewModel.introLiveData.setValue(data.getStringExtra("introduction"))
            return
        }
        if (resultCode == RESULT_OK) {
            // For request code 66 with RESULT_OK, only the first entry of "outputList" is
            // uploaded. A missing or empty list does nothing.
            if (requestCode == 66) {
                data?.getStringArrayListExtra("outputList")?.let {
                    if (it.isNotEmpty()) {
                        viewModel.uploadImage(it[0])
                    }
                }
            }
        } else {
            // The manager screen also returns its own hashCode as the result code, so that case
            // sits in the non-OK branch. A missing extra counts as true. false means the user can
            // no longer manage the group, and the screen closes.
            if (resultCode == ActivitySetGroupManager::class.java.hashCode()) {
                if (data != null) {
                    viewModel.canManage = data.getBooleanExtra("canManageGroup", true)
                    if (!viewModel.canManage) viewModel.finish()
                }
            }
        }
    }

    /**
     * Puts the name and avatar into the result only when they are non-empty, but always puts
     * canManage. The caller can therefore leave its old values unchanged when this screen never
     * loaded anything.
     */
    override fun finish() {
        val data = Intent()
        viewModel.nicknameLiveData.getValue()?.let {
            if (it.isNotEmpty()) {
                data.putExtra("groupName", viewModel.nicknameLiveData.getValue().toString())
            }
        }
        viewModel.avatarLiveData.getValue()?.let {
            if (it.isNotEmpty()) {
                data.putExtra("groupPicUrl", viewModel.avatarLiveData.getValue())
            }
        }
        data.putExtra("canManageGroup", viewModel.canManage)
        //设置返回数据
        setResult(ActivityGroupManagement::class.java.hashCode(), data)
        super.finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_group_management

    override fun getName() = "圈子管理"

    /**
     * The view model reads the "groupId" extra from the intent that started this screen.
     */
    override fun setViewModel(): GroupManagementViewModel = GroupManagementViewModel(application, intent)

    override fun setOnUpdate(vararg message: Any?): (() -> Unit) =
        if (message.isEmpty()) super.setOnUpdate(*message) else {
            when (val sign = message[0]) {

                else -> super.setOnUpdate(*message)
            }
        }

    /**
     * Handles the "selectImage" message sent by the view model. It returns null once the message
     * is handled and passes any other message to the base class.
     */
    override fun sendMessageToViewModel(vararg message: Any?): Any? {
        if (message.isEmpty()) return super.sendMessageToViewModel(*message)
        return when (val sign = message[0]) {
            "selectImage" -> {
                val permissions = arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                // The picker opens only if all three permissions are already granted. If any one
                // is missing, the permission prompt dialog is shown instead.
                if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
                    launchImagePicker(viewModel.uploadType)
                } else {
                    // The list is cleared before the three permissions are added, so repeated taps
                    // do not stack duplicates. showPermissionDenied later reads these same items
                    // to build its message.
                    viewModel.permissionList.items.clear()
                    viewModel.permissionList.items.add("android.permission.CAMERA")
                    viewModel.permissionList.items.add("android.permission.READ_EXTERNAL_STORAGE")
                    viewModel.permissionList.items.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    viewModel.permissionList.title.setValue("是否允许应用获取相机及读取外部存储权限？")
                    viewModel.permissionList.description.setValue("获取读取外部存储权限后，才可以读取相册文件。")
                    // GroupManagementPermissionObserver watches this flag and brings up the prompt
                    // built from permissionList.
                    viewModel.showPermissionFlag.setValue(true)
                }
                null
            }
            else -> {
                return super.sendMessageToViewModel(*message)
            }
        }
    }

    /**
     * Type 0 is the group background and type 1 is the group picture, matching the uploadType
     * values set in onClick. Any other type returns without opening anything. The two branches
     * differ in that only type 1 accepts WEBP, and in the crop shape that the listener passes to
     * uCrop.
     */
    fun launchImagePicker(type: Int) {
        when (type) {
            0 -> {
                val mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.JPG, MimeType.PNG)
                // 重置并配置图片选择参数
                val creator = Matisse.from(this).choose(mimeTypes, false)
                // These settings go onto the shared SelectionSpec instance after choose(). Each
                // launch therefore replaces the previous crop type and listener.
                val spec = SelectionSpec.getInstance()
                spec.crop = true
                // The app label is given to CaptureStrategy for camera capture. If the lookup
                // fails, appLabel stays null and toString() passes the text "null".
                var appLabel: CharSequence? = null
                try {
                    val packageManager = applicationContext.packageManager
                    appLabel = packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(applicationContext.packageName, 0)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // Limits the picker to one still image in portrait, with camera capture through
                // the app's file provider authority and previews turned on.
                creator.showPreview(true).spanCount(3).capture(true)
                    .captureStrategy(CaptureStrategy(true, "com.welvefen.ddstudy.fileprovider", appLabel.toString()))
                    .maxSelectable(1).restrictOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.5f).imageEngine(GlideEngine()).showSingleMediaType(true)
                    .originalEnable(false).maxOriginalSize(10).autoHideToolbarOnSingleTap(true)
                    .theme(R.style.Matisse_Zhihu)
                // cropType is 2 for the background picker; the crop callback below only applies the 2:1
                // crop options when it receives request code 2, so this value and that check must
                // change together.
                spec.cropType = 2
                // Runs after uCrop finishes, using the picker activity's weak reference that the
                // library passes in.
                spec.onCropListener = object : OnCropListener {
                    override fun onCropResult(
                        activityWeakReference: WeakReference<Activity>,
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        // Result code 96 shows a toast asking the user to try another picture and
                        // stops. The picker stays open so the user can choose again.
                        if (resultCode == 96) {
                            showShortToast("无法裁剪，换一张试试")
                            return
                        }
                        // Any other result that is not OK, such as a cancelled crop, is ignored
                        // silently.
                        if (resultCode != RESULT_OK) return
                        val activity = activityWeakReference.get()
                        // Closes the picker before the upload starts. If the picker has already
                        // been collected, get() returns null and only the finish call is skipped.
                        activity?.finish()
                        // The cropped file's URI comes back in uCrop's OutputUri extra. If the
                        // extra is missing or the URI cannot be resolved to a path, the upload is
                        // abandoned silently.
                        val resultUri = data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return
                        val path = PathUtils.getPath(applicationContext, resultUri) ?: return
                        // uploadImage picks the form field from viewModel.uploadType, so that
                        // field must still be 0 here.
                        viewModel.uploadImage(path)
                    }

                    // Builds the uCrop launch intent from the image the user picked.
                    override fun startCrop(
                        activityWeakReference: WeakReference<Activity>,
                        sourceUri: Uri?,
                        requestCode: Int
                    ) {
                        val activity = activityWeakReference.get()
                        if (activity != null && sourceUri != null) {
                            // With no external cache directory, or if the crop folder cannot be
                            // created, no crop is started.
                            val tempDir = externalCacheDir ?: return
                            var taskFilesDir = File(tempDir.absolutePath + File.separator + "crop")
                            if (!taskFilesDir.exists()) {
                                if (!taskFilesDir.mkdirs()) return
                            }
                            // The output name is fixed, so each crop overwrites the previous file
                            // in the crop folder.
                            val destinationUri =
                                Uri.fromFile(File(taskFilesDir, "SampleCropImage.jpeg"))
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
                            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                            // For any request code other than the one tested here, uCrop receives
                            // only the input and output URIs, with none of the ratio or
                            // compression options.
                            if (requestCode == 2) {
                                bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 2f)
                                bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
                                val options = Bundle()
                                options.putString(
                                    "com.yalantis.ucrop.CompressionFormatName",
                                    Bitmap.CompressFormat.JPEG.name
                                )
                                options.putInt("com.yalantis.ucrop.CompressionQuality", 100)
                                options.putBoolean("com.yalantis.ucrop.HideBottomControls", true)
                                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)
                                options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
                                bundle.putAll(options)
                            }
                            intent.setClass(activity, UCropActivity::class.java)
                            intent.putExtras(bundle)
                            // The crop is started from the picker activity, not from this screen,
                            // so its result goes to the picker.
                            activity.startActivityForResult(intent, 69)
                        }
                    }
                }
                // Opens the picker with request code 1024 after the spec and listener are in
                // place.
                creator.forResult(1024)
            }
            // Follows the same flow as the background picker, but also accepts WEBP.
            1 -> {
                val mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.JPG, MimeType.PNG, MimeType.WEBP)
                // 重置并配置图片选择参数
                val creator = Matisse.from(this).choose(mimeTypes, false)
                val spec = SelectionSpec.getInstance()
                spec.crop = true
                var appLabel: CharSequence? = null
                try {
                    val packageManager = applicationContext.packageManager
                    appLabel = packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(applicationContext.packageName, 0)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                creator.showPreview(true).spanCount(3).capture(true)
                    .captureStrategy(CaptureStrategy(true, "com.welvefen.ddstudy.fileprovider", appLabel.toString()))
                    .maxSelectable(1).restrictOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.5f).imageEngine(GlideEngine()).showSingleMediaType(true)
                    .originalEnable(false).maxOriginalSize(10).autoHideToolbarOnSingleTap(true)
                    .theme(R.style.Matisse_Zhihu)
                // cropType is 1 for the avatar picker, matching the requestCode == 1 check below that
                // applies the square, circle-dimmed crop.
                spec.cropType = 1
                // Starts the crop the same way as the background listener: same folder, same fixed
                // file name and same launch activity.
                spec.onCropListener = object : OnCropListener {
                    override fun startCrop(
                        activityWeakReference: WeakReference<Activity>,
                        sourceUri: Uri?,
                        requestCode: Int
                    ) {
                        val activity = activityWeakReference.get()
                        if (activity != null && sourceUri != null) {
                            val tempDir = externalCacheDir ?: return
                            var taskFilesDir = File(tempDir.absolutePath + File.separator + "crop")
                            if (!taskFilesDir.exists()) {
                                if (!taskFilesDir.mkdirs()) return
                            }
                            val destinationUri =
                                Uri.fromFile(File(taskFilesDir, "SampleCropImage.jpeg"))
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
                            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                            // This branch asks for a fixed 1:1 ratio, uncompressed-quality JPEG
                            // and hidden controls.
                            if (requestCode == 1) {
                                bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                                bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
                                val options = Bundle()
                                options.putString(
                                    "com.yalantis.ucrop.CompressionFormatName",
                                    Bitmap.CompressFormat.JPEG.name
                                )
                                options.putInt("com.yalantis.ucrop.CompressionQuality", 100)
                                options.putBoolean("com.yalantis.ucrop.HideBottomControls", true)
                                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)
                                options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
                                options.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true)
                                bundle.putAll(options)
                            }
                            intent.setClass(activity, UCropActivity::class.java)
                            intent.putExtras(bundle)
                            activity.startActivityForResult(intent, 69)
                        }
                    }

                    // Handles the result the same way as the background listener. The upload then
                    // goes to the "avatar" field because uploadType is 1.
                    override fun onCropResult(
                        activityWeakReference: WeakReference<Activity>,
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        if (resultCode == 96) {
                            showShortToast("无法裁剪，换一张试试")
                            return
                        }
                        if (resultCode != RESULT_OK) return
                        val activity = activityWeakReference.get()
                        activity?.finish()
                        val resultUri = data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return
                        val path = PathUtils.getPath(applicationContext, resultUri) ?: return
                        viewModel.uploadImage(path)
                    }
                }
                creator.forResult(1024)
            }
            else -> {}
        }
    }

    /**
     * The picker reopens only when request code 8888 comes back with every permission granted. An
     * empty grantResults array also passes, because all() is true on an empty array.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 8888) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // uploadType is -1 after showPermissionDenied has run, so a stale grant does not
                // open a picker.
                if (viewModel.uploadType >= 0) {
                    launchImagePicker(viewModel.uploadType)
                }
            } else {
                // A denial for 8888, or any other request code, clears uploadType and shows the
                // settings hint.
                viewModel.showPermissionDenied()
            }
        } else {
            viewModel.showPermissionDenied()
        }
        // The base handler runs after this screen's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Built once on first read and bound to the edit-name dialog model. The later bindings work
     * the same way for their own dialog models.
     */
    val editTextDialogBinding: TextInputBinding by lazy {
        BaseDialog.DefaultBuilder(viewModel.editNameDialogModel, this).getBinding<TextInputBinding>()
    }

    val permissionRequestBinding: ProfileEditBinding by lazy {
        ProgressDialogFactory(viewModel.permissionList, this).getBinding<ProfileEditBinding>()
    }

    val permissionTipBinding: ProfileEditBinding by lazy {
        ActionDialogFactory(viewModel.permissionTipDialog, this).getBinding<ProfileEditBinding>()
    }

    /**
     * Connects each view model flag to its observer. joinTypeLiveData goes to the drawer observer,
     * loadingFlag to the dialog observer, showPermissionFlag to the permission prompt and
     * showPermissionTip to the settings hint.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()

        viewModel.run {
            joinTypeLiveData.observe(
                this@ActivityGroupManagement,
                GroupManagementDrawerObserver(this@ActivityGroupManagement)
            )
            loadingFlag.observe(
                this@ActivityGroupManagement,
                GroupManagementDialogObserver(this@ActivityGroupManagement)
            )
            showPermissionFlag.observe(
                this@ActivityGroupManagement,
                GroupManagementPermissionObserver(this@ActivityGroupManagement)
            )

            showPermissionTip.observe(
                this@ActivityGroupManagement,
                GroupManagementObserver(
                    this@ActivityGroupManagement
                )
            )
        }
    }

    /**
     * Configures the header: a white background, a bold title, a back image on the left and an
     * image slot on the right. Every click is passed to the view model's onClick with the clicked
     * view id.
     */
    class GroupInfoTitleBar(
        viewModelOfActivity: GroupManagementViewModel
    ) : TitleBarModel(viewModelOfActivity) {

        val parentViewModel = viewModelOfActivity

        init {
            // defaultPadding is the top and bottom padding of the left image. The right image uses
            // a smaller converted value of 2 for its top and bottom padding.
            val defaultPadding = DimensionConverter.toPixels(resources, 13f)
            layoutHeight.setValue(DimensionConverter.toPixels(resources, 44f))
            setBackground(R.color.white)
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleTypeface.setValue(Typeface.DEFAULT_BOLD)
            titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
            title.setValue("圈子信息")

            leftImageWidth.setValue(DimensionConverter.toPixels(resources, 40f))
            setPaddingsOfLeftImage(
                DimensionConverter.toPixels(resources, 16f),
                defaultPadding,
                DimensionConverter.toPixels(resources, 14f),
                defaultPadding
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)

            rightImageWidth.setValue(DimensionConverter.toPixels(resources, 45f))
            setPaddingsOfRightImage(
                0,
                DimensionConverter.toPixels(resources, 2f),
                DimensionConverter.toPixels(resources, 5f),
                DimensionConverter.toPixels(resources, 2f)
            )
        }

        /**
         * Through this forwarding, the ib_back id reaches GroupManagementViewModel.onClick, which
         * closes the screen.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            parentViewModel.onClick(viewWrapper.viewId)
        }
    }

    /**
     * Holds all state for the screen and issues every request through GroupManagementModel. Args
     * arrays take the form [tag, login id, group id, optional map], and the tag selects both the
     * URL and the branch used in parseJSONObjectData.
     */
    class GroupManagementViewModel(application: Application, intent: Intent) :
        BaseActivity.IntentViewModel(application, intent) {

        val activityModel: JsonDataRequest = GroupManagementModel()

        override fun getModelOfActivity(): DataRequest<JSONObject> = activityModel

        /**
         * Returns null for no arguments. Otherwise it returns a new array holding the same
         * arguments.
         */
        override fun getArgs(vararg argument: Any?): Array<Any?>? {
            if (argument.isEmpty()) return null
            return arrayOf(*argument)
        }

        /**
         * The default arguments make the first request a tag 0 load for the current login and
         * group.
         */
        override fun getDefaultArguments(): Array<Any?>? =
            arrayOf(0, AccountInfo.getLoginId(), groupId)

        val titleBarModel: TitleBarModel = GroupInfoTitleBar(this)

        /**
         * result "0" means success. Other results show the server's "msg" as a toast, or an empty
         * toast if "msg" is missing.
         */
        override fun parseJSONObjectData(
            responseJson: JSONObject,
            url: String?,
            requestParams: Map<*, *>?,
            tag: Any?,
            vararg other: Any?
        ) {
            if (responseJson.optString("result") == "0") {
                // Load (0) and edit (1) replies both refill every field from "data". An edit reply
                // that carries data therefore refreshes the whole screen. Missing keys become ""
                // or 0 through optString and optInt.
                if (tag == 0 || tag == 1) {
                    responseJson.optJSONObject("data")?.let {
                        imageLiveData.setValue(it.optString("image"))
                        avatarLiveData.setValue(it.optString("avatar"))
                        nicknameLiveData.setValue(it.optString("nickname"))
                        textLiveData.setValue(it.optString("text"))
                        introLiveData.setValue(it.optString("intro"))
                        joinTypeLiveData.setValue(it.optInt("joinType"))
                        joinTextLiveData.setValue(it.optString("joinTxt"))

                        val btnInfo = it.optJSONObject("btnInfo")
                        // When btnInfo is missing, btnType is cleared but btnText keeps its
                        // previous value.
                        if (btnInfo == null) {
                            btnTypeLiveData.setValue(null)
                        } else {
                            btnTypeLiveData.setValue(btnInfo.optInt("btnType"))
                            btnTextLiveData.setValue(btnInfo.optString("btnText"))
                        }
                        // The server's admin flag replaces the default canManage, and finish()
                        // hands the new value back.
                        canManage = it.optInt("isAdmin") == 1
                    }
                    // Clearing loadingFlag closes the edit dialog driven by that flag. Together
                    // with the loading dialog dismissal, this happens only after a successful tag
                    // 0 or 1 reply.
                    loadingFlag.setValue(false)
                    dismissLoadingDialog()
                }
            } else {
                responseJson.optString("msg").let {
                    showShortToast(it)
                }
            }
        }

        /**
         * This value can be null if the extra was not supplied. It is then sent as a null groupId
         * parameter.
         */
        val groupId = intent.getStringExtra("groupId")
        /**
         * Stays true until a reply reports that the user is not an admin, or until the manager
         * screen returns false.
         */
        var canManage = true

        val avatarLiveData = MutableLiveData<String>()
        val imageLiveData = MutableLiveData<String>()

        val nicknameLiveData = MutableLiveData<CharSequence>()
        val textLiveData = MutableLiveData<CharSequence>()
        val introLiveData = MutableLiveData<CharSequence>()

        val joinTypeLiveData = MutableLiveData<Int>()
        val joinTextLiveData = MutableLiveData<CharSequence>()

        val btnTextLiveData = MutableLiveData<CharSequence>()
        val btnTypeLiveData = MutableLiveData<Int>()

        /**
         * Routes title bar and layout clicks by view id. Ids not listed here are ignored.
         */
        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.ib_back -> {
                    finish()
                }
                R.id.relativeLayout_groupBg -> {
                    // uploadType must be set before the message is sent, because the activity
                    // reads it to choose the picker and uploadImage reads it again after the crop.
                    uploadType = 0

                    sendMessageToContext("selectImage")
                }
                R.id.relativeLayout_groupPic -> {
                    uploadType = 1

                    sendMessageToContext("selectImage")
                }
                R.id.relativeLayout_groupName -> {
                    // Opens the edit dialog pre-filled with the current name (type 0), or with the
                    // short text (type 1) in the next branch. A null value becomes "".
                    openEditDialog(nicknameLiveData.getValue()?.toString() ?: "", 0)
                }
                R.id.relativeLayout_simpleIntroduction -> {
                    openEditDialog(textLiveData.getValue()?.toString() ?: "", 1)
                }
                R.id.textView_introduction -> {
                    // Opening the introduction editor through intentOfStartingActivity lets its
                    // result come back to onActivityResult, which recognises it by the editor's
                    // class hashCode.
                    intentOfStartingActivity.setValue(
                        Intent(mApplication.applicationContext, ActivityEditGroupIntroduction::class.java)
                            .putExtra("groupId", groupId)
                            .putExtra("introduction", introLiveData.getValue()?.toString())
                    )
                }
                R.id.textView_setManager -> {
                    intentOfStartingActivity.setValue(
                        Intent(mApplication.applicationContext, ActivitySetGroupManager::class.java)
                            .putExtra("groupId", groupId)
                            .putExtra("isMultiple", btnTypeLiveData.getValue() == 1)
                    )
                }
            }
        }

        /**
         * setUrlType(1) is called before getData. Turning the switch on, for example, sends tag 1
         * to gcManageEdit with login_id, groupId and joinType=1.
         */
        fun changeJoinType(joinType: Int) {
            setUrlType(1)
            val data = HashMap<String, Any>()
            data["joinType"] = joinType
            getData(arrayOf(1, AccountInfo.getLoginId(), groupId, data))
        }

        val editNameDialogModel: EditNameDialog by lazy { EditNameDialog(this) }

        /**
         * The dialog's title field holds the text being edited; the confirm handler reads it back
         * from there. Setting loadingFlag shows the dialog through GroupManagementDialogObserver.
         */
        fun openEditDialog(title: String, type: Int) {
            editNameDialogModel.title.setValue(title)
            editNameDialogModel.editType = type
            loadingFlag.setValue(true)
        }

        val loadingFlag = MutableLiveData<Boolean>()
        @JvmField
        val permissionList = ChoiceDialog<GroupManagementViewModel>(this)


        val showPermissionFlag = MutableLiveData<Boolean>()
        /**
         * -1 means no image upload is pending. onClick sets it to 0 or 1 and showPermissionDenied
         * resets it.
         */
        var uploadType = -1

        @JvmField
        val permissionTipDialog = PermissionDialogViewModel<GroupManagementViewModel>(this)

        val showPermissionTip = MutableLiveData<Boolean>()

        /**
         * Looks up each permission from permissionList in ActivitySplashNew.PERMISSIONS and
         * collects the description at the same index, then joins the descriptions. Only the first
         * "、" becomes "或", so three descriptions A、B、C read "A或B、C". The hint is shown through
         * showPermissionTip.
         */
        fun showPermissionDenied() {
            uploadType = -1
            val permissionsList = ArrayList<String>()
            for (permission in permissionList.items) {
                ActivitySplashNew.PERMISSIONS.forEachIndexed { index, s ->
                    if (s == permission) {
                        permissionsList.add(ActivitySplashNew.PERMISSION_DESCRIPTIONS[index])
                    }
                }
            }

            val description = ActivitySplashNew.joinDescriptions(permissionsList)
            val string = StringBuilder(description)
            var index = description.indexOf("、")
            if (index >= 0) {
                // 将第一个"、"改为"或"
                string.replace(index, index + 1, "或")
            }

            permissionTipDialog.title.setValue(string.toString() + "权限尚未开启。")
            permissionTipDialog.description.setValue("请在系统设置中开启相应权限。")
            showPermissionTip.setValue(true)
        }

        /**
         * The loading dialog appears at once, while compression and upload run on TaskExecutor.
         * The output file is named after the current time in milliseconds, so each upload writes a
         * new file in the app's Pictures directory.
         */
        fun uploadImage(path: String) {
            showLoadingDialog()
            TaskExecutor.execute {

                val outPath = StringBuilder()
                    .append(mApplication.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.canonicalPath)
                    .append(File.separator)
                    .append(System.currentTimeMillis())
                    .append(".jpeg")
                    .toString()

                // The second argument to compressImage is 5 * 1024 * 1024 = 5242880.
                val multipartBody = tools.compressImage(path, 5 * 1024 * 1024, outPath)

                val data = HashMap<String, Any?>()

                setUrlType(1)
                val param = arrayOf<Any?>(1, AccountInfo.getLoginId(), groupId, data)
                // uploadType chooses the form field: 0 is "image" and 1 is "avatar". Any other
                // value leaves the map empty, and the request then carries only login_id and
                // groupId.
                when (uploadType) {
                    0 -> data["image"] = multipartBody
                    1 -> data["avatar"] = multipartBody
                }
                // Sends a tag 1 request, so the reply goes through the same edit branch of
                // parseJSONObjectData that refreshes the screen.
                uploadFile(param)
            }
        }
    }

    /**
     * A bottom dialog for editing the name or the short text. editType, set by openEditDialog,
     * decides which field confirm sends.
     */
    class EditNameDialog(viewModelOfActivity: GroupManagementViewModel) :
        app.ui.dialog.BottomDialog<GroupManagementViewModel>(viewModelOfActivity) {

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_edit_name

        /**
         * Hides the keyboard on dismiss and shows it on show, in line with the dialog's
         * visibility.
         */
        override fun onDismiss() {
            super.onDismiss()
            showKeyboard.setValue(false)
        }

        override fun onShow() {
            super.onShow()
            showKeyboard.setValue(true)
        }

        var editType = -1

        /**
         * Confirm sends the edited text with tag 1, under "nickname" for type 0 or "text" for type
         * 1. Any other editType sends nothing. The screen updates from the server's reply, not
         * from this text.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.textView_confirm -> {
                    val text = title.getValue()?.toString() ?: ""
                    parentViewModel.run {
                        when (editType) {
                            0 -> {
                                val data = HashMap<String, Any?>()
                                data["nickname"] = text
                                setUrlType(1)
                                getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), groupId, data))
                            }
                            1 -> {
                                val data = HashMap<String, Any?>()
                                data["text"] = text
                                setUrlType(1)
                                getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), groupId, data))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the tag in args[0] to an endpoint and a parameter map. Tag 0 loads the group and tag 1
     * submits edits and uploads.
     */
    class GroupManagementModel : JsonDataRequest() {

        override var onlyUpdate: Boolean = false

        override var needAccount: Boolean = true

        override var updateIsPriority: Boolean = true

        /**
         * The tag is args[0], which is why parseJSONObjectData receives 0 or 1 as its tag.
         */
        override fun getTag(vararg args: Any?): Any? =
            args[0]

        override fun getUrl(vararg args: Any?): String {
            // A tag other than 0 or 1 gives an empty URL.
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Authentication/groupChatManage"
                1 -> MessageSummaryHelper.rootDir + "Authentication/gcManageEdit"
                else -> ""
            }
        }

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {

            val params = HashMap<String, Any?>()
            // A tag other than 0 or 1 gives an empty parameter map.
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                    params["groupId"] = args[2]
                }
                1 -> {
                    params["login_id"] = args[1]
                    params["groupId"] = args[2]
                    // For tag 1, args[3] must be a Map. Its entries are added after login_id and
                    // groupId, so a key with either name would replace that value.
                    params.putAll(args[3] as Map<String, Any?>)
                }
            }
            return params
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
