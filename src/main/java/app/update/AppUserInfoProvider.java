/*
 * Answers the chat kit's user lookups. Display names come from UserInfoHelper, and full UserInfo
 * objects come from whichever provider is registered with NimUIKit at call time. The constructor
 * ignores its AppContext argument.
 */
package app.update;

import com.welvefen.ddstudy.AppContext;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class AppUserInfoProvider extends IUserInfoProvider {
    public AppUserInfoProvider(AppContext appContext) {
    }

    @Override // com.netease.nim.avchatkit.model.IUserInfoProvider
    public String getUserDisplayName(String account) {
        return UserInfoHelper.getUserDisplayName(account);
    }

    @Override // com.netease.nim.avchatkit.model.IUserInfoProvider
    public UserInfo getUserInfo(String account) {
        return NimUIKit.getUserInfoProvider().getUserInfo(account);
    }
}
