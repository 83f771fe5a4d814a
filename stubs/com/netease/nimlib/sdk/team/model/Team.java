/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

/** A team as seen by the account logged in on this device. */
public interface Team {
    String getId();

    String getName();

    String getIcon();

    int getMemberCount();

    /** Whether the logged-in account is a member. */
    boolean isMyTeam();

    TeamMessageNotifyTypeEnum getMessageNotifyType();

    /** Extension kept by the app's server (JSON). */
    String getExtServer();
}
