/*
 * Broadcast receiver for the article detail screen that adjusts its video player when connectivity
 * changes. On Wi-Fi it hides the player's tip text and resumes playback if the play state is 1 and
 * the screen is resumed. On any other network type it pauses a playing video and shows the tip. A
 * null connectivity manager or no active network leaves the player unchanged.
 */
package app.ui.callbacks2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.databinding.ArticleDetailBinding8;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import androidx.lifecycle.Lifecycle;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final ActivityArticleDetail activity;
    public final ConnectivityManager connectivityManager;

    public NetworkChangeReceiver(ActivityArticleDetail activity, ConnectivityManager connectivityManager) {
        this.activity = activity;
        this.connectivityManager =connectivityManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityManager == null) {
            return;
        }

        // 获取 NetworkInfo 对象
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null) {
            // 没有可用的网络
            return;
        }

        // 根据网络类型进行处理
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Wi-Fi 连接
            ((ArticleDetailBinding8) activity.binding).videoPlayer.showTextViewTip(false);
            // Both checks must hold: a play state of 1 on a screen that is not resumed does not
            // restart playback, so video does not start behind another screen.
            if(((ArticleDetailBinding8) activity.binding).videoPlayer.getPlayState()==1 && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
                ((ArticleDetailBinding8) activity.binding).videoPlayer.onResume();
            }
        } else {
            // 其他网络类型，例如移动数据等
            if(((ArticleDetailBinding8) activity.binding).videoPlayer.isPlaying()) {
                ((ArticleDetailBinding8) activity.binding).videoPlayer.onPause();
            }
            ((ArticleDetailBinding8) activity.binding).videoPlayer.showTextViewTip(true);
        }
    }
}
