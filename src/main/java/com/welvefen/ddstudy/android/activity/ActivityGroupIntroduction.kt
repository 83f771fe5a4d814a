/*
 * Shows a group's introduction screen. GroupViewModel's init parses the group JSON passed in the
 * launching intent on a background task, then posts a GroupInfoUpdater to the main handler to fill
 * its LiveData fields, which the binding and the join bar observe. Taps from the title bar, the
 * join button and the assistant tip all go to GroupViewModel.onClick. That method then sets
 * intentOfStartingActivity, sends a named command that sendMessageToViewModel handles, or sets
 * showDialogLiveData for GroupIntroductionObserver. The member count coming back from
 * ActivityGroupMembers is capped at 99 in onActivityResult, and many fields are second names for
 * the same LiveData objects.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import app.ui.callbacks2.IntroScrollListener
import app.ui.callbacks2.GroupIntroductionObserver
import app.ui.callbacks2.GroupInfoUpdater
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.ui.dialog.IdentityPromptDialog
import app.gallery.SingleTextAdapter2
import app.ui.base.BaseActivity
import app.ui.base.ImmersiveActivity
import app.ui.base.ImmersiveActivity.JsonIntentViewModel
import app.ui.base.WeakViewHolder
import app.databinding.GroupIntroductionBinding
import app.databinding.ProfileEditBinding
import app.util.AccountInfo
import app.util.NetworkHelper
import app.util.UserInfoSync
import app.dialog2.BaseDialog
import app.permission.ui.DimensionHolder
import app.permission.ui.TaskExecutor

import com.welvefen.ddstudy.R
import com.welvefen.nim.session.SessionHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

/**
 * Every cast of viewModel to GroupViewModel below depends on setViewModel returning that type.
 */
class ActivityGroupIntroduction : ImmersiveActivity<ImmersiveActivity.ImmersiveViewModel<*>, ViewDataBinding>() {
    /**
     * The view model is built from the launching intent, and its init starts parsing the group
     * data at once.
     */
    override fun setViewModel(): ImmersiveActivity.ImmersiveViewModel<*> = GroupViewModel(application, intent)

    override fun getLayoutId(): Int = R.layout.activity_group_introduction

    override fun getName(): String = "圈子简介"

    /**
     * Joins the class hash code with the group id, so two screens for the same group share a tag
     * and different groups differ; a missing groupId makes the string end in "null".
     */
    override fun getTag(): Any? {
        val activity = ActivityGroupIntroduction::class.java
        return "${activity.hashCode()}${(viewModel as GroupViewModel).groupId}"
    }

    override fun initUI() {
        (binding as GroupIntroductionBinding).toolbarLayout.setLifecycleOwner(this)
        (binding as GroupIntroductionBinding).toolbarLayout.setViewModel(
            (viewModel as GroupViewModel).titleBarModel
        )

        // Lays tags out in rows from the left that wrap onto new lines, so the chips styled in
        // TagViewModel flow like text.
        val flexboxLayoutManager = FlexboxLayoutManager(applicationContext, FlexDirection.ROW, FlexWrap.WRAP).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        (binding as GroupIntroductionBinding).memberList.layoutManager = flexboxLayoutManager
        (binding as GroupIntroductionBinding).memberList.adapter =
            SingleTextAdapter2(
                activity = this,
                items = (viewModel as GroupViewModel).tagListLiveData
            )

        // The mask is shown and sized to exactly the status bar height, so it sits over that strip
        // only.
        rootBinding.imageViewMask2.visibility = View.VISIBLE
        support.binding.BindingAdapters.setLayoutHeight(
            rootBinding.imageViewMask2,
            app.util.ScreenUtils.getStatusBarHeight(applicationContext)
        )

        // Unit 1 is density-independent pixels, so 145dp becomes 435px at density 3.0;
        // IntroScrollListener receives that pixel value.
        val endMinH = TypedValue.applyDimension(1, 145f, resources.displayMetrics).toInt()
        (binding as GroupIntroductionBinding).scrollView.setOnScrollChangeListener(
            IntroScrollListener(this, endMinH)
        )
        // The join bar is outside the binding: the button shows the server's text, the link its tip, and both go to onClick by id.
        val model = viewModel as GroupViewModel
        // These views are read by id, and their observers keep following any later values the
        // updater posts.
        val joinButton = findViewById<android.widget.TextView>(R.id.textView_btn)
        val tip = findViewById<android.widget.TextView>(R.id.textView_tipText2)
        model.buttonText.observe(this) { joinButton.text = it }
        // A null or blank link hides the tip, so no empty tappable area is left.
        model.linkText.observe(this) { tip.text = it; tip.visibility = if (it.isNullOrBlank()) View.GONE else View.VISIBLE }
        joinButton.setOnClickListener { model.onClick(it.id) }
        tip.setOnClickListener { model.onClick(it.id) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code equal to ActivityGroupMembers' class hash code, with data present,
        // changes the count; any other result is ignored here.
        if (resultCode == ActivityGroupMembers::class.java.hashCode() && data != null) {
            val membersCount = data.getIntExtra("membersCount", 0)
            val viewModel = viewModel as GroupViewModel
            // For example, 150 members shows "99" with the flag true, 99 shows "99" with the flag
            // false, and a missing extra gives "0".
            if (membersCount > 99) {
                viewModel.membersCountLiveData.setValue("99")
                viewModel.moreThan99LiveData.setValue(true)
            } else {
                viewModel.membersCountLiveData.setValue("$membersCount")
                viewModel.moreThan99LiveData.setValue(false)
            }
        }
    }

    /**
     * Handles by name the commands that GroupViewModel.onClick sends through sendMessageToContext:
     * params[0] is the command and any later entries are its arguments; empty or unknown messages
     * go to the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        when {
            params.isEmpty() -> {
                return super.sendMessageToViewModel(*params)
            }

            // params[1] must be the account id string and params[2] a Bundle, or the casts throw
            // ClassCastException.
            params[0] == "chatWithAssistant" -> {
                SessionHelper.startP2PSession(
                    this, params[1] as String, params[2] as Bundle, null
                )
            }

            params[0] == "startTeamSession" -> {
                SessionHelper.startTeamSession(this, params[1] as String)
            }

            else -> {
                return super.sendMessageToViewModel(*params)
            }
        }
        // Both handled commands return null.
        return null
    }

    /**
     * The base observers are set first, then the prompt-dialog observer that onClick triggers for
     * visitors and for admins with identity 5.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()

        (viewModel as GroupViewModel).showDialogLiveData.observe(
            this, GroupIntroductionObserver(this)
        )
    }

    /**
     * The message "finish" yields a lambda that closes this activity; any other first message
     * falls through to the base class.
     */
    override fun setOnUpdate(vararg messages: Any?): (() -> Unit) {
        return if (messages.isEmpty()) {
            super.setOnUpdate(*messages)
        } else {
            when (messages[0]) {
                "finish" -> {
                    { finish() }
                }

                else -> {
                    super.setOnUpdate(*messages)
                }
            }
        }
    }

    /**
     * Model for the identity prompt dialog; it is created only on first access through holderLazy.
     */
    class ModelHolder(viewModel: GroupViewModel) : IdentityPromptDialog<GroupViewModel>(viewModel)

    /**
     * Styles one tag chip: 14sp text, 30dp high, 10dp side padding, and a 10dp right and bottom
     * margin that spaces chips within and between wrapped rows.
     */
    class TagViewModel(viewModel: GroupViewModel) : BindableItem<GroupViewModel>(viewModel) {

        init {
            textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_14))
            textColor.setValue(resources.getColorStateList(R.color.dark_gray_43474a))
            textBackground.setValue(R.drawable.rectangle_gray_f5f5f5_corners_6dp)
            gravity.setValue(Gravity.CENTER)
            textHeight.setValue(TypedValue.applyDimension(1, 30f, resources.displayMetrics).toInt())
            val horizontalPadding = TypedValue.applyDimension(1, 10f, resources.displayMetrics).toInt()
            setTextPaddings(horizontalPadding, 0, horizontalPadding, 0)
            setTextMargins(0, 0, horizontalPadding, horizontalPadding)
        }

        /**
         * Tapping a tag does nothing.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {

        }
    }

    /**
     * Holds one member's name, info line and avatar URL; avatar and nickname are the same objects
     * as avatarUrl and nameLiveData, so a write through either name shows in both.
     */
    class MemberInfoViewModel(parentViewModel: GroupViewModel, userId: String) : androidx.databinding.BaseObservable() {
        val nameLiveData = MutableLiveData<String>()
        val infoLiveData = MutableLiveData<CharSequence>()
        @JvmField
        val avatarUrl = MutableLiveData<String>()
        // The names the group-data updater fills them by.
        @JvmField
        val avatar = avatarUrl
        @JvmField
        val nickname = nameLiveData
    }

    /**
     * A 44dp bar whose background and title colour both start transparent, with a back icon on the
     * left and a 45dp image on the right.
     */
    class TitleBarViewModel(val viewModelOfActivity: GroupViewModel) : TitleBarModel(viewModelOfActivity) {

        init {
            val dp = DimensionHolder.DimensionConverter
            layoutHeight.setValue(dp.toPixels(resources, 44f))
            setBackground(R.color.transparent)
            titleColor.setValue(resources.getColor(R.color.transparent))
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleTypeface.setValue(Typeface.DEFAULT_BOLD)
            title.setValue("圈子简介")
            leftImageWidth.setValue(dp.toPixels(resources, 40f))
            val paddingTopAndBottom = dp.toPixels(resources, 13f)
            // The back icon sits in a 40dp width with 16dp left, 13dp top and bottom and 14dp
            // right padding.
            setPaddingsOfLeftImage(*intArrayOf(
                dp.toPixels(resources, 16f),
                paddingTopAndBottom,
                dp.toPixels(resources, 14f),
                paddingTopAndBottom
            ))
            setLeftSrc(R.drawable.white_icon_back)
            rightImageWidth.setValue(dp.toPixels(resources, 45f))
            val rightPaddingHorizontal = dp.toPixels(resources, 2f)
            setPaddingsOfRightImage(*intArrayOf(
                0, rightPaddingHorizontal, dp.toPixels(resources, 5f), rightPaddingHorizontal
            ))
        }

        /**
         * Forwards title bar taps by view id, which GroupViewModel.onClick matches against ib_back
         * and ib_more.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModelOfActivity.onClick(viewWrapper.viewId)
        }
    }

    class GroupViewModel(mApplication: Application, intent: Intent) : JsonIntentViewModel(mApplication, intent) {
        /**
         * Null when the extra is missing; it is used in the tag, the share intent, the member and
         * nickname intents and the assistant bundle.
         */
        val groupId = intent.getStringExtra("groupId")
        val groupIdLiveData = MutableLiveData<String>()
        val nameLiveData = MutableLiveData<CharSequence>()
        val introLiveData = MutableLiveData<CharSequence>()
        val ownerLiveData = MutableLiveData<CharSequence>()
        /**
         * Written both by the updater under the name memberCount and by onActivityResult.
         */
        val membersCountLiveData = MutableLiveData<CharSequence>()
        val moreThan99LiveData = MutableLiveData<Boolean>()
        val memberInfoLiveData = ObservableArrayList<MemberInfoViewModel>()
        val createTimeLiveData = MutableLiveData<CharSequence>()
        val tagsLiveData = MutableLiveData<CharSequence>()
        val descriptionLiveData = MutableLiveData<CharSequence>()

        val tagListLiveData = ObservableArrayList<TagViewModel>()
        val tagCountLiveData = MutableLiveData<Int>()
        val titleBarModel: TitleBarModel = TitleBarViewModel(this)

        /**
         * Decides what the join button does: 1 opens the nickname screen, 2 starts the team
         * session, and any other value does nothing.
         */
        @JvmField
        var groupRole = 0
        @JvmField
        var isAdmin = false
        /**
         * Appended to the cloud id prefix to form the assistant's account id.
         */
        @JvmField
        var prefix = ""
        /**
         * While false, taps on the member row are ignored.
         */
        @JvmField
        var canViewMembers = false
        @JvmField
        var source = 0
        @JvmField
        var sourceId: String? = null

        val announcementLiveData = MutableLiveData<CharSequence>()
        val noticeLiveData = MutableLiveData<CharSequence>()
        val levelLiveData = MutableLiveData<Int>()
        val categoryLiveData = MutableLiveData<CharSequence>()
        val showDialogLiveData = MutableLiveData<Boolean>()
        // The names the introduction binding reads these by.
        @JvmField
        val level = levelLiveData
        @JvmField
        val owner = ownerLiveData
        @JvmField
        val membersCount = membersCountLiveData
        @JvmField
        val intro = introLiveData
        @JvmField
        val createTime = createTimeLiveData
        @JvmField
        val announcement = announcementLiveData
        @JvmField
        val category = categoryLiveData
        @JvmField
        val name = nameLiveData
        @JvmField
        val notice = noticeLiveData
        @JvmField
        val tagCount = tagCountLiveData
        @JvmField
        val description = descriptionLiveData
        @JvmField
        val tagList = tagListLiveData
        @JvmField
        val tags = tagsLiveData
        @JvmField
        val memberInfo = memberInfoLiveData
        // The names the group-data updater writes these by, and what it also keeps from the
        // group data: the group's avatar and cover, the tabs' titles, the member-add flag, the
        // join text, the assistant tip and the button's text and clickability.
        @JvmField
        val titleBar = titleBarModel
        @JvmField
        val memberCount = membersCountLiveData
        @JvmField
        val members = memberInfoLiveData
        @JvmField
        val labels = tagListLiveData
        @JvmField
        val introContent = descriptionLiveData
        @JvmField
        val avatar = MutableLiveData<String>()
        @JvmField
        val image = MutableLiveData<String>()
        @JvmField
        val memberTabTitle = MutableLiveData<CharSequence>()
        @JvmField
        val canAddMember = MutableLiveData<Boolean>()
        @JvmField
        val introTabTitle = MutableLiveData<CharSequence>()
        @JvmField
        val joinText = MutableLiveData<CharSequence>()
        @JvmField
        val tipStyle = MutableLiveData<Int>()
        @JvmField
        val footerTip = MutableLiveData<CharSequence>()
        @JvmField
        val linkText = MutableLiveData<CharSequence>()
        @JvmField
        var buttonClickable = 0
        @JvmField
        val buttonText = MutableLiveData<CharSequence>()
        /**
         * Created on first access, which happens when identificationDialogBinding is first read.
         */
        @JvmField
        val holderLazy: Lazy<ModelHolder> = lazy {
            ModelHolder(this)
        }

        init {
            setUrlType(-1)
            // These base fields receive 113dp and 225dp as pixels and a gradient drawable id; at
            // density 2.0 the two sizes are 226px and 450px.
            colorLiveData.setValue(TypedValue.applyDimension(1, 113f, resources.displayMetrics).toInt())
            paddingLiveData.setValue(R.drawable.rectangle_gradient_transparent_00000000_to_translucent_black_33000000_angle_90)
            iconResLiveData.setValue(TypedValue.applyDimension(1, 225f, resources.displayMetrics).toInt())

            // The loading dialog is shown before the background parse starts, and a parse failure
            // dismisses it below.
            showLoadingDialog()
            // Parsing runs off the main thread, and the updater is posted to the main handler
            // because LiveData.setValue must be called on the main thread.
            TaskExecutor.execute({
                try {
                    val groupData = com.alibaba.fastjson.JSON.parseObject(
                        intent.getStringExtra("groupDataStr"),
                        ActivityGroupInfo.ModelOfActivity.GroupData::class.java
                    )
                    NetworkHelper.mainHandler.post(GroupInfoUpdater(this, groupData))
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismissLoadingDialog()
                }
            })
        }

        /**
         * A result of "0" only dismisses the loading dialog; any other value, including a missing
         * key (optString then returns ""), shows the server's msg as a toast.
         */
        override fun parseJSONObjectData(data: JSONObject, key: String?, extraData: Map<*, *>?, dataItem1: Any?, vararg others: Any?) {
            if (data.optString("result") == "0") {
                dismissLoadingDialog()
            } else {
                val msg = data.optString("msg")
                showShortToast(msg)
            }
        }

        /**
         * No request model is given, so this screen's data comes only from the intent.
         */
        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return null
        }

        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.ib_back -> {
                    // Back sets a null intent rather than a target screen.
                    intentOfStartingActivity.setValue(null)
                }

                // Opens the share screen with type 1, userShareType 0, shareType 6 and the group
                // id as shareId.
                R.id.ib_more -> {
                    intentOfStartingActivity.setValue(
                        Intent(
                            mApplication.applicationContext, ActivityShareRecentContacts::class.java
                        ).putExtra("type", 1).putExtra("shareId", groupId)
                            .putExtra("userShareType", 0).putExtra("shareType", 6)
                    )
                }

                R.id.relativeLayout_groupMember -> {
                    if (canViewMembers) {
                        intentOfStartingActivity.setValue(
                            Intent(
                                mApplication.applicationContext, ActivityGroupMembers::class.java
                            ).putExtra("groupId", groupId)
                        )
                    }
                }

                R.id.textView_btn -> {
                    // A visitor flag of 1 forces identity -2; otherwise the stored identity is
                    // used, defaulting to -1. For example, isVisitor 0 with identity 5 and isAdmin
                    // true shows the dialog, while the same identity with isAdmin false reaches
                    // the role branch.
                    val isVisitor = UserInfoSync.getUserValue(mApplication, "isVisitor", 0)
                    val identity: Int? = if ((isVisitor == null) || (isVisitor != 1)) {
                        UserInfoSync.getUserValue(mApplication, "identity", -1)
                    } else {
                        -2
                    }
                    // Visitors (-2), and identity 5 while isAdmin is set, get the prompt dialog instead
                    when {
                        ((identity == null) || (identity != -2)) && ((identity == null) || (identity != 5) || !isAdmin) -> {
                            // No branch matches roles other than 1 and 2, so those taps have no
                            // effect.
                            when (groupRole) {
                                1 -> {
                                    intentOfStartingActivity.setValue(
                                        Intent(
                                            mApplication.applicationContext,
                                            ActivityGroupNickname::class.java
                                        ).putExtra("groupId", groupId).putExtra("source", source)
                                            .putExtra("sourceId", sourceId)
                                    )
                                }

                                2 -> {
                                    sendMessageToContext("startTeamSession", groupId)
                                }
                            }
                        }

                        else -> {
                            showDialogLiveData.setValue(true)
                        }
                    }
                }

                R.id.textView_tipText2 -> {
                    val bundle = Bundle().apply {
                        putString("groupId", groupId)
                    }
                    // The activity's chatWithAssistant branch receives the assistant account id
                    // and a bundle holding the group id.
                    sendMessageToContext("chatWithAssistant", AccountInfo.getCloudIdPrefix() + prefix, bundle)
                }
            }
        }

        /**
         * Returns null for no arguments; otherwise it copies them into a new array.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return if (args.isEmpty()) {
                null
            } else {
                arrayOf(*args)
            }
        }
    }

    /**
     * Built on first read: it takes the view model's ModelHolder through holderLazy and returns
     * the dialog's ProfileEditBinding.
     */
    @JvmField
    val identificationDialogBinding = lazy {
        BaseDialog.DefaultBuilder(ActivityGroupIntroduction.getGroupViewModel(this).holderLazy.value, this).getBinding<ProfileEditBinding>()
    }

    companion object {
        const val defaultFlag = 0

        /**
         * Casts the activity's view model, so it is valid only once setViewModel has run.
         */
        @JvmStatic
        fun getGroupViewModel(activity: ActivityGroupIntroduction): GroupViewModel {
            return activity.viewModel as GroupViewModel
        }
    }

}
