/*
 * Defines numeric ids for tracked API calls and maps each id to the name used in function reports.
 * It is also the buffer class that FunctionItems go into, uploaded under the key function.
 */
package com.netease.nrtc.reporter.function;

import android.util.SparseArray;

import com.netease.nrtc.reporter.event.ReportEvent;

public class FunctionEvent extends ReportEvent {

    /**
     * Static initializers run in textual order, so the constants get ids 1 to 10 in declaration
     * order. Inserting a constant in the middle shifts every id after it.
     */
    private static int idCounter = 0;

    /**
     * 自定义音频设备
     */
    public static final int customAudio = ++idCounter;

    /**
     * 本地音频静音设置
     */
    public static final int selfMute = ++idCounter;

    public static final int selfMicMute = ++idCounter;

    /**
     * 设置扬声器状态
     */
    public static final int setSpeaker = ++idCounter;

    /**
     * 设置麦克风状态
     */
    public static final int setMic = ++idCounter;

    /**
     * 开启关闭耳返
     */
    public static final int startEarBack = ++idCounter;

    /**
     * 房间内全部静音
     */
    public static final int setAllUserAudioMute = ++idCounter;

    /**
     * 设置前后摄像头
     */
    public static final int setCamera = ++idCounter;

    /**
     * 设置画质
     */
    public static final int setVideoQuality = ++idCounter;

    /**
     * 设置大小流
     */
    public static final int setVideoSub = ++idCounter;

    /**
     * Filled by the static block below, which runs after every constant already has its id.
     */
    private static final SparseArray<String> nameMap = new SparseArray<>();

    static {
        nameMap.put(customAudio, "custom_audio");
        nameMap.put(selfMute, "self_mute");
        nameMap.put(selfMicMute, "self_mic_mute");
        nameMap.put(setSpeaker, "set_speaker");
        nameMap.put(setMic, "set_mic");
        nameMap.put(startEarBack, "start_ear_back");
        nameMap.put(setAllUserAudioMute, "set_all_user_audio_mute");
        nameMap.put(setCamera, "set_camera");
        nameMap.put(setVideoQuality, "set_video_quality");
        nameMap.put(setVideoSub, "set_video_sub");
    }

    @Override
    public String eventName() {
        return "function";
    }

    /**
     * Returns null for an id with no entry, for example 0 or 11.
     */
    public static String nameOf(int id) {
        return nameMap.get(id);
    }


}
