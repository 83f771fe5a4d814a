/*
 * When invoked as a Kotlin Function0, this builds a webpage share message and sends it through the
 * manager's IWXAPI. The Bundle supplies webpageUrl, title, description and the int scene. The
 * thumbnail is the given bitmap or, when that is null, the logo drawable scaled to 80x80; either
 * way it is converted to bytes. Before sending, it replaces manager.callback, so whatever reads
 * that field next sees this caller rather than an earlier auth caller.
 */
package app.share.wechat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.text.TextHelper;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.ref.SoftReference;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebpageShareAction implements Function0 {
    public final WeChatManager manager;
    public final Bundle args;
    public final Bitmap thumb;
    public final WeChatManager.AuthCallback callback;

    @Override
    public final Object invoke() {
        WeChatManager manager = this.manager;
        Bundle args = this.args;
        Bitmap thumb = this.thumb;
        WeChatManager.AuthCallback callback = this.callback;
        Objects.requireNonNull(manager);
        WXWebpageObject webpage = new WXWebpageObject();
        // Missing keys give null strings, but args itself must be non-null or this line throws
        // NullPointerException.
        webpage.webpageUrl = args.getString("webpageUrl");
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = args.getString("title");
        msg.description = args.getString("description");
        Bitmap thumbData = thumb;
        if (thumbData == null) {
            // fall back to the app logo scaled to 80x80
            Resources r = AppContext.getInstance().getResources();
            thumbData = tools.Tools.scaleBitmap(BitmapFactory.decodeResource(r, R.drawable.logo), 80, 80);
        }
        msg.thumbData = tools.Tools.bitmapToBytes(thumbData, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current epoch milliseconds, so a clock
        // reading of 1234 gives "webpage1234"; two shares in the same millisecond get the same id.
        StringBuilder transaction = TextHelper.newBuilderOf("webpage");
        transaction.append(System.currentTimeMillis());
        req.transaction = transaction.toString();
        req.message = msg;
        // getInt returns 0 when "scene" is absent from the Bundle.
        req.scene = args.getInt("scene");
        // This overwrites any callback stored by an earlier sendAuthRequest or share.
        manager.callback = new SoftReference<>(callback);
        manager.api.sendReq(req);
        // Function0 needs a return value, and Unit carries none.
        return Unit.INSTANCE;
    }

    public WebpageShareAction(WeChatManager manager,
                              Bundle args,
                              Bitmap thumb,
                              WeChatManager.AuthCallback callback) {
        this.manager = manager;
        this.args = args;
        this.thumb = thumb;
        this.callback = callback;
    }
}
