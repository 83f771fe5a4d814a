/*
 * Wraps one Camera1 or Camera2 capturer, forwards zoom, flash, focus, metering, format and
 * camera-switch calls to it, and recovers from failures by replacing it. initialize hands the
 * inner capturer the context, surface helper and observer and installs captureListener;
 * startCapture then arms a 4000 ms timeout on a main-looper Handler, which onCreateDone cancels.
 * onFailure picks a target type and posts retryTask after 500 ms; switchCapturer stops the old
 * capturer, builds the new one, reruns initialize and posts startTask after 1000 ms, which calls
 * startCapture with the saved width, height and rate. The initialized and started flags gate these
 * calls.
 */
package com.netease.nrtc.video.capture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.config.ConfigKeys;
import com.netease.nrtc.config.DeviceConfig;
import com.netease.nrtc.sdk.video.CameraVideoCapturer;
import com.netease.nrtc.video.capture.AbstractVideoCapturer;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraXCapturer extends AbstractVideoCapturer {
    private final int openTimeoutMs = 4000;
    private final int retryDelayMs = 500;
    private final int restartDelayMs = 1000;
    private final int maxRetries = 1;
    /**
     * Set by the first initialize and cleared by stopCapture, onFailure and switchCapturer;
     * startCapture requires it.
     */
    private final AtomicBoolean initialized;
    /**
     * Set on entry to startCapture and by onCreateDone; a second startCapture while it is set only
     * logs a warning.
     */
    private final AtomicBoolean started;
    private Context appContext;
    private CameraVideoCapturer capturer;
    private boolean isTexture;
    /**
     * Installed on the inner capturer in initialize, but only when that capturer implements
     * CaptureListenerHost.
     */
    public AbstractVideoCapturer.CaptureListener captureListener;
    private VideoCapturerObserver capturerObserver;
    /**
     * Last format read from the inner capturer; switchCapturer uses it to restore width, height
     * and frame rate after a rebuild.
     */
    private CaptureFormat currentConfig;

    /**
     * Width, height and rate from the latest startCapture, changeCaptureFormat or switchCapturer;
     * startTask restarts capture with these.
     */
    private int captureWidth;
    private int captureHeight;
    private int captureFps;
    /**
     * Type of the wrapped capturer, set at construction and again at the end of switchCapturer.
     */
    private Type currentType;
    /**
     * Same-type retries left before onFailure falls back or gives up; starts at 1 and is reset to
     * 1 on the Camera2 to Camera1 fallback.
     */
    private int retryCount;
    /**
     * Target type chosen in onFailure and read by retryTask when it runs.
     */
    private Type switchTargetType;
    /**
     * Main-looper Handler, so timeoutTask, retryTask and startTask all run on the main thread.
     */
    private Handler handler;
    private SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Runs 4000 ms after startCapture unless onCreateDone or a failure cancels it; it only logs
     * and reports to errorHandler, without retrying.
     */
    private final Runnable timeoutTask;
    private final Runnable retryTask;
    private final Runnable startTask;

    /**
     * 这个构造函数没有提供摄像头类型选择，采用内置自动选择逻辑：
     * 配置未禁用Camera2时采用Camera2，否则采用Camera1
     */
    public CameraXCapturer(boolean acquire, boolean isTexture) {
        super(acquire, isTexture);
        initialized = new AtomicBoolean();
        started = new AtomicBoolean();
        captureListener = new AbstractVideoCapturer.CaptureListener() {
            @Override
            public void onCreateDone() {
                // Capture is up, so the pending timeout and any scheduled restart are removed and
                // neither fires afterwards.
                Trace.info("CameraXCapture", new StringBuilder("createCapture:  ").append(CameraXCapturer.this.currentType).append(" Done ! isTexture: ").append(CameraXCapturer.this.isTexture).toString());
                CameraXCapturer.this.started.set(true);
                CameraXCapturer.this.handler.removeCallbacks(CameraXCapturer.this.timeoutTask);
                CameraXCapturer.this.handler.removeCallbacks(CameraXCapturer.this.startTask);
            }

            @Override
            public void onFailure(FailureType type, String errorMsg) {
                Trace.info("CameraXCapture", "onFailure type: " + type + " , " + errorMsg);
                // Both flags are cleared so the rebuild can call initialize and startCapture
                // again; the pending timeout and restart are dropped before a new task is chosen.
                CameraXCapturer.this.initialized.set(false);
                CameraXCapturer.this.started.set(false);
                CameraXCapturer.this.handler.removeCallbacks(CameraXCapturer.this.timeoutTask);
                CameraXCapturer.this.handler.removeCallbacks(CameraXCapturer.this.startTask);
                switch (type) {
                    case ERROR:
                    case FREEZE:
                        // 先以同类型重试，Camera2仍失败则降级为Camera1
                        if (CameraXCapturer.this.retryCount > 0) {
                            CameraXCapturer.this.retryCount--;
                            CameraXCapturer.this.switchTargetType = CameraXCapturer.this.currentType;
                            CameraXCapturer.this.handler.postDelayed(CameraXCapturer.this.retryTask, 500L);
                        } else if (CameraXCapturer.this.currentType == Type.CAMERA2) {
                            CameraXCapturer.this.switchTargetType = Type.CAMERA1;
                            CameraXCapturer.this.handler.postDelayed(CameraXCapturer.this.retryTask, 500L);
                            CameraXCapturer.this.retryCount = 1;
                        } else {
                            // Camera1 with no retries left: nothing is posted, so capture stays
                            // stopped until the caller runs initialize and startCapture again.
                            CameraXCapturer.this.initialized.set(false);
                            CameraXCapturer.this.started.set(false);
                            Trace.error("CameraXCapture", "very bad luck, both Camera1 and Camera2 are failed!!!");
                        }
                        return;
                    case NO_CAMERA2:
                        // Camera2 unavailable: switch straight to Camera1 without spending
                        // retryCount.
                        CameraXCapturer.this.switchTargetType = Type.CAMERA1;
                        CameraXCapturer.this.handler.postDelayed(CameraXCapturer.this.retryTask, 500L);
                        return;
                    case LOW_PERFORMANCE:
                        // 以纹理模式重建同类型的采集器
                        if (!CameraXCapturer.this.isTexture) {
                            CameraXCapturer.this.isTexture = true;
                            CameraXCapturer.this.switchTargetType = CameraXCapturer.this.currentType;
                            CameraXCapturer.this.handler.postDelayed(CameraXCapturer.this.retryTask, 500L);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                Trace.error("CameraXCapture", new StringBuilder("Notice this device!!! It takes 4000 to open ").append(CameraXCapturer.this.currentType).toString());
                if (CameraXCapturer.this.errorHandler != null) {
                    CameraXCapturer.this.errorHandler.onError("Camera failed to start within timeout !!!");
                }
            }
        };
        retryTask = new Runnable() {
            @Override
            public void run() {
                // currentType is passed only as the logged source; the target comes from
                // switchTargetType as set by onFailure.
                CameraXCapturer.this.switchCapturer(CameraXCapturer.this.currentType, CameraXCapturer.this.switchTargetType, CameraXCapturer.this.isTexture);
            }
        };
        startTask = new Runnable() {
            @Override
            public void run() {
                // Uses the stored dimensions, so a restart after switchCapturer reuses the format
                // of the capturer it replaced.
                CameraXCapturer.this.startCapture(CameraXCapturer.this.captureWidth, CameraXCapturer.this.captureHeight, CameraXCapturer.this.captureFps);
            }
        };
        // Camera2 unless the device config disables it; the chosen capturer's own getType then
        // sets currentType.
        if (isCamera2Supported()) {
            this.capturer = new Camera2Capturer(acquire, isTexture);
            this.currentType = this.capturer.getType();
            this.isTexture = isTexture;
        } else {
            this.capturer = new Camera1Capturer(acquire, isTexture);
            this.currentType = this.capturer.getType();
            this.isTexture = isTexture;
        }
        retryCount = 1;
        // Created last, but the callbacks above only dereference it when they run, which is after
        // construction.
        handler = new Handler(Looper.getMainLooper());
    }

    // 配置中未禁用Camera2时返回true
    private boolean isCamera2Supported() {
        // True when the key is absent or set to false; only an explicit true disables Camera2.
        return !DeviceConfig.has(ConfigKeys.DISABLE_CAMERA2) || !DeviceConfig.getBoolean(ConfigKeys.DISABLE_CAMERA2, false);
    }

    /**
     * Same listener, timeout, retry and start wiring as the constructor above; only the choice of
     * the first capturer differs.
     */
    public CameraXCapturer(boolean acquire, Type type, boolean isTexture) {
        super(acquire, isTexture);
        initialized = new AtomicBoolean();
        started = new AtomicBoolean();
        captureListener = new AbstractVideoCapturer.CaptureListener() {
            @Override
            public void onCreateDone() {
                Trace.info("CameraXCapture", new StringBuilder("createCapture:  ").append(CameraXCapturer.this.currentType).append(" Done ! isTexture: ").append(CameraXCapturer.this.isTexture).toString());
                CameraXCapturer.this.started.set(true);
                CameraXCapturer.this.handler.removeCallbacks(CameraXCapturer.this.timeoutTask);
                CameraXCapturer.this.handler.removeCallbacks(CameraXCapturer.this.startTask);
            }

            @Override
            public void onFailure(FailureType type, String errorMsg) {
                Trace.info("CameraXCapture", "onFailure type: " + type + " , " + errorMsg);
                CameraXCapturer.this.initialized.set(false);
                CameraXCapturer.this.started.set(false);
                CameraXCapturer.this.handler.removeCallbacks(CameraXCapturer.this.timeoutTask);
                CameraXCapturer.this.handler.removeCallbacks(CameraXCapturer.this.startTask);
                switch (type) {
                    case ERROR:
                    case FREEZE:
                        // 先以同类型重试，Camera2仍失败则降级为Camera1
                        if (CameraXCapturer.this.retryCount > 0) {
                            CameraXCapturer.this.retryCount--;
                            CameraXCapturer.this.switchTargetType = CameraXCapturer.this.currentType;
                            CameraXCapturer.this.handler.postDelayed(CameraXCapturer.this.retryTask, 500L);
                        } else if (CameraXCapturer.this.currentType == Type.CAMERA2) {
                            CameraXCapturer.this.switchTargetType = Type.CAMERA1;
                            CameraXCapturer.this.handler.postDelayed(CameraXCapturer.this.retryTask, 500L);
                            CameraXCapturer.this.retryCount = 1;
                        } else {
                            CameraXCapturer.this.initialized.set(false);
                            CameraXCapturer.this.started.set(false);
                            Trace.error("CameraXCapture", "very bad luck, both Camera1 and Camera2 are failed!!!");
                        }
                        return;
                    case NO_CAMERA2:
                        CameraXCapturer.this.switchTargetType = Type.CAMERA1;
                        CameraXCapturer.this.handler.postDelayed(CameraXCapturer.this.retryTask, 500L);
                        return;
                    case LOW_PERFORMANCE:
                        // 以纹理模式重建同类型的采集器
                        if (!CameraXCapturer.this.isTexture) {
                            CameraXCapturer.this.isTexture = true;
                            CameraXCapturer.this.switchTargetType = CameraXCapturer.this.currentType;
                            CameraXCapturer.this.handler.postDelayed(CameraXCapturer.this.retryTask, 500L);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                Trace.error("CameraXCapture", new StringBuilder("Notice this device!!! It takes 4000 to open ").append(CameraXCapturer.this.currentType).toString());
                if (CameraXCapturer.this.errorHandler != null) {
                    CameraXCapturer.this.errorHandler.onError("Camera failed to start within timeout !!!");
                }
            }
        };
        retryTask = new Runnable() {
            @Override
            public void run() {
                CameraXCapturer.this.switchCapturer(CameraXCapturer.this.currentType, CameraXCapturer.this.switchTargetType, CameraXCapturer.this.isTexture);
            }
        };
        startTask = new Runnable() {
            @Override
            public void run() {
                CameraXCapturer.this.startCapture(CameraXCapturer.this.captureWidth, CameraXCapturer.this.captureHeight, CameraXCapturer.this.captureFps);
            }
        };
        // Camera2 only when it is requested and not disabled by config; any other combination,
        // including a null type, starts on Camera1.
        if (isCamera2Supported() && Type.CAMERA2 == type) {
            this.capturer = new Camera2Capturer(acquire, isTexture);
            this.currentType = this.capturer.getType();
            this.isTexture = isTexture;
        } else {
            this.capturer = new Camera1Capturer(acquire, isTexture);
            this.currentType = this.capturer.getType();
            this.isTexture = isTexture;
        }
        retryCount = 1;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        // Saved so startTask can restart with it, though switchCapturer replaces these with
        // currentConfig when one exists.
        this.captureWidth = width;
        this.captureHeight = height;
        this.captureFps = framerate;
        if (this.capturer != null) {
            this.capturer.changeCaptureFormat(width, height, framerate);
        }
    }

    @Override
    public void dispose() {
        if (this.capturer != null) {
            this.capturer.dispose();
        }
    }

    @Override
    public Object getCurrentConfig() {
        // The cached value is kept when no inner capturer exists, and is null if no format was
        // ever read.
        if (this.capturer != null) {
            this.currentConfig = (CaptureFormat) this.capturer.getCurrentConfig();
        }
        return this.currentConfig;
    }

    @Override
    public int getCurrentZoom() {
        // -1 signals that there is no inner capturer; getMaxZoom, setFlash and switchCamera use
        // the same value.
        if (this.capturer != null) {
            return this.capturer.getCurrentZoom();
        }
        return -1;
    }

    @Override
    public int getMaxZoom() {
        if (this.capturer != null) {
            return this.capturer.getMaxZoom();
        }
        return -1;
    }

    @Override
    public String getName() {
        // Appends _TEX or _BUF for texture or buffer output, so the name changes after a
        // LOW_PERFORMANCE rebuild.
        return this.capturer != null ? new StringBuilder().append(this.capturer.getName()).append(this.isTexture ? "_TEX" : "_BUF").toString() : null;
    }

    @Override
    public Type getType() {
        if (this.capturer != null) {
            return this.capturer.getType();
        }
        return null;
    }

    @Override
    public boolean hasMultipleCameras() {
        if (this.capturer != null) {
            return this.capturer.hasMultipleCameras();
        }
        return false;
    }

    @Override
    public void initialize(Context applicationContext, SurfaceTextureHelper surfaceTextureHelper, VideoCapturerObserver capturerObserver) {
        Trace.info("CameraXCapture", "initialize  start");
        // A null context throws; a repeated call while already initialized only warns and changes
        // nothing.
        if (applicationContext == null) {
            throw new RuntimeException("applicationContext is null.");
        } else if (this.initialized.getAndSet(true)) {
            Trace.warn("CameraXCapture", "duplicate initialize");
        } else {
            // Kept so switchCapturer can hand the same context, helper and observer to the
            // replacement capturer.
            this.appContext = applicationContext;
            this.surfaceTextureHelper = surfaceTextureHelper;
            this.capturerObserver = capturerObserver;
            if (this.capturer != null) {
                this.capturer.initialize(applicationContext, surfaceTextureHelper, capturerObserver);
                if (this.capturer instanceof CaptureListenerHost) {
                    if (this.captureListener != null) {
                        ((CaptureListenerHost) this.capturer).setCaptureListener(this.captureListener);
                    }
                }
                if (this.capturer instanceof AbstractVideoCapturer) {
                    // Handlers are copied only when at least one is set; switchCapturer's call to
                    // initialize copies them to each replacement.
                    if (!(this.errorHandler == null && this.eventHandler == null)) {
                        ((AbstractVideoCapturer) this.capturer).setHandlers(this.errorHandler, this.eventHandler);
                    }
                }
            }
            Trace.info("CameraXCapture", "initialize  end");
        }
    }

    @Override
    public int setFlash(boolean flash) {
        if (this.capturer != null) {
            return this.capturer.setFlash(flash);
        }
        return -1;
    }

    @Override
    public void setFocusAreas(float x, float y) {
        if (this.capturer != null) {
            this.capturer.setFocusAreas(x, y);
        }
    }

    @Override
    public void setMeteringAreas(float x, float y) {
        if (this.capturer != null) {
            this.capturer.setMeteringAreas(x, y);
        }
    }

    @Override
    public void setZoom(int zoom) {
        if (this.capturer != null) {
            this.capturer.setZoom(zoom);
        }
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        Trace.info("CameraXCapture", "startCapture start");
        // Requires initialize first; after stopCapture or a failure, initialize must run again
        // before this.
        if (!this.initialized.get()) {
            throw new IllegalStateException("startCapture called in uninitialized state");
        } else if (this.started.getAndSet(true)) {
            Trace.warn("CameraXCapture", "Camera has already been started,pls stop camera before start camera again");
        } else {
            // The timeout is armed before starting, so a capturer that never reports onCreateDone
            // is reported after 4000 ms.
            this.handler.postDelayed(this.timeoutTask, 4000L);
            this.captureWidth = width;
            this.captureHeight = height;
            this.captureFps = framerate;
            if (this.capturer != null) {
                this.capturer.startCapture(width, height, framerate);
                // Read right after the start so switchCapturer can restore this format later.
                this.currentConfig = (CaptureFormat) this.capturer.getCurrentConfig();
            }
            Trace.info("CameraXCapture", "startCapture end");
        }
    }

    @Override
    public void stopCapture() throws InterruptedException {
        // Pending timeout, retry and restart tasks are cancelled first, so none of them fires after
        // the stop.
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.removeCallbacks(this.retryTask);
        this.handler.removeCallbacks(this.startTask);
        if (this.capturer != null) {
            this.capturer.stopCapture();
        }
        // Both flags are cleared, so the next start needs initialize again.
        this.initialized.set(false);
        this.started.set(false);
    }

    @Override
    public int switchCamera() {
        if (this.capturer != null) {
            return this.capturer.switchCamera();
        }
        return -1;
    }

    /**
     * Called by retryTask on the main looper; it stops and drops the old capturer, restores the
     * format, builds the target type, reinitializes it and schedules a restart one second later.
     */
    private void switchCapturer(Type fromType, Type toType, boolean isTexture) {
        Trace.info("CameraXCapture", "switch fromType:  " + fromType + " toType: " + toType);
        if (this.capturer != null) {
            try {
                this.currentConfig = (CaptureFormat) this.capturer.getCurrentConfig();
                // An exception while reading or stopping is printed and the rebuild continues.
                this.capturer.stopCapture();
                this.capturer = null;
                this.initialized.set(false);
                this.started.set(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.currentConfig != null) {
            this.captureWidth = this.currentConfig.width;
            this.captureHeight = this.currentConfig.height;
            // resolution.height carries the maximum frame rate, and dividing by 1000 turns a
            // stored 30000 into 30 fps.
            this.captureFps = this.currentConfig.resolution.height / 1000;
        }
        switch (toType) {
            case CAMERA1:
                // The new capturer takes the current isTexture, which onFailure has already set to
                // true for a LOW_PERFORMANCE rebuild.
                this.capturer = new Camera1Capturer(this.acquire, this.isTexture);
                break;
            case CAMERA2:
                this.capturer = new Camera2Capturer(this.acquire, this.isTexture);
                break;
            // Any other target type falls back to Camera1.
            default:
                this.capturer = new Camera1Capturer(this.acquire, this.isTexture);
                break;
        }
        // initialize proceeds only when initialized was cleared above; it reattaches
        // captureListener and the handlers to the new capturer.
        initialize(this.appContext, this.surfaceTextureHelper, this.capturerObserver);
        this.handler.removeCallbacks(this.startTask);
        // Restart after 1000 ms; any earlier pending startTask is removed first, so only one
        // restart runs.
        this.handler.postDelayed(this.startTask, 1000L);
        // Recorded last; later onFailure calls compare against this type.
        this.currentType = toType;
        this.isTexture = isTexture;
    }
}
