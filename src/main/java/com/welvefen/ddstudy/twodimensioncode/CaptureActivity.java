/*
 * A portrait-only, full-screen QR scanning screen. onResume builds a fresh CameraManager with a
 * square frame, and initCamera opens the camera once the SurfaceView's surface exists, resizes the
 * view to the camera's aspect ratio and creates a DecodeThread. Decoded results come back through
 * handleDecode, which beeps and vibrates; handleResultText then routes the text, finishing with a
 * URL, posting a request, or sending message 8 to the decode thread after a delay. onPause stops
 * the decode thread, then the preview, then releases the camera. onDestroy cancels the
 * CaptureHandler's pending future and shuts down its executor.
 */
package com.welvefen.ddstudy.twodimensioncode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.ui.base.BaseActivity2;
import app.base.dialog.ShowProgressTask;
import app.main.core.scan.BackButtonListener;
import app.main.core.scan.CameraHandle;
import app.main.core.scan.CameraManager;
import app.main.core.scan.CaptureHandler;
import app.main.core.scan.DecodeThread;
import app.main.core.scan.DismissAction;
import app.main.core.scan.FocusController;
import app.main.core.scan.OpenSettingsAction;
import app.main.core.scan.PreviewFrameCallback;
import app.main.core.scan.ScanResultCallback;
import app.util.MessageSummaryHelper;
import app.util.ToastUtils;
import app.util.ScreenUtils;
import app.text.TextHelper;

import com.welvefen.ddstudy.R;
import com.google.zxing.Result;

import app.permission.ui.PermissionHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONObject;

import support.binding.BindingAdapters;

/**CaptureActivity类实现了SurfaceHolder.Callback接口**/
public class CaptureActivity extends BaseActivity2 implements SurfaceHolder.Callback {
    /**
     * Created in initUI and told of each decode through onActivity; onDestroy cancels its future
     * and shuts down its executor.
     */
    public CaptureHandler captureHandler;
    public ViewfinderView viewfinderView;
    /**
     * True only between surfaceCreated and surfaceDestroyed; onResume reads it to choose between
     * opening the camera at once and waiting for the callback.
     */
    public boolean hasSurface;
    /**
     * Reset to true on every onResume, then cleared unless the ringer mode is normal.
     */
    public boolean playBeep;
    public boolean vibrate;
    /**
     * Created lazily and kept across resumes; it stays null if the asset fails to load, and
     * handleDecode then skips the beep.
     */
    public MediaPlayer beepPlayer;
    public ImageView back;
    /** 管理消息队列，拍照获取数据，对数据执行二维码分析获取解码结果 */
    public DecodeThread decodeThread;
    public SurfaceView surfaceView;
    /**
     * Replaced by a new instance on every onResume; onPause locks it while releasing the camera.
     */
    public CameraManager cameraManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @SuppressWarnings("deprecation")
	@Override
    public  void initUI() {
        // 实现全屏显示，并保持屏幕Activity、页面常亮。
        final int currentapiVersion = Build.VERSION.SDK_INT;
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Sticky immersive mode hides the navigation bar and lets it reappear only briefly on a
        // swipe.
        this.getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Display-cutout modes exist from API 28; short-edges mode lets the window extend into the
        // cutout.
        if (currentapiVersion >= 28) {
            this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.surfaceView = this.findViewById(R.id.surfaceview);
        this.viewfinderView = this.findViewById(R.id.viewfinderview);
        this.back = this.findViewById(R.id.iv_scan_back);
        this.back.setOnClickListener(new BackButtonListener(this));
        // 保持Activity处于唤醒状态
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Starting false makes the first onResume register the surface callback instead of opening
        // the camera on a surface that does not exist yet.
        this.hasSurface = false;
        this.captureHandler = new CaptureHandler(this);
    }

    @Override
    public void initData() {

    }
    @Override
    public void onDestroy(){
       if(this.captureHandler!=null){
           ScheduledFuture<?> scheduledFuture = this.captureHandler.future;
           if(scheduledFuture!=null){
               // cancel(true) also interrupts the task if it is already running; the field is
               // nulled so a stale future is not cancelled again.
               scheduledFuture.cancel(true);
               this.captureHandler.future = null;
           }
           this.captureHandler.executor.shutdown();
       }
       super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns RESULT_CANCELED to the caller. Focus and camera keys are consumed so they
        // get no default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止解码线程、停止预览，并移除消息队列中的消息
        DecodeThread decodeThread = this.decodeThread;
        if (decodeThread != null) {
            decodeThread.state = 3;
            CameraManager manager = decodeThread.cameraManager;
            // The focus controller, the preview and the preview callback's handler and message are
            // reset under the manager's lock, so code that also locks the manager sees them change
            // together.
            synchronized (manager) {
                FocusController focusController = manager.focusController;
                if (focusController != null) {
                    focusController.stop();
                    manager.focusController = null;
                }
                CameraHandle cameraHandle = manager.cameraHandle;
                if (cameraHandle != null && manager.previewing) {
                    cameraHandle.camera.stopPreview();
                    PreviewFrameCallback previewCallback = manager.previewCallback;
                    previewCallback.handler = null;
                    previewCallback.message = 0;
                    manager.previewing = false;
                }
            }
            // The worker gets message 8, then pause waits at most 500 ms for it to end and carries
            // on even if it has not.
            Message.obtain(decodeThread.decodeWorker.getHandler(), 8).sendToTarget();
            try {
                decodeThread.decodeWorker.join(500L);
            } catch (InterruptedException e) {
                // 等待被中断时直接继续
            }
            // Pending messages 3 and 4 are dropped so none are handled after pause. Nulling the
            // field makes initCamera create a new decode thread on the next resume.
            decodeThread.removeMessages(4);
            decodeThread.removeMessages(3);
            this.decodeThread = null;
        }
        // 关闭摄像头
        CameraManager cameraManager = this.cameraManager;
        // The camera is released only after the preview has stopped. The framing rectangles are
        // cleared with it.
        synchronized (cameraManager) {
            CameraHandle cameraHandle = cameraManager.cameraHandle;
            if (cameraHandle != null) {
                cameraHandle.camera.release();
                cameraManager.cameraHandle = null;
                cameraManager.framingRect = null;
                cameraManager.framingRectInPreview = null;
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onResume() {
        super.onResume();

        // 保证只竖屏
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 初始化 CameraManager
        this.cameraManager = new CameraManager(this.getApplication());
        // 设置摄像头预览尺寸
        int height = ScreenUtils.getScreenHeight(getApplicationContext());
        // The frame is a square of screen height minus 80 dp. For example, a 1920 px tall screen
        // at density 3 gives 80 dp = 240 px and a 1680 × 1680 frame.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, this.getResources().getDisplayMetrics());
        int previewSize = height - px;
        this.cameraManager.setFrameSize(previewSize, previewSize);
        this.viewfinderView.setCameraManager(this.cameraManager);
        // 如果SurfaceView已经渲染完毕，会回调surfaceCreated，在surfaceCreated中调用initCamera()
        SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it later.
        if (this.hasSurface) {
            this.initCamera(surfaceView);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        this.playBeep = true;
        AudioManager audioService = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off for this resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            this.playBeep = false;
        }
        if (this.playBeep && this.beepPlayer == null) {
            // 提示音在音乐流上播放
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            this.beepPlayer = new MediaPlayer();
            this.beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.beepPlayer.setOnCompletionListener(this.beepCompletionListener);
            try {
                // The beep asset plays at one tenth volume. On IOException the player stays null,
                // so the next resume tries again.
                AssetFileDescriptor file = this.getAssets().openFd("qrbeep.ogg");
                this.beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                this.beepPlayer.setVolume(0.1f, 0.1f);
                this.beepPlayer.prepare();
            } catch (IOException e) {
                this.beepPlayer = null;
            }
        }
        this.vibrate = true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard makes initCamera run once per surface, even if onResume already opened the
        // camera.
        if (!this.hasSurface) {
            this.hasSurface = true;
            this.initCamera(this.surfaceView);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.hasSurface = false;
    }

    /**
     * 解析二维码图片成功之后调用
     * @param rawResult 解析结果
     * @param barcode Bitmap
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // 接收到解析结果之后，震动声音提醒一下
        this.captureHandler.onActivity();
        // The completion listener rewinds the player to 0, so each start plays the beep from its
        // beginning.
        if (this.playBeep && this.beepPlayer != null) {
            this.beepPlayer.start();
        }
        if (this.vibrate) {
            // 震动200毫秒
            Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
            // The duration is in milliseconds.
            vibrator.vibrate(200);
        }
        this.handleResultText(rawResult);
    }

    public final void initCamera(SurfaceView surfaceView) {
        try {
            //打开并初始化相机参数
            this.cameraManager.openDriver(surfaceView.getHolder());
            //获取当前相机的参数（相机的screenResolution）
            Point point = this.cameraManager.cameraConfig.screenResolution;
            // With a null resolution the view keeps its size.
            if(point!=null) {
                //当前屏幕的高宽
                int[] screenSize = ScreenUtils.getScreenSize(getApplicationContext());
                //高/宽
                float heightWidthScale = screenSize[1] * 1.0f / screenSize[0];
                //竖排的相机高/宽
                int y = point.y;
                int x = point.x;
                // The camera size is swapped so y is the long side. For example, 1920 × 1080 gives
                // y = 1920, x = 1080 and scale 1.778.
                if (y <= x) {
                    int t = y;
                    y = x;
                    x = t;
                }
                //相机高宽比
                float scale = y * 1.0f / x;
                //如果当前屏幕比相机宽
                if (scale > heightWidthScale) {
                    //以高为基准
                    int width = screenSize[0] * y / x;
                    //调整surfaceView
                    BindingAdapters.setLayoutWidth(surfaceView, width);
                } else if (scale < heightWidthScale) {
                    //以宽为基准
                    int height = screenSize[1] * x / y;
                    BindingAdapters.setLayoutHeight(surfaceView, height);
                }
            }
        } catch (IOException e) {
            // Both failure paths show the same settings dialog and return before a decode thread
            // is created.
            PermissionHelper permissionHelper = new PermissionHelper(this);
            permissionHelper.showSettingsDialog("相机权限可能尚未开启，请在系统设置中检查相应权限。", new OpenSettingsAction(this), new DismissAction(this));
            return;
        } catch (RuntimeException re) {
            PermissionHelper permissionHelper = new PermissionHelper(this);
            permissionHelper.showSettingsDialog("相机权限可能尚未开启，请在系统设置中检查相应权限。", new OpenSettingsAction(this), new DismissAction(this));
            return;
        }
        // An existing decode thread is kept. After onPause the field is null, so a new one is
        // made.
        if (this.decodeThread == null) {
            this.decodeThread = new DecodeThread(this, null, null, null, this.cameraManager);
        }
    }

    // 播放音频完成，设置起点值0
    public final MediaPlayer.OnCompletionListener beepCompletionListener = player -> player.seekTo(0);

    /**
     * 处理二维码解析后的结果
     * */
    public final void handleResultText(Result rawResult) {
        // Three routes: a v.qq.com host, the app's server host with a uid, or anything else.
        String str = rawResult.getText();
        // Links are told apart by their host: a video page of v.qq.com, or the app's own server.
        String host = Uri.parse(str).getHost();
        // An exact host or a subdomain matches. The activity finishes with result code 240 and the
        // text as the "url" extra.
        if(host != null && (host.equals("v.qq.com") || host.endsWith(".v.qq.com"))){
            Intent data = new Intent();
            data.putExtra("url", str);
            setResult(240, data);
            finish();
        }else if(str.contains("http") && str.contains("uid=") && host != null && host.equalsIgnoreCase(Uri.parse(MessageSummaryHelper.cacheDir).getHost())){
            // 如果网络可用
            if (BindingAdapters.isNetworkAvailable(this)) {
                HashMap<String, Object> params = new HashMap<>();
                // "&app=1" is appended as-is, relying on the query that "uid=" implies.
                String url = TextHelper.concatTwo(str, "&app=1");
                // 添加加载动画
                this.runOnUiThread(new ShowProgressTask(this, true, "正在提交数据……"));
                // 发送请求
                this.viewQuery.ajax(url, params, JSONObject.class, new ScanResultCallback(this, this));
            } else {
                // Without a network only a toast is shown, and no message goes to the decode
                // thread.
                this.showToast(this.appContext.getResources().getString(R.string.networkfaild));
            }
        }else{
            // All-digit text sends message 8 after 100 ms with no toast. Any other text, the empty
            // string included, shows the error toast for 2000 and sends message 8 after 1000 ms.
            if(str.matches("^[0-9]+$")){
                if (this.decodeThread != null) {
                    this.decodeThread.sendEmptyMessageDelayed(8, 100);
                }
            }else{
                ToastUtils.showToastText(this.getApplicationContext(), "您的二维码有误", 2000);
                if (this.decodeThread != null) {
                    this.decodeThread.sendEmptyMessageDelayed(8, 1000);
                }
            }
        }
    }
}
