/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.team.constant;

/** Which of a team's messages notify this account. */
public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}
