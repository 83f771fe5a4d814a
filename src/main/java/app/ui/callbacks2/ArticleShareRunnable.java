/*
 * Builds and sends a share event for the article held by an article detail view model. When run,
 * it sets the URL type to 9, composes a share title from a fixed prefix chosen by shareType plus
 * the article title and author nickname, and stores a path value of 301 in the context. It then
 * passes a 12-slot parameter array to getData. The array carries the login id from preferences,
 * the time in seconds, the device's Android ID, the view model's longitude and latitude, fixed
 * labels, the title and the stored path.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.provider.Settings;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import app.text.TextHelper;
import app.util.PrefsHelper;

public final class ArticleShareRunnable implements Runnable {
    public final ActivityArticleDetail.ArticleDetailViewModel article;
    public final String shareType;

    public ArticleShareRunnable(ActivityArticleDetail.ArticleDetailViewModel articleDetailViewModel, String str) {
        this.article = articleDetailViewModel;
        this.shareType = str;
    }

    @Override
    public final void run() {
        ActivityArticleDetail.ArticleDetailViewModel article = this.article;
        String shareType = this.shareType;
        article.setUrlType(9);
        // Only "friend" and "circle" get a title; any other shareType, null included, leaves it
        // empty. For "friend", title A and author B, the result is the friend prefix, A, a middle
        // dot, then B.
        String shareTitle = "friend".equals(shareType)
                ? TextHelper.newBuilderOf("[\u5fae\u4fe1]\u6587\u7ae0").append(article.title.getValue()).append("\u00b7")
                .append(article.authorNickname.getValue()).toString()
                : "circle".equals(shareType)
                ? TextHelper.newBuilderOf("[\u670b\u53cb\u5708]\u6587\u7ae0").append(article.title.getValue()).append("\u00b7")
                .append(article.authorNickname.getValue()).toString() : "";
        // params[11] reads the same "path" key back at the end, after this value has been set.
        article.sendMessageToContext2("path", 301);
        Object[] params = new Object[12];
        params[0] = "9";
        params[1] = PrefsHelper.getValue(article.getMApplication(), "login_id", "");
        // Integer division turns milliseconds into whole seconds, so 12345678 ms becomes 12345.
        params[2] = System.currentTimeMillis() / 1000L;
        Context applicationContext = article.getMApplication().getApplicationContext();
        String androidId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
        // This ANDROID_ID value is shared by many devices, so it is treated as missing
        params[3] = "9774d56d682e549c".equals(androidId) ? null : androidId;
        params[4] = article.longitude;
        params[5] = article.latitude;
        params[6] = "\u5206\u4eab";
        params[7] = "\u5fae\u4fe1\u5206\u4eab";
        params[8] = 4;
        params[9] = shareTitle;
        params[10] = article.title.getValue();
        params[11] = article.getMessageFromContext("path");
        article.getData(params);
    }
}
