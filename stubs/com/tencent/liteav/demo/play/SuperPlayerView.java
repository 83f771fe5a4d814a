// Stand-in for com.tencent.liteav.demo.play.SuperPlayerView (Tencent video player widget, not served by a
// registry): a black player area with a back button and a mobile-data tip. The app never hands the player a
// source (its SuperPlayerModel names a cloud VOD file id that only Tencent's service resolves), so nothing
// plays: the play state stays idle and the pause/resume/reset calls have no playback to act on.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    public static final int PLAYSTATE_IDLE = 0;
    public static final int PLAYSTATE_PLAYING = 1;
    public static final int PLAYMODE_WINDOW = 1;

    public interface PlayerViewCallback {
        void onQuit(int playMode);
    }

    private int playState = PLAYSTATE_IDLE;
    private PlayerViewCallback callback;
    private final TextView tip;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView back = new TextView(context);
        back.setText("‹ 返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(v -> {
            if (callback != null) {
                callback.onQuit(PLAYMODE_WINDOW);
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        tip = new TextView(context);
        tip.setText("正在使用非WiFi网络，播放将产生流量费用");
        tip.setTextColor(Color.WHITE);
        tip.setVisibility(View.GONE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        this.callback = callback;
    }

    /** PLAYSTATE_PLAYING while playback is wanted, also while onPause holds it. */
    public int getPlayState() {
        return playState;
    }

    public boolean isPlaying() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void showTextViewTip(boolean show) {
        tip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onBackPressed() {
    }

    public void resetPlayer() {
        playState = PLAYSTATE_IDLE;
    }

    public void release() {
        playState = PLAYSTATE_IDLE;
    }
}
