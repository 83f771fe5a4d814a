/* Stand-in for the unserved audio/video-call kit (NetEase avchatkit): no call engine is rebuilt; it keeps its options and hands outgoing calls to the app's starter. */
package com.netease.nim.avchatkit.model;

public abstract class ITeamDataProvider {
    public abstract String getDisplayNameWithoutMe(String teamId, String account);

    public abstract String getTeamMemberDisplayName(String teamId, String account);
}
