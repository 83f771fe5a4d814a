/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A team as the server keeps it: fields and members (in join order), each member's notify setting. */
class TeamData {
    final String id;
    String name;
    String icon;
    String extServer;
    final Map<String, Member> members = Collections.synchronizedMap(new LinkedHashMap<>());
    final Map<String, TeamMessageNotifyTypeEnum> notifyTypes = new ConcurrentHashMap<>();

    TeamData(String id) {
        this.id = id;
    }

    /** The team as the account sees it. */
    Team viewOf(String account) {
        boolean mine = account != null && members.containsKey(account);
        TeamMessageNotifyTypeEnum notifyType = account == null ? null : notifyTypes.get(account);
        TeamMessageNotifyTypeEnum shown = notifyType == null ? TeamMessageNotifyTypeEnum.All : notifyType;
        int count = members.size();
        String teamName = name, teamIcon = icon, ext = extServer;
        return new Team() {
            @Override public String getId() { return id; }

            @Override public String getName() { return teamName; }

            @Override public String getIcon() { return teamIcon; }

            @Override public int getMemberCount() { return count; }

            @Override public boolean isMyTeam() { return mine; }

            @Override public TeamMessageNotifyTypeEnum getMessageNotifyType() { return shown; }

            @Override public String getExtServer() { return ext; }
        };
    }

    static class Member implements TeamMember {
        final String tid;
        final String account;
        TeamMemberType type;
        String teamNick;
        boolean inTeam = true;
        boolean mute;
        final long joinTime = System.currentTimeMillis();
        String invitor;
        Map<String, Object> extension = new HashMap<>();

        Member(String tid, String account, TeamMemberType type, String invitor) {
            this.tid = tid;
            this.account = account;
            this.type = type;
            this.invitor = invitor;
        }

        @Override public String getTid() { return tid; }

        @Override public String getAccount() { return account; }

        @Override public TeamMemberType getType() { return type; }

        @Override public String getTeamNick() { return teamNick; }

        @Override public boolean isInTeam() { return inTeam; }

        @Override public Map<String, Object> getExtension() { return extension; }

        @Override public long getJoinTime() { return joinTime; }

        @Override public String getInvitorAccid() { return invitor; }

        @Override public boolean isMute() { return mute; }
    }
}
