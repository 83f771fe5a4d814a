package app.forward

import android.app.Application
import android.content.Intent
import app.share.wechat.WeChatManager
import app.ui.base.ImmersiveActivity
import com.welvefen.ddstudy.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import h.o.q_2

/**
 * Form screen model that also receives WeChat auth results through AuthCallback.
 */
abstract class FormViewModel(mApplication: Application, intent: Intent) :
    ImmersiveActivity.JsonIntentViewModel(mApplication, intent), WeChatManager.AuthCallback {

    var callback: WechatCallback? = null

    val titleText = q_2<CharSequence>()

    val subtitleText = q_2<CharSequence>()

    val hintText = q_2<CharSequence>()

    val buttonText = q_2<CharSequence>()

    val isLoading = q_2<Boolean>()

    val isEmpty = q_2<Boolean>()

    val okText = q_2<CharSequence>()

    val cancelText = q_2<CharSequence>()

    val errorText = q_2<CharSequence>()

    val tipText = q_2<CharSequence>()

    val linkText = q_2<CharSequence>()

    val noticeText = q_2<CharSequence>()

    val footerText = q_2<CharSequence>()

    val emptyText = q_2<CharSequence>()

    /**
     * Loading and empty flags start false so observers never see an unset value; no empty image is
     * shown by default (-1).
     */
    init {
        isLoading.j(false)
        isEmpty.j(false)
        emptyImageResource.j(-1)
        emptyBackgroundRes.j(R.color.white)
    }

    abstract fun onClick(viewId: Int)

    interface WechatCallback {

    }

    /**
     * The auth result arrives through onResult or onError on this same object.
     */
    open fun loginWithWechat() {
        WeChatManager.getInstance()
            .sendAuthRequest(this@FormViewModel, "wechat_sdk_login")
    }

    override fun onResult(baseResp: BaseResp) {
    }

    /**
     * Auth errors are only surfaced as a short toast; no state is reset.
     */
    override fun onError(message: String) {
        showShortToast(message)
    }

}
