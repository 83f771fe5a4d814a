/* Stand-in for the unserved audio/video-call kit (NetEase avchatkit): no call engine is rebuilt; it keeps its options and hands outgoing calls to the app's starter. */
package com.netease.nim.avchatkit;

import android.content.Context;
import android.os.Bundle;

/** Places an outgoing call (the app's implementation opens its call screen). */
public interface AVChatStarter {
    void startOutgoingCall(Context context, String account, Bundle extras, int callType, int source);
}
