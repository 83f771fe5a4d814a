/*
 * Holds one OpenSDK IWXAPI handle, created and registered with the fixed app id on the first
 * getInstance call, and starts login authorization requests. The callback field is shared:
 * WebpageShareAction overwrites it before each share. Because it is held through a SoftReference,
 * the callback can be cleared by the garbage collector once the caller holds no other reference to
 * it.
 */
package app.share.wechat;

import android.content.Context;

import com.welvefen.ddstudy.AppContext;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.SoftReference;

public class WeChatManager {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static WeChatManager manager;
    public IWXAPI api;
    public SoftReference<AuthCallback> callback;
    public String pendingState;

    public WeChatManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    /**
     * The instance is created lazily from the application context and is never replaced after
     * that; the null check has no locking.
     */
    public static WeChatManager getInstance() {
        if (manager == null) {
            manager = new WeChatManager(AppContext.getInstance());
        }
        return manager;
    }

    public void sendAuthRequest(AuthCallback callback, String state) {
        // Auth is only sent when the client is installed and reports an API level at least this
        // constant. Otherwise onError fires at once with a fixed message, and the stored callback
        // is left as it was.
        if (api.isWXAppInstalled() && (api.getWXAppSupportAPI() >= 0x21020001)) {
            // The callback is stored before sendReq so it is already in place when the request
            // goes out; a SoftReference does not keep the caller alive.
            this.callback = new SoftReference<>(callback);
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            api.sendReq(req);
        } else {
            callback.onError("请安装最新的微信客户端");
        }
    }

    public interface AuthCallback {
        void onResult(BaseResp resp);

        void onError(String error);
    }
}
