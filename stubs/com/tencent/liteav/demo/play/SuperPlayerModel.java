// Stand-in for com.tencent.liteav.demo.play.SuperPlayerModel (Tencent video player widget, not served by a
// registry): what the app knows of a video (a cloud VOD file id and its cover).
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public int appid;
    public String fileid;
    public String title;
    public String defaultVideoClassification;
    public String placeholderImage;
}
