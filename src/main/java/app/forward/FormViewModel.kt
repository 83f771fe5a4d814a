/*
 * Base view model for form screens. Its LiveData fields hold the texts, flags and empty-state
 * resources that layouts bind to. It also acts as the WeChatManager auth callback: loginWithWechat
 * sends the request with this object as receiver, onError turns failures into a short toast, and
 * successful responses go to onResult, which is empty unless a subclass overrides it.
 */
package app.forward

import android.app.Application
import android.content.Intent
import app.share.wechat.WeChatManager
import app.ui.base.ImmersiveActivity
import com.welvefen.ddstudy.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import androidx.lifecycle.MutableLiveData

abstract class FormViewModel(mApplication: Application, intent: Intent) :
    ImmersiveActivity.JsonIntentViewModel(mApplication, intent), WeChatManager.AuthCallback {

    var callback: WechatCallback? = null

    val titleText = MutableLiveData<CharSequence>()

    val subtitleText = MutableLiveData<CharSequence>()

    val hintText = MutableLiveData<CharSequence>()

    val buttonText = MutableLiveData<CharSequence>()

    val isEmpty = MutableLiveData<Boolean>()

    val okText = MutableLiveData<CharSequence>()

    val cancelText = MutableLiveData<CharSequence>()

    val errorText = MutableLiveData<CharSequence>()

    val tipText = MutableLiveData<CharSequence>()

    val linkText = MutableLiveData<CharSequence>()

    val noticeText = MutableLiveData<CharSequence>()

    val footerText = MutableLiveData<CharSequence>()

    val emptyText = MutableLiveData<CharSequence>()

    val emptyImageResource = MutableLiveData<Int>()

    val emptyBackgroundRes = MutableLiveData<Int>()

    /* The names the register form's binding (activity_login2) reads: the code input's hint, the
       password hint and the code button's text on the two labels, and the enabled states of the
       code and next buttons (the register screen's codeButtonEnabled and submitEnabled). */
    @JvmField
    val phoneHint = tipText

    /**
     * Like phoneHint, this alias and labelFourText hold the same MutableLiveData objects as
     * noticeText and subtitleText, not copies. A value set through either name therefore reaches
     * observers of both.
     */
    @JvmField
    val labelOneText = noticeText

    @JvmField
    val labelFourText = subtitleText

    @JvmField
    val labelTwoEnabled = MutableLiveData<Boolean>()

    @JvmField
    val labelFiveEnabled = MutableLiveData<Boolean>()

    /**
     * Defaults set before any binding reads the fields, so the form starts in its non-empty state
     * with a white empty background.
     */
    init {
        isEmpty.setValue(false)
        emptyImageResource.setValue(-1)
        emptyBackgroundRes.setValue(R.color.white)
    }

    abstract fun onClick(viewId: Int)

    interface WechatCallback {

    }

    /**
     * Passes this object as the AuthCallback, so the outcome comes back through onResult or
     * onError on this view model.
     */
    open fun loginWithWechat() {
        WeChatManager.getInstance()
            .sendAuthRequest(this@FormViewModel, "wechat_sdk_login")
    }

    override fun onResult(baseResp: BaseResp) {
    }

    override fun onError(message: String) {
        showShortToast(message)
    }

}
