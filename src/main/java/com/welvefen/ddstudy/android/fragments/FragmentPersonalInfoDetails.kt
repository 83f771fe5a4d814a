/*
 * The me tab reuses the user page's list adapter and view model. PersonalInfoViewModel first
 * parses a cached copy of the profile, then reloads it from Authentication/userDetailsV3 and saves
 * each successful answer again with PersonalInfoSaveTask. Messages from the view model arrive
 * through dispatchMessage2, which opens the avatar picker, handles the upload answer, opens a
 * chat, and shows or hides the tip. An avatar change runs the picker (request 66), then a square
 * uCrop, then AvatarUploadTask and request 31. The tip bubble in binding.container is placed by
 * positionTip and pulsed by playTipAnimation. onResume posts the delayed tip runnable and onStop
 * removes it.
 */
package com.welvefen.ddstudy.android.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditTextBinding
import app.databinding.ProfileEditBinding
import app.databinding.UserInfoDetailsBinding13
import app.dialog2.BaseDialog
import app.io.serialization.SerializationUtil
import app.network.request.JsonDataRequest
import app.permission.ui.TaskExecutor
import app.ui.base.RetainingFragment
import app.ui.base.WeakViewHolder
import app.ui.callbacks.AvatarUploadCallback
import app.ui.callbacks.AvatarUploadTask
import app.ui.callbacks.LocationUpdateCallback
import app.ui.callbacks.ParseUserInfoRunnable
import app.ui.callbacks.PermissionDialogObserver
import app.ui.callbacks.PersonalInfoDetailsRefreshRunnable
import app.ui.callbacks.PersonalInfoDialogObserver
import app.ui.callbacks.PersonalInfoPermissionObserver
import app.ui.callbacks.PersonalInfoReloadRunnable
import app.ui.callbacks.PersonalInfoSaveTask
import app.ui.callbacks.PersonalInfoStateObserver
import app.ui.callbacks.PersonalInfoSwipeRefreshListener
import app.ui.callbacks.ShowTipRunnable
import app.ui.callbacks.StartAnimationRunnable
import app.ui.dialog.ChoiceDialog
import app.ui.dialog.PermissionDialogViewModel
import app.util.AccountInfo
import app.util.HandlerHolder
import app.util.LastLocationFinder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityAppointmentList
import com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails
import com.yalantis.ucrop.UCropActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.listener.OnCropListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.EnumSet
import org.json.JSONObject

/**
 * The "me" tab: the signed-in user's own profile, built from the user page's rows
 * (ActivityUserInfoDetails), with avatar and signature editing and the way to settings.
 */
class FragmentPersonalInfoDetails :
    RetainingFragment<FragmentPersonalInfoDetails.PersonalInfoViewModel, UserInfoDetailsBinding13>() {
    /** The "open system settings" dialog, built on the first denial. */
    @JvmField var emptyStateBinding: ProfileEditBinding? = null
    /** The permission request dialog, built on the first request. */
    @JvmField var headerBinding: ProfileEditBinding? = null
    /**
     * One set is shared: playTipAnimation fills and starts it, and resetTipAnimation cancels it.
     */
    @JvmField val tipAnimatorSet = AnimatorSet()
    /**
     * Lazy, so viewModel is first read in onResume. One instance, so that removeCallbacks in
     * onStop matches what onResume posted.
     */
    private val tipRunnable by lazy { ShowTipRunnable(viewModel) }
    /**
     * Built on first use from the signature view model and the host activity.
     */
    @get:JvmName("lazySignatureDialogBinding")
    private val signatureDialogBinding by lazy {
        BaseDialog.DefaultBuilder(viewModel.getSignatureViewModel(), requireActivity()).getBinding<EditTextBinding>()
    }

    override val viewModelClass = PersonalInfoViewModel::class.java

    /**
     * The view model gets an empty Intent, so it reads no extras; arguments and params are not
     * used.
     */
    override fun instantiateViewModel(application: Application, arguments: Bundle?, params: Map<*, *>?) =
        PersonalInfoViewModel(application, Intent())

    override fun getLayoutId() = R.layout.activity_user_info_details

    override fun getViewModel2() = viewModel

    fun getParentViewModel() = viewModel

    fun getSignatureDialogBinding(): EditTextBinding = signatureDialogBinding

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        with(binding) {
            toolbar.setViewModel(viewModel.getToolbarModel())
            toolbar.lifecycleOwner = viewLifecycleOwner
            refreshLayout?.setColorSchemeResources(R.color.blue_1582e8)
            // Pull to refresh goes to PersonalInfoSwipeRefreshListener.
            refreshLayout?.setOnRefreshListener(PersonalInfoSwipeRefreshListener(this@FragmentPersonalInfoDetails))
            // The user page's adapter shows this view model's items list.
            recyclerView.adapter = ActivityUserInfoDetails.ItemsAdapter(requireActivity(), viewModel.items)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // While the tip is shown, every scroll moves it to follow its target view.
                    if (viewModel.showTipFlag) positionTip()
                }
            })
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Observers of isLoading tied to this fragment are removed before
        // PersonalInfoStateObserver is added, so that observer is the fragment's only one.
        viewModel.isLoading.removeObservers(this)
        viewModel.isLoading.observe(this, PersonalInfoStateObserver(this))
        viewModel.signatureUpdated.observe(this, PersonalInfoDialogObserver(this))
        viewModel.showPermissionDialog.observe(this, PersonalInfoPermissionObserver(this))
        viewModel.showPermissionDenied.observe(this, PermissionDialogObserver(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The last known location is looked up through TaskExecutor and delivered to
        // LocationUpdateCallback.
        TaskExecutor.execute(LastLocationFinder(requireActivity(), LocationUpdateCallback(this)))
    }

    override fun onResume() {
        super.onResume()
        // The tip is asked for 2000 ms after each resume. If the fragment stops first, onStop
        // removes the pending call.
        HandlerHolder.mainHandler.postDelayed(tipRunnable, 2000)
    }

    override fun onStop() {
        super.onStop()
        HandlerHolder.mainHandler.removeCallbacks(tipRunnable)
        binding.container.post(PersonalInfoReloadRunnable(this))
    }

    /** Reloads the profile; other screens call it after they change the user's data. */
    fun refreshUserInfo() {
        // With args[0] set, getArgs passes this array through. Its slots 2 and 3, sourceType and
        // sourceValue, go out as lng and lat.
        viewModel.urlType = 0
        viewModel.getData(arrayOf(0, PrefsHelper.getValue(viewModel.mApplication, "login_id", ""),
                viewModel.sourceType, viewModel.sourceValue))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 66 is the request code the picker is started with in openImagePicker; only the first
        // returned path is uploaded. Every other result that carries data, including 66 without
        // RESULT_OK, goes to applyResultData.
        if (resultCode == Activity.RESULT_OK && requestCode == 66 && data != null) {
            val outputList = data.getStringArrayListExtra("outputList")
            if (!outputList.isNullOrEmpty()) {
                viewModel.showLoadingDialog()
                TaskExecutor.execute(AvatarUploadTask(viewModel, outputList[0]))
            }
        } else if (data != null) {
            viewModel.applyResultData(data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is cancelled, counts as a denial and shows
        // the denied dialog.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openImagePicker()
        } else {
            viewModel.showPermissionDenied.value = true
        }
    }

    override fun dispatchMessage2(vararg message: Any?): Any? {
        // An empty message gives null and falls through to the base handler.
        when (message.firstOrNull()) {
            "toImageSelector" -> {
                // All three permissions must already be granted. If any is missing, the request
                // dialog is shown instead of the picker.
                if (PICTURE_PERMISSIONS.all { requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
                    openImagePicker()
                } else {
                    viewModel.showPermissionDialog.value = true
                }
                return null
            }
            "avatarUploaded" -> {
                // message[1] is the upload answer that parseJSONObjectData sends for request 31.
                AvatarUploadCallback(this, "").onSuccess(message[1])
                return null
            }
            102 -> return "/我的"
            101 -> {
                // message[1] must be a String, or the cast throws.
                com.welvefen.nim.session.SessionHelper.startP2PSession(requireActivity(), message[1] as String)
                return null
            }
            ActivityUserInfoDetails.SHOW_TIP -> {
                // Deferred through the list's post so that it runs after the list's pending work.
                binding.recyclerView.post(PersonalInfoDetailsRefreshRunnable(this))
                return null
            }
            ActivityUserInfoDetails.HIDE_TIP -> {
                // The tip is hidden and its scale is reset.
                binding.container.visibility = View.INVISIBLE
                resetTipAnimation()
                return null
            }
        }
        return super.dispatchMessage2(*message)
    }

    /** The picker crops to a square; the cropped picture is compressed and uploaded as the avatar. */
    fun openImagePicker() {
        // The crop settings are written to the spec after choose() has set up the selection.
        val spec = SelectionSpec.getInstance()
        val creator = Matisse.from(this).choose(EnumSet.of(MimeType.JPEG, MimeType.JPG, MimeType.PNG), false)
        spec.crop = true
        creator.showPreview(true).spanCount(3).maxSelectable(1).imageEngine(GlideEngine()).showSingleMediaType(true)
        spec.cropType = 1
        spec.onCropListener = object : OnCropListener {
            override fun onCropResult(activityWeakReference: WeakReference<Activity>, requestCode: Int, resultCode: Int, data: Intent?) {
                // Result 96 only shows the toast asking for another picture; any other result that
                // is not OK is dropped silently.
                if (resultCode == 96) {
                    showToast("无法裁剪，换一张试试")
                    return
                }
                if (resultCode != Activity.RESULT_OK) return
                // The picker activity is closed once the crop succeeds, before the upload starts.
                activityWeakReference.get()?.finish()
                // With no output URI, or no file path for it, nothing is uploaded.
                val resultUri: Uri = data?.getParcelableExtra("com.yalantis.ucrop.OutputUri") ?: return
                val path = com.zhihu.matisse.internal.utils.PathUtils.getPath(requireContext(), resultUri) ?: return
                viewModel.showLoadingDialog()
                TaskExecutor.execute(AvatarUploadTask(viewModel, path))
            }

            override fun startCrop(activityWeakReference: WeakReference<Activity>, source: Uri?, aspectRatioX: Int) {
                val activity = activityWeakReference.get() ?: return
                if (source == null) return
                // The crop folder lives under the external cache. Without an external cache, or
                // when the folder can't be created, the crop is not started.
                val dir = activity.externalCacheDir?.run { File(absolutePath + File.separator + "crop")
                        .takeIf { it.exists() || it.mkdirs() } } ?: return
                // A 1:1 crop started from the picker activity with request code 69. The output
                // file has a fixed name, so each crop overwrites the last one.
                activity.startActivityForResult(Intent(activity, UCropActivity::class.java)
                        .putExtra("com.yalantis.ucrop.InputUri", source)
                        .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(File(dir, "SampleCropImage.jpeg")))
                        .putExtra("com.yalantis.ucrop.AspectRatioX", 1f)
                        .putExtra("com.yalantis.ucrop.AspectRatioY", 1f), 69)
            }
        }
        // The picker's result comes back to onActivityResult under this same 66.
        creator.forResult(66)
    }

    /** Points the tip at the head item's view chosen by tipIndex (1-3 footers, 4 the star). */
    fun positionTip() {
        // A view is found only while the head item (adapter position 0) is bound. Once it scrolls
        // away, the tip is hidden.
        val head = binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
        val view: View? = when (viewModel.tipIndex) {
            1 -> head?.findViewById(R.id.view_text1)
            2 -> head?.findViewById(R.id.view_text2)
            3 -> head?.findViewById(R.id.view_text3)
            4 -> head?.findViewById(R.id.imageView_star)
            else -> null
        }
        if (view == null) {
            binding.container.visibility = View.INVISIBLE
            resetTipAnimation()
            return
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The tip goes to the horizontal centre and the bottom edge of the target. A view at x
        // 100, y 400, 60 wide and 30 high gives 130 and 430; the half width uses integer division,
        // so a width of 61 also gives 30.
        binding.container.translationX = location[0].toFloat() + view.measuredWidth / 2
        binding.container.translationY = location[1].toFloat() + view.measuredHeight
        // The tip is made visible only while the fragment is resumed.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) binding.container.visibility = View.VISIBLE
    }

    fun playTipAnimation() {
        // No pulse unless the fragment is resumed and the tip is visible.
        if (lifecycle.currentState != Lifecycle.State.RESUMED || binding.container.visibility != View.VISIBLE) return
        // Both axes scale through 1, 1.2, 0.9, 1.15, 0.95, 1.02 and back to 1, a damped bounce
        // over 800 ms that ends at normal size.
        tipAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.container, "scaleX", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f),
                ObjectAnimator.ofFloat(binding.container, "scaleY", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f))
        tipAnimatorSet.duration = 800
        tipAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
        binding.container.post(StartAnimationRunnable(this))
    }

    fun resetTipAnimation() {
        // After the cancel, the scale is set back to 1 explicitly, since a cancelled animation
        // leaves its last values in place.
        tipAnimatorSet.cancel()
        binding.container.scaleX = 1f
        binding.container.scaleY = 1f
    }

    /**
     * The user page's view model, showing the signed-in user: loads from the local cache first,
     * then from the server (with the last known location), and caches each answer.
     */
    class PersonalInfoViewModel(application: Application, intent: Intent) :
        ActivityUserInfoDetails.UserInfoViewModel(application, intent) {
        /**
         * Both fields are empty until set; they fill the lng and lat slots of the profile request.
         */
        @JvmField var sourceType = ""
        @JvmField var sourceValue = ""
        /**
         * Sent as the avatar field of request 31.
         */
        @JvmField var avatarFile: File? = null
        @JvmField val messageLiveData = PermissionDialogViewModel(this)
        @JvmField val permissionHelper = ChoiceDialog(this)
        val showPermissionDialog = MutableLiveData<Boolean>()
        val showPermissionDenied = MutableLiveData<Boolean>()
        private val personalRequest = PersonalInfoRequest()

        init {
            // The tab has no way back; the settings icon shows from the start.
            updateToolbarIcons(false)
        }

        /**
         * Returns the same view model as getSignatureViewModel.
         */
        fun getDialogViewModel() = getSignatureViewModel()

        override fun getModelOfActivity(): JsonDataRequest = personalRequest

        override fun getDefaultData() {
            // The cache key joins the class name, '0', the cloud id prefix and the user id, and
            // hashes the result, so each account reads its own cached profile.
            val cached = SerializationUtil.readObject<String>(mApplication.applicationContext,
                    (this::class.java.name + '0' + AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()).hashCode().toString())
            // Run directly on the calling thread, even when cached is null.
            ParseUserInfoRunnable(cached, this).run()
            // Nothing cached yet: the overlay covers the screen until the first answer.
            if (cached == null) isLoading.value = -2
        }

        /** Pull to refresh: the profile is loaded again. */
        fun refreshIfStale() {
            // The same reload as refreshUserInfo, but the login id comes from AccountInfo.
            urlType = 0
            getData(arrayOf(0, AccountInfo.getLoginId(), sourceType, sourceValue))
        }

        /**
         * For types 0, 22 and 23, arguments with a non-null first slot are passed through;
         * otherwise the default profile arguments are built. For example, getData() with no
         * arguments under urlType 0 gives [0, loginId, sourceType, sourceValue]. Type 31 builds
         * the upload arguments from avatarFile.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? = when (urlType) {
            0, 22, 23 -> if (args.isNotEmpty() && args[0] != null) arrayOf(*args) else
                arrayOf(0, AccountInfo.getLoginId(), sourceType, sourceValue)
            31 -> arrayOf(31, AccountInfo.getLoginId(), avatarFile)
            else -> super.getArgs(*args)
        }

        override fun parseJSONObjectData(obj: JSONObject, url: String?, headers: Map<*, *>?, urlType: Any?, vararg others: Any?) {
            // The upload answer skips the base parsing: loading is set to 0 and the JSON goes to
            // the fragment as "avatarUploaded".
            if (urlType == 31) {
                isLoading.value = 0
                sendMessageToContext("avatarUploaded", obj)
                return
            }
            super.parseJSONObjectData(obj, url, headers, urlType, *others)
            val userList = obj.optJSONObject("data")?.optJSONObject("userList")
            // Only a successful profile load (type 0 with a userList) is written to the cache;
            // answers for 22 and 23 are not.
            if (urlType == 0 && obj.optString("result") == "0" && userList != null) {
                TaskExecutor.execute(PersonalInfoSaveTask(this, userList))
            }
        }

        override fun updateToolbarIcons(hidden: Boolean) {
            // The left icon is removed; the settings icon shows on the right unless hidden is
            // true.
            getToolbarModel().setLeftSrc(null)
            getToolbarModel().setRightSrc(if (hidden) null else R.drawable.gray_icon_settings)
        }

        override fun onClick(id: Int) {
            // ib_more opens the settings screen; every other id goes to the user page's handling.
            if (id == R.id.ib_more) {
                intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityPersonalInfoSettings::class.java)
            } else {
                super.onClick(id)
            }
        }

        override fun onItemClicked(viewWrapper: WeakViewHolder, item: ActivityUserInfoDetails.BaseItem) {
            when {
                item is ActivityUserInfoDetails.StudentInfoItem -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivityChangeStudentInfo::class.java)
                // A tap on one of the head item's footers opens the appointment list at that
                // footer's index. For example, view_text2 gives position 1.
                item is ActivityUserInfoDetails.HeadItem && viewWrapper.viewId in FOOTER_IDS -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivityAppointmentList::class.java)
                        .putExtra("position", FOOTER_IDS.indexOf(viewWrapper.viewId))
                else -> super.onItemClicked(viewWrapper, item)
            }
        }
    }

    /** The me tab's profile (Authentication/userDetailsV3 for the signed-in user) and avatar upload. */
    class PersonalInfoRequest : JsonDataRequest() {
        override var onlyUpdate = false
        override var needAccount = true
        override var updateIsPriority = true

        /**
         * An unknown type gives the root directory with no path after it.
         */
        override fun getUrl(vararg args: Any?): String = MessageSummaryHelper.rootDir + when (args[0]) {
            0 -> "Authentication/userDetailsV3"
            22 -> "Login/closeTips"
            23 -> "Authentication/groupChatEdit"
            31 -> "Login/avatar_edit"
            else -> ""
        }

        override fun getTag(vararg args: Any?): Any? = args[0]

        /**
         * login_id is always sent. userId for the profile comes from the synced user info, not
         * from the arguments.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            params["login_id"] = args[1]
            when (args[0]) {
                0 -> {
                    params["userId"] = UserInfoSync.getUserValue(application, "userId", "")
                    params["lng"] = args[2]
                    params["lat"] = args[3]
                }
                22 -> params["tipsTag"] = args[2]
                23 -> params["sign"] = args[2]
                31 -> params["avatar"] = args[2]
            }
            return params
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * This order sets the position extra sent to the appointment list.
         */
        private val FOOTER_IDS = listOf(R.id.view_text1, R.id.view_text2, R.id.view_text3)
        /**
         * All three are checked before the picker opens, and any one missing leads to the request
         * dialog.
         */
        private val PICTURE_PERMISSIONS = arrayOf("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }
}
