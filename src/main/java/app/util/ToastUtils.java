/*
 * Keeps one long toast on screen for a chosen time and plays a throttled notification sound or
 * vibration. showToastText cancels the previous toast, then starts one timer that posts show calls
 * every 3400 ms and another that cancels once after the period. cancelToast stops the toast and
 * both timers at once. The toast and timers sit in static holders guarded by the class lock and
 * the toast holder's monitor.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Timer;
import java.util.TimerTask;

public final class ToastUtils {

    /**
     * Time of the last alert, which playNotifyAlert uses to drop alerts that come too soon.
     */
    public static long lastToastTime;

    public static long lastRingTime;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ReleasableHolder<Timer> messageTimer = new ReleasableHolder<>(null);

    public static final ReleasableHolder<Timer> cancelTimer = new ReleasableHolder<>(null);

    public static final ReleasableHolder<Toast> currentToast = new ReleasableHolder<>(null);

    /**
     * From a background thread, this blocks until the main thread has cancelled the toast.
     */
    public static synchronized void cancelToast() {
        if (currentToast.value != null) {
            if (app.util.ScreenUtils.isMainThread()) {
                currentToast.value.cancel();
                currentToast.release();
            } else {
                // Cancel on the main looper and block until that is done.
                Thread thread = Thread.currentThread();
                mainHandler.post(new ToastCancelTask(thread));
                // ToastCancelTask waits until this thread is WAITING before it notifies, so the
                // wake-up is not lost.
                synchronized (currentToast) {
                    try {
                        currentToast.wait();
                        currentToast.release();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Timer timer;
        if ((timer = messageTimer.value) != null) {
            timer.cancel();
            messageTimer.release();
        }
        if ((timer = cancelTimer.value) != null) {
            timer.cancel();
            cancelTimer.release();
        }
    }

    /**
     * true sets the chatting account to MSG_CHATTING_ACCOUNT_NONE, false sets it to "all".
     */
    public static void setChattingState(boolean toggled) {
        if (toggled) {
            NIMClient.getService(MsgService.class)
                    .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                            SessionTypeEnum.None);
        } else {
            NIMClient.getService(MsgService.class)
                    .setChattingAccount("all", SessionTypeEnum.None);
        }
    }

    public static void playNotifyAlert(Context context) {
        long now = System.currentTimeMillis();
        // (3 * 60 * 1000) / 90 is 2000 ms, so an alert within 2 seconds of the last one is
        // dropped.
        if ((now - lastToastTime) <= (3 * 60 * 1000) / 90) return;
        AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        int ringerMode = am.getRingerMode();
        if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
            // Normal ringer mode with no music playing plays the bundled sound; otherwise the
            // device vibrates for 500 ms.
            if (ringerMode != AudioManager.RINGER_MODE_VIBRATE && !am.isMusicActive()) {
                Uri uri = Uri.parse(new StringBuilder("android.resource://")
                        .append(context.getPackageName()).append("/raw/notification").toString());
                Ringtone r = RingtoneManager.getRingtone(context, uri);
                if (r != null && !r.isPlaying()) r.play();
            } else {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(500);
                    }
            }
        }
        // This is set in silent mode too, which starts a new 2-second quiet window.
        lastToastTime = now;
    }

    public static void showToastRes(Context context, int resId, long periodInMillis) {
        showToastText(context, context.getResources().getText(resId), periodInMillis);
    }

    /**
     * Example: a periodInMillis of 10000 shows the toast at 0, 3400 and 6800 ms, and it is
     * cancelled at 10000 ms.
     */
    public static synchronized void showToastText(
            Context context, CharSequence text, long periodInMillis) {
        cancelToast();
        currentToast.value = Toast.makeText(context, text, Toast.LENGTH_LONG);
        messageTimer.value = new Timer();
        cancelTimer.value = new Timer();
        // Re-showing every 3400 ms keeps the toast visible past its own length.
        messageTimer.value.schedule(new TimerTask() {

            @Override public void run() {
                mainHandler.post(ToastShowTask.INSTANCE);
            }
        }, 0, 4 * 1000 - 600);
        // The timer is captured so that cancelToastOf can tell whether it still belongs to the
        // current toast.
        Timer timer = cancelTimer.value;
        cancelTimer.value.schedule(new TimerTask() {
            @Override public void run() {
                cancelToastOf(timer); // on this timer thread: only the toast's own cancel is posted, so the main thread never waits for the class lock
            }
        }, periodInMillis);
    }

    /** A cancel that runs after a newer toast was shown leaves that toast alone. */
    private static synchronized void cancelToastOf(Timer timer) {
        if (cancelTimer.value != timer) return;
        Toast toast = currentToast.value;
        if (toast != null) {
            mainHandler.post(toast::cancel);
            currentToast.release();
        }
        if (messageTimer.value != null) {
            messageTimer.value.cancel();
            messageTimer.release();
        }
        // A Timer may cancel itself from inside its own task; its thread then ends.
        timer.cancel();
        cancelTimer.release();
    }
}
