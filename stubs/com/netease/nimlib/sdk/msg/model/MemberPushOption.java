/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

/** Team members a message is pushed to even when they muted the team (the @-mentioned ones); null list = everyone. */
public class MemberPushOption implements Serializable {
    private List<String> forcePushList;
    private String forcePushContent;

    public List<String> getForcePushList() { return forcePushList; }

    public void setForcePushList(List<String> forcePushList) { this.forcePushList = forcePushList; }

    public String getForcePushContent() { return forcePushContent; }

    public void setForcePushContent(String forcePushContent) { this.forcePushContent = forcePushContent; }
}
