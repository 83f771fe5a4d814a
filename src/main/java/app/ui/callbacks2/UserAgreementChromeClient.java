/*
 * A WebChromeClient subclass with no overrides, so every callback keeps the default
 * WebChromeClient behavior.
 */
package app.ui.callbacks2;

import android.webkit.WebChromeClient;

import com.welvefen.ddstudy.android.activity.ActivityUserxieyi;

public class UserAgreementChromeClient extends WebChromeClient {
    public UserAgreementChromeClient(ActivityUserxieyi activityUserxieyi) {
    }
}
