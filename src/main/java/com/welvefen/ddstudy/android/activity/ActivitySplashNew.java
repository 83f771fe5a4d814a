/*
 * Splash screen. It closes at once unless it is the task root, then sets up the WeChat manager and
 * the NIM file cache path. On its first resume it checks the location permissions. If both are
 * granted it starts a last-location lookup; otherwise it asks the view model for url type 1 data
 * with a 500 ms delay. It then creates two high-importance notification channels and posts a route
 * task 500 ms later. Permission results are split into the static grantedPermissions and the
 * per-screen deniedDescriptions. A view model message of -1 opens the app's settings page and ends
 * the process.
 */
package com.welvefen.ddstudy.android.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import app.permission.ui.TaskExecutor;
import app.share.wechat.WeChatManager;
import app.ui.base.BaseActivity;
import app.ui.base.ImmersiveBaseActivity;
import app.ui.callbacks2.SplashCacheCleaner;
import app.ui.callbacks2.SplashDialogObserver;
import app.ui.callbacks2.SplashFinishAction;
import app.ui.callbacks2.SplashLocationListener;
import app.ui.callbacks2.SplashRouteTask;
import app.databinding.ProfileEditBinding;
import app.util.AccountInfo;
import app.util.HandlerHolder;
import app.util.LastLocationFinder;
import app.util.MessageSummaryHelper;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.viewmodel.group.SplashViewModel;

import com.welvefen.ddstudy.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivitySplashNew extends ImmersiveBaseActivity {
    /**
     * PERMISSIONS and PERMISSION_DESCRIPTIONS are parallel arrays, so index j of one names index j
     * of the other. Each description ends with the "、" separator that joinDescriptions trims.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSION_DESCRIPTIONS = new String[]{"读取电话状态、","相机、","精确位置、","大致位置、","读取外部存储、","写入外部存储、","录音、"};
    /**
     * Static, so it outlives this activity and grows with each permission result.
     */
    public static List<String> grantedPermissions = new ArrayList<>();
    public List<String> deniedDescriptions = new ArrayList<>();
    /**
     * Set on every resume and after each permission result, and cleared in onDestroy.
     */
    public boolean permissionsRequested = false;
    public ProfileEditBinding contentBinding = null;

    @Override
    public void logOnStop() {
        super.logOnStop();
        // Records this screen under "killPage" whenever it stops.
        PrefsHelper.putValue(getApplication(), "killPage", "启动");
    }

    @Override
    public void logOnDestroy() {

    }

    @Override
    public Object getTag() {
        return ActivitySplashNew.class.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        return new SplashViewModel(getApplication(), getIntent());
    }

    @Override
    public String getName() {
        return "启动";
    }

    @Override
    public void initUI() {
        // When another activity already sits below this one in the task, the splash screen closes
        // without any setup.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        Context applicationContext = getApplicationContext();
        // Created only when no manager exists yet, and built from the application context rather
        // than the activity.
        if (WeChatManager.manager == null) WeChatManager.manager = new WeChatManager(applicationContext);
        AccountInfo.fileCacheDir = getExternalCacheDir() + "/nim/file";
    }

    @Override
    public void setDefaultObservers() {
        // Loading observers are removed, so the base loading display does not react on this
        // screen. Login state goes to SplashDialogObserver.
        super.setDefaultObservers();
        ((SplashViewModel) getViewModel()).isLoading().removeObservers(ActivitySplashNew.this);
        ((SplashViewModel) getViewModel()).loginState.observe(ActivitySplashNew.this, new SplashDialogObserver(ActivitySplashNew.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The chatting state is cleared before super.onCreate runs the base setup.
        ToastUtils.setChattingState(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // onNewIntent calls this method, so a relaunch intent also reaches the view model.
        super.setIntent(newIntent);
        ((SplashViewModel) getViewModel()).setIntent(newIntent);
    }

    @Override
    public void onDestroy() {
        String chatListPath = MessageSummaryHelper.rootDir;
        PrefsHelper.putValue(getApplication(), "lastVersion", "v2.3.18b2898");
        super.onDestroy();
        permissionsRequested = false;
    }

    @Override
    public Function0<Unit> setOnUpdate(Object... data) {
        // An update request whose first item is the Integer -1 gets SplashFinishAction. Any other
        // request goes to the base class.
        if (data != null && data.length > 0 && data[0].equals(-1)) {
            return new SplashFinishAction(ActivitySplashNew.this);
        }
        return super.setOnUpdate(data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public static String joinDescriptions(List<String> needs) {
        String result = "";
        for (String s : needs) {
            result = app.text.TextHelper.concatTwo(result, s);
        }
        // The joined text is cut before its last "、", so "相机、录音、" becomes "相机、录音". The text needs
        // at least one "、" for the cut to work.
        return result.substring(0, result.lastIndexOf("、"));
    }

    @Override
    public Object sendMessageToViewModel(Object... args) {
        if (args == null || args.length <= 0) return super.sendMessageToViewModel(args);
        else {
            // -1 opens this package's app details page in a new, cleared task. System.exit(0) then
            // ends the process right after the page starts.
            if (args[0].equals(-1)) {// 前往应用设置界面
                Uri packageURI = Uri.fromParts("package", getPackageName(), null);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                System.exit(0);
            } else
                return super.sendMessageToViewModel(args);
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache cleaner runs on every resume, unlike the setup on the next line.
        TaskExecutor.INSTANCE.execute(new SplashCacheCleaner(ActivitySplashNew.this));
        // Setup runs only on the first resume, and the flag is set whether or not it ran.
        if (!permissionsRequested) setupPermissionsAndChannels();
        permissionsRequested = true;
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * 处理权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 1, each denied permission is looked up in PERMISSIONS and its
        // description is recorded, while granted ones go to the static list. An empty result array
        // records nothing but still reruns setup.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    int status = grantResults[i];
                    if (status != PackageManager.PERMISSION_GRANTED) {
                        for (int j = 0; j < PERMISSIONS.length; j ++) {
                            if (PERMISSIONS[j].equals(permissions[i])) {
                                deniedDescriptions.add(PERMISSION_DESCRIPTIONS[j]);
                                break;
                            }
                        }
                    } else {
                        grantedPermissions.add(permissions[i]);
                    }
                }
            }
            setupPermissionsAndChannels();
            permissionsRequested = true;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void setupPermissionsAndChannels() {
        // 定位权限检查
        String[] needPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        boolean initLocation = true;//定位开关
        // Both fine and coarse location must be granted, and the first missing one stops the
        // check.
        for (String s : needPermissions) {
            int permission = ContextCompat.checkSelfPermission(ActivitySplashNew.this, s);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                initLocation = false;
                break;
            }
        }
        // With location granted, LastLocationFinder runs on TaskExecutor and reports to
        // SplashLocationListener. Without it, the view model fetches url type 1 with a 500 ms
        // delay.
        if (initLocation) TaskExecutor.INSTANCE.execute(new LastLocationFinder(ActivitySplashNew.this, new SplashLocationListener(ActivitySplashNew.this)));
        else {
            ((SplashViewModel) getViewModel()).setUrlType(1);
            ((SplashViewModel) getViewModel()).getData(null, 500);
        }
        // 通知渠道
        SplashViewModel viewModel = (SplashViewModel) getViewModel();
        NotificationManager nm = (NotificationManager) viewModel.getMApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
            //创建应用通知通道
            String appChannelId = viewModel.getResources().getString(R.string.appNotificationChannelId);
            String appChannelName = viewModel.getResources().getString(R.string.appNotificationName);
            Uri appSound = Uri.parse("android.resource://com.welvefen.ddstudy/raw/notification");
            // NotificationChannel exists only from Android O, so older versions skip channel
            // creation. Creating a channel again with the same id does not reset the sound or
            // importance the user has chosen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(appChannelId, appChannelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.setSound(appSound, audioAttributes);
                channel.enableVibration(true);
                nm.createNotificationChannel(channel);
            }
            //创建呼叫电话通道
            String callChannelId = viewModel.getResources().getString(R.string.avChatIncomingCallNotificationChannelId);
            String callChannelName = viewModel.getResources().getString(R.string.avChatIncomingCallNotificationName);
            // The call channel uses a different raw sound from the app channel and shares the
            // default audio attributes.
            Uri callSound = Uri.parse("android.resource://com.welvefen.ddstudy/raw/msg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(callChannelId, callChannelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.setSound(callSound, audioAttributes);
                channel.enableVibration(true);
                nm.createNotificationChannel(channel);
            }
        }
        // The route task runs 500 ms later on the main handler, whichever location branch ran
        // above.
        HandlerHolder.mainHandler.postDelayed(new SplashRouteTask(ActivitySplashNew.this), 500);
    }

    @Override
    public String getPath() {
        return "";
    }
}
