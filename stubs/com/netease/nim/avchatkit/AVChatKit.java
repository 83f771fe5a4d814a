/* Stand-in for the unserved audio/video-call kit (NetEase avchatkit): no call engine is rebuilt; it keeps its options and hands outgoing calls to the app's starter. */
package com.netease.nim.avchatkit;

import android.content.Context;
import android.os.Bundle;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;

public class AVChatKit {
    private static AVChatOptions options;
    private static AVChatStarter avChatStarter;
    private static IUserInfoProvider userInfoProvider;
    private static ITeamDataProvider teamDataProvider;

    public static void init(AVChatOptions avChatOptions) {
        options = avChatOptions;
    }

    public static void setAvChatStarter(AVChatStarter starter) { avChatStarter = starter; }

    public static AVChatStarter getAvChatStarter() { return avChatStarter; }

    public static void setUserInfoProvider(IUserInfoProvider provider) { userInfoProvider = provider; }

    public static void setTeamDataProvider(ITeamDataProvider provider) { teamDataProvider = provider; }

    /** Starts a call to account through the given starter; callType is AVChatType's value. */
    public static void outgoingCall(AVChatStarter starter, Context context, String account, Bundle extras,
                                    int callType, int source) {
        if (starter != null) {
            starter.startOutgoingCall(context, account, extras, callType, source);
        }
    }
}
