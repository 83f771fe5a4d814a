/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** A user's avatar. */
public class HeadImageView extends CircleImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the avatar of this account as the app's user-info provider knows it; none leaves the default look. */
    public void loadBuddyAvatar(String account) {
        UserInfo info = NimUIKitImpl.getUserInfoProvider() == null ? null : NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
        if (info != null && !TextUtils.isEmpty(info.getAvatar())) {
            Glide.with(getContext()).load(info.getAvatar()).into(this);
        }
    }
}
