/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk;

/** Texts of status-bar notifications; each *_message is a format with one %s (the sender). */
public class NimStrings {
    public String status_bar_image_message = "%s[图片]";
    public String status_bar_audio_message = "%s[语音]";
    public String status_bar_video_message = "%s[视频]";
    public String status_bar_location_message = "%s[位置]";
    public String status_bar_file_message = "%s[文件]";
    public String status_bar_hidden_message_content = "你收到一条新消息";
}
