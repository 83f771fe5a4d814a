/*
 * A post-composing screen that collects text, up to nine images and a location, then uploads each
 * image before publishing the post. The grid shows PublishViewModel.images, with an AddImageItem
 * tile kept at the end while slots remain. Tapping that tile sends "toImageSelector" to the
 * activity, which checks permissions and opens Matisse limited to remainingSelectable; picked
 * paths come back as ImageItems placed before the tile. The send button runs UploadAllImagesTask.
 * Each successful upload appends to imgUrls and marks its file in uploadStatus, and once every
 * tracked file is marked true, the publish request (urlType 1) is sent and its success finishes
 * the activity with a result.
 */
package com.welvefen.ddstudy.android.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.AddUserActionRecordBinding
import app.dialog.BaseImageViewModel
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.PermissionHelper
import app.permission.ui.TaskExecutor
import app.ui.base.BaseActivity
import app.ui.base.BindingListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.ActionRecordIdProvider
import app.ui.callbacks2.ActionRecordLocationListener
import app.ui.callbacks2.ActionRecordPictureDirAction
import app.ui.callbacks2.AddUserActionCounterObserver
import app.ui.callbacks2.UploadAllImagesTask
import app.util.LastLocationFinder
import app.util.PrefsHelper
import app.util.MessageSummaryHelper.rootDir
import com.welvefen.ddstudy.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.json.JSONObject
import java.io.File

@Suppress("FunctionName", "LocalVariableName", "PrivatePropertyName", "ArrayInDataClass", "RedundantVisibilityModifier", "SpellCheckingInspection", "VariableNeverRead", "PropertyName", "unused")
class ActivityAddUserActionRecord : SwipeBackActivity<ActivityAddUserActionRecord.PublishViewModel, AddUserActionRecordBinding>() {
    /**
     * The trailing "add" tile of the grid. It is sized like an image cell so it lines up with the
     * pictures.
     */
    class AddImageItem(viewModel: PublishViewModel) :
        BaseImageViewModel<PublishViewModel>(viewModel) {
        init {
            val context = viewModel.mApplication.applicationContext
            val imageSize = viewModel.imagesParams.imageSize
            layoutHeight.value = imageSize
            textSize.value = imageSize
            // Centres 30dp of content in the square cell. For example, a 318px cell at density 3
            // gives (318 - 90) / 2 = 114px of padding on every side, using integer division.
            val padding = ((imageSize - support.binding.BindingAdapters.dp2px(context, 30.0)) / 2)
            val paddingArray = intArrayOf(padding, padding, padding, padding)
            paddings.value = Array(4) {
                paddingArray[it]
            }
            imageSrc.value = R.color.translucent_black_40000000
            background.value = R.drawable.layer_list_cross_gray_959595
        }

        /**
         * The key matches the "toImageSelector" branch of the activity's sendMessageToViewModel,
         * which starts the permission check.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.sendMessageToContext("toImageSelector")
        }
    }

    /**
     * An inner class because bindItem uses the enclosing activity as the binding's lifecycle
     * owner.
     */
    inner class ImageGridAdapter(
        context: Context,
        items: ObservableArrayList<BaseImageViewModel<*>>,
        private val variableId: Int
    ) :
        BindingListAdapter<BaseImageViewModel<*>>(context, items) {
        private val addButtonViewType = 1
        override fun getItemLayoutId(viewType: Int): Int {
            return if (viewType == addButtonViewType) R.layout.viewholder_single_image_view
            else R.layout.viewholder_image_of_adding_user_action_record
        }

        override fun bindItem(binding: ViewDataBinding, item: BaseImageViewModel<*>?) {
            binding.setVariable(variableId, item)
            // Without a lifecycle owner, the LiveData fields of the item models would not update
            // the bound views.
            binding.lifecycleOwner = this@ActivityAddUserActionRecord
            binding.executePendingBindings()
        }

        /**
         * The view type comes from the item's class: AddImageItem maps to 1 and its layout, and
         * every other item maps to 0.
         */
        override fun getItemViewType(position: Int): Int {
            return if (items[position] is AddImageItem) addButtonViewType else 0
        }
    }

    /**
     * One picked picture. Its file path is kept in subtitle.
     */
    class ImageItem(viewModel: PublishViewModel, path: String) :
        BaseImageViewModel<PublishViewModel>(viewModel) {
        init {
            val imageSize = viewModel.imagesParams.imageSize
            layoutHeight.value = imageSize
            textSize.value = imageSize
            scaleType.value = ImageView.ScaleType.CENTER_CROP
            subtitle.value = path
        }

        /**
         * Removing a picture gives its slot back. For example, with nine pictures and no tile,
         * removing one leaves eight items with an ImageItem last, so refreshImageItems appends the
         * add tile again.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.run {
                images.remove(this@ImageItem)
                remainingSelectable++
                refreshImageItems()
            }
        }
    }

    /**
     * The header bar. Its right-hand text is the send button and its left image is the back
     * button.
     */
    @SuppressLint("StaticFieldLeak")
    class PublishTitleBar(private val publishViewModel: PublishViewModel) :
        TitleBarModel(publishViewModel) {
        init {
            val applicationContext = publishViewModel.mApplication.applicationContext
            setBackground(R.color.transparent)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "发布动态"
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(applicationContext, 40.0)
            setPaddingsOfLeftImage(
                support.binding.BindingAdapters.dp2px(applicationContext, 16.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 13.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 14.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 13.0)
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
            rightTextSize.value = resources.getDimensionPixelSize(R.dimen.sp_16)
            rightTextColor.value = resources.getColorStateList(R.color.blue_1582e8)
            rightText.value = "发表"
        }

        /**
         * Dispatches on the clicked view id, and ids other than these two are ignored. Sending
         * shows the loading dialog before the upload task starts.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.btn_send -> {
                    publishViewModel.showLoadingDialog()
                    TaskExecutor.execute(UploadAllImagesTask(publishViewModel))
                }
                R.id.ib_back -> publishViewModel.intentOfStartingActivity.value = null
            }
        }
    }

    /**
     * Holds the post state shared by the grid items, the title bar and the network callbacks.
     * imagesParams supplies the cell size used by every tile.
     */
    class PublishViewModel(application: Application, val imagesParams: ImagesParams) :
        BaseActivity.IntentViewModel(application, Intent()) {
        private val model: JsonDataRequest = PublishModel()
        val contentData = MutableLiveData<CharSequence>()
        val images = ObservableArrayList<BaseImageViewModel<*>>()
        val titleBar: TitleBarModel = PublishTitleBar(this)
        /**
         * The fixed cap on picked pictures. remainingSelectable starts from it.
         */
        val maxImages = 9
        /**
         * 还可以选择几张图片
         */
        var remainingSelectable = maxImages
        /**
         * Maps each uploaded file to whether its upload succeeded. The publish request starts only
         * when every value is true.
         */
        val uploadStatus = HashMap<File, Boolean>()
        /**
         * Server image URLs joined by commas, in the order their uploads succeed.
         */
        var imgUrls = ""
        var lng = ""
        var lat = ""
        @JvmField
        val maxLength: Int = intent.getIntExtra("maxLength", 2000)


        init {
            // With urlType -1, getArgs returns null until a request type is chosen.
            urlType = -1
        }

        /**
         * The local maxImages holds the remaining count and shadows the fixed cap of nine. With a
         * tile at the end and zero remaining, the tile is removed. With no tile, a tile is
         * appended unless there are already nine items; an empty list therefore gets a tile. With
         * a tile and slots left, nothing changes.
         */
        fun refreshImageItems() {
            val maxImages = remainingSelectable

            if (images.isNotEmpty() && images.last() is AddImageItem) {
                if (maxImages <= 0) {
                    images.removeAt(images.size - 1)
                }
            } else if (images.size >= this.maxImages)
                return
            else images.add(AddImageItem(this))
        }

        /**
         * For type 1, the leading 1 becomes args[0] in PublishModel, and the remaining values must
         * keep the order that getParams reads at indices 1 to 5.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                0 -> arrayOf(*args)
                1 -> arrayOf(
                    1,
                    PrefsHelper.getValue(mApplication, "login_id", ""),
                    contentData.value,
                    imgUrls,
                    lng,
                    lat
                )
                else -> null
            }
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        /**
         * Only the publish response (tag 1) clears the upload status and then runs
         * ActionRecordPictureDirAction.
         */
        override fun onLoadingComplete(
            url: String?,
            result: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            if (tag == 1) {
                uploadStatus.clear()
                TaskExecutor.execute(ActionRecordPictureDirAction(this))
            }
        }

        override fun onLoadingFailed(
            message: String,
            url: String?,
            result: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            // For uploads (tag 0) the failed file is marked false. The generic failure handling
            // runs if there is no result or any tracked upload is marked false, since publishing
            // cannot go ahead once an upload has failed.
            when (tag) {
                0 -> {
                    if (result != null) {
                        // The file is read under the same "dynamic" key that
                        // PublishModel.getParams uses for an upload.
                        val dynamic = result["dynamic"] as File?
                        if (dynamic != null && uploadStatus.containsKey(dynamic)) {
                            uploadStatus[dynamic] = false
                        }
                    }
                    if (result == null || uploadStatus.values.any { !it }) {
                        super.onLoadingFailed(message, url, result, tag, *others)
                    }
                }
                else -> super.onLoadingFailed(message, url, result, tag, *others)
            }
        }

        override fun parseJSONObjectData(
            data: JSONObject,
            url: String?,
            result: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            // A "result" of "0" marks success. Any other value shows the server's msg through
            // networkTip.
            if (data.optString("result") == "0") {
                when (tag) {
                    0 -> {
                        data.optJSONObject("data")?.optString("imgUrl")?.let {
                            // Joins the URLs. For example, "a.jpg" followed by "b.jpg" gives
                            // "a.jpg,b.jpg".
                            imgUrls = if (imgUrls.isEmpty()) it
                            else "$imgUrls,$it"
                        }
                        if (result != null) {
                            val dynamic = result["dynamic"] as File?
                            if (dynamic != null && uploadStatus.containsKey(dynamic)) {
                                uploadStatus[dynamic] = true
                            }
                            // The publish request starts only after the last tracked upload has
                            // succeeded. getData then builds its arguments through getArgs with
                            // urlType 1.
                            if (uploadStatus.values.all { it }) {
                                urlType = 1
                                getData()
                            }
                        }
                    }
                    1 -> {
                        // On publish success, the activity returns the class hash code as the
                        // result code, with the "userDynamic" object as a string. If that object
                        // is missing, the extra is the text "null".
                        val msg = data.optString("msg")
                        showShortToast(msg)
                        sendMessageToContext(
                            "setResultAndFinish",
                            ActivityAddUserActionRecord::class.java.hashCode(),
                            Intent().putExtra(
                                "userActionRecord",
                                data.optJSONObject("data")
                                    ?.optJSONObject("userDynamic")
                                    .toString()
                            )
                        )
                    }
                }
            } else {
                networkTip = data.optString("msg")
                isLoading.value = 1
            }
        }
    }

    /**
     * args[0] selects the request: 0 uploads one file and 1 publishes the post. getTag returns the
     * same value, so the callbacks above can tell the two responses apart by tag.
     */
    class PublishModel : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                0 -> params["dynamic"] = args[1]
                1 -> {
                    params["login_id"] = args[1]
                    params["content"] = args[2]
                    params["imgUrl"] = args[3]
                    params["lng"] = args[4]
                    params["lat"] = args[5]
                }
            }
            return params
        }

        override fun getTag(vararg args: Any?) = args[0]

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> rootDir + "Login/dynamicUpload"
                // Any other request type gets an empty URL.
                1 -> rootDir + "Login/publishDynamic"
                else -> ""
            }
        }
    }

    /**
     * Refreshes the tile on every resume. The picker opens automatically only on the first resume
     * after initUI, which sets the flag to false; setting it to null keeps this from happening
     * again.
     */
    override fun doOnResume() {
        super.doOnResume()
        (viewModel as PublishViewModel).refreshImageItems()
        if (permissionCheckPending == false) {
            permissionCheckPending = null
            checkPermissionsAndPickImages()
        }
    }

    override fun initUI() {
        val binding = binding as AddUserActionRecordBinding
        (viewModel as PublishViewModel).let { viewModel ->
            binding.headerBinding.viewModel = viewModel.titleBar
            binding.headerBinding.lifecycleOwner = this
            // The length filter caps the text at maxLength, and the counter starts at
            // "0/maxLength".
            binding.editText.filters = arrayOf(
                InputFilter.LengthFilter(viewModel.maxLength)
            )
            binding.titleText.text = "0/${viewModel.maxLength}"
            // 2 is the data binding variable id of the grid items
            binding.gridView.adapter =
                ImageGridAdapter(applicationContext, viewModel.images, 2)
        }
        // Starts a location lookup as soon as the UI is built, using ActionRecordLocationListener
        // as the listener.
        TaskExecutor.execute(LastLocationFinder(
            this,
            ActionRecordLocationListener(
                this,
            )
        ))
        // Arms the automatic picker for the next doOnResume.
        permissionCheckPending = false

    }


    /**
     * A three-state flag. null means done or not set up, false means open the picker on resume,
     * and true means the state was restored, so the picker stays closed.
     */
    private var permissionCheckPending: Boolean? = null
    /**
     * If all three permissions are granted, the picker opens. If reading storage or the camera has
     * status -2, the settings dialog is shown. In every other case, all three permissions are
     * requested through the rationale dialog.
     */
    private fun checkPermissionsAndPickImages() {
        val permissionHelper = PermissionHelper(this)
        //判断相机权限
        val cameraPermission = permissionHelper.getPermissionStatus(Manifest.permission.CAMERA)
        //判断读取外部存储权限
        val RPermission =
            permissionHelper.getPermissionStatus(Manifest.permission.READ_EXTERNAL_STORAGE)
        val WPermission =
            permissionHelper.getPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // status 1: granted; status -2: has to be enabled in the system settings
        if (RPermission == 1 && cameraPermission == 1 && WPermission == 1) {
            // 权限己开启
            openImageSelector()
        } else if (RPermission == -2 || cameraPermission == -2) {
            permissionHelper.showSettingsDialog("相机权限或读取外部存储权限尚未开启，请在系统设置中开启相应权限。", null, null)
        } else {
            //弹出权限申请
            permissionHelper.showRationaleDialog(
                "是否允许应用获取相机权限及读取外部存储权限？",
                null,
                null,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun getLayoutId() = R.layout.activity_add_user_action_record

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code 1024 matches forResult(1024) in openImageSelector.
        if (requestCode == 1024 && resultCode == RESULT_OK && data != null) {
            val list = data.getStringArrayListExtra("extra_result_selection_path") ?: return
            (viewModel as PublishViewModel).remainingSelectable -= list.size
            // New pictures go before the trailing tile. For example, [A, B, tile] gives index 2,
            // so the result is [A, B, new…, tile], and an empty list gives index 0.
            val size = (viewModel as PublishViewModel).images.let {
                if (it.size > 0) it.size - 1
                else 0
            }
            (viewModel as PublishViewModel).images.addAll(size, list.map {
                ImageItem(viewModel as PublishViewModel, it)
            })
        }

        (viewModel as PublishViewModel).refreshImageItems()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Reads the current permission statuses again instead of using grantResults. If any of the
        // three is still missing, the user is sent to the settings dialog.
        val permissionHelper = PermissionHelper(this)
        val cameraPermission = permissionHelper.getPermissionStatus(Manifest.permission.CAMERA)
        //判断读取外部存储权限
        val RPermission =
            permissionHelper.getPermissionStatus(Manifest.permission.READ_EXTERNAL_STORAGE)
        val WPermission =
            permissionHelper.getPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (RPermission == 1 && cameraPermission == 1 && WPermission == 1) {
            // 权限己开启
            openImageSelector()
        } else {
            permissionHelper.showSettingsDialog("相机权限或读取外部存储权限尚未开启，请在系统设置中开启相应权限。", null, null)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Restoring state blocks the automatic picker on the following resume.
        permissionCheckPending = true

    }

    override fun getName(): String = "发布动态"

    /**
     * The same hash code is used as the result code when a publish succeeds.
     */
    override fun getTag(): Any = ActivityAddUserActionRecord::class.java.hashCode()

    /**
     * Opens Matisse for images only, with camera capture through the app's FileProvider. The
     * number of picks allowed is the remaining slot count.
     */
    private fun openImageSelector() {
        Matisse.from(this).choose(
            MimeType.ofImage(true),
            false
        ).capture(
            true
        ).captureStrategy(
            CaptureStrategy(
                true,
                "com.welvefen.ddstudy.fileprovider",
                applicationContext.run {
                    // The app label is used as the capture directory name. If the lookup throws,
                    // the name stays null and toString yields "null".
                    var applicationName: CharSequence? = null
                    try {
                        with(packageManager) {
                            applicationName = getApplicationLabel(
                                getApplicationInfo(
                                    packageName, 0
                                )
                            )
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    applicationName.toString()
                }
            )
        ).showPreview(
            true
        ).spanCount(
            3
        ).countable(
            true
        ).maxSelectable(
            (viewModel as PublishViewModel).remainingSelectable
        ).restrictOrientation(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ).thumbnailScale(0.5f).imageEngine(
            GlideEngine()
        ).showSingleMediaType(
            true
        ).originalEnable(
            false
        ).maxOriginalSize(
            10
        ).autoHideToolbarOnSingleTap(
            true
        ).theme(
            R.style.Matisse_Zhihu
        ).forResult(
            1024
        )
    }

    /**
     * Handles the two keys sent by the view models. Every other message falls through to the base
     * class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty())
            when (params[0]) {
                "setResultAndFinish" -> {
                    setResult(params[1] as Int, params[2] as Intent)
                    finish()
                    return null
                }
                "toImageSelector" -> {
                    checkPermissionsAndPickImages()
                    return null
                }
            }
        return super.sendMessageToViewModel(*params)
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as PublishViewModel).contentData.observe(this, AddUserActionCounterObserver(this))
    }

    /**
     * The cell size is the first screen dimension minus two 16dp margins and two 5dp paddings,
     * divided by 3. For example, 1080px at density 3 gives (1080 - 96 - 30) / 3 = 318px.
     */
    override fun setViewModel(): PublishViewModel {
        val context = applicationContext
        val imageSize = app.util.ScreenUtils.getScreenSize(context)[0].let {
            val margin = support.binding.BindingAdapters.dp2px(context, 16.0)
            val padding = support.binding.BindingAdapters.dp2px(context, 5.0)
            it - margin * 2 - padding * 2
        } / 3

        return PublishViewModel(application, ActionRecordIdProvider(imageSize))
    }

    /**
     * Supplies the pixel size shared by every grid tile.
     */
    interface ImagesParams {
        val imageSize: Int
    }

    companion object {
        const val ZERO = 0

        fun viewModelOf(activity: ActivityAddUserActionRecord): PublishViewModel = activity.viewModel
    }

}
