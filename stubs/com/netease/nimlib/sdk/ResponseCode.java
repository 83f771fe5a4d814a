/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    public static final int RES_EPASSWORD = 302;
    public static final int RES_ENONEXIST = 404;
    public static final int RES_ETIMEOUT = 408;
    /** A message can no longer be revoked. */
    public static final int RES_OVERDUE = 508;
    /** No right to send in the team (not, or no longer, a member). */
    public static final int RES_TEAM_ENACCESS = 802;
    public static final int RES_EXCEPTION = 1000;
    /** The peer has put the sender in its blacklist. */
    public static final int RES_IN_BLACK_LIST = 7101;
}
