/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api;

/** Options handed to NimUIKit.init; the kit reads them back through NimUIKitImpl.getOptions(). */
public class UIKitOptions {
    public String appCacheDir;
    public boolean aitEnable = true;
    public boolean aitTeamMember = true;
    public boolean aitIMRobot = false;
    /** Bubble drawables of received and sent messages; 0 = no bubble. */
    public int messageLeftBackground;
    public int messageRightBackground;
}
