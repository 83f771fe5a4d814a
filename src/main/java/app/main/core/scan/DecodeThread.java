/*
 * Drives a scan loop between the main thread and one worker thread. The handler asks the camera
 * for a preview frame addressed to the worker, and the worker decodes it with a zxing
 * MultiFormatReader and posts DECODED or NOT_FOUND back. The handler then either hands the result
 * to the activity or asks for another frame. state is shared by the handler's methods and decides
 * whether a new frame is requested; a restart only takes effect from STATE_SUCCESS.
 */
package app.main.core.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the scan on the main thread: asks the camera for a frame, has the worker decode it with
 * zxing, and hands a decoded code to the screen; a frame without a code asks for the next one.
 * Messages: 8 restarts the scan (to the worker: quit), 3 decoded (obj: Result), 4 nothing found.
 */
public final class DecodeThread extends Handler {
    public static final int RESTART = 8;
    public static final int DECODED = 3;
    public static final int NOT_FOUND = 4;
    static final int DECODE = 1;
    static final int STATE_PREVIEW = 1;
    static final int STATE_SUCCESS = 2;
    static final int STATE_DONE = 3;

    public final CaptureActivity activity;
    public final CameraManager cameraManager;
    public final DecodeWorker decodeWorker;
    /**
     * Changed by the constructor and the handler's methods, which run on the main looper; the
     * worker never touches it.
     */
    public int state;

    public DecodeThread(CaptureActivity activity, Collection<BarcodeFormat> formats,
                        Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        // A fresh EnumMap, so the caller's hints are not changed; POSSIBLE_FORMATS and
        // CHARACTER_SET put below override any same key from baseHints.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) hints.putAll(baseHints);
        // Null or empty formats fall back to QR codes only, e.g. formats = [] gives {QR_CODE}.
        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                formats == null || formats.isEmpty() ? EnumSet.of(BarcodeFormat.QR_CODE) : formats);
        if (characterSet != null) hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        decodeWorker = new DecodeWorker(this, hints);
        // Started before the first frame request, because getHandler blocks until the worker's
        // looper and handler exist.
        decodeWorker.start();
        // Set to STATE_SUCCESS first because restartPreviewAndDecode only acts in that state, so
        // the call below requests the first frame.
        state = STATE_SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case RESTART:
                restartPreviewAndDecode();
                break;
            case DECODED:
                state = STATE_SUCCESS;
                activity.handleDecode((Result) message.obj, null);
                break;
            case NOT_FOUND:
                // Only while previewing: once DECODED has moved state to STATE_SUCCESS, a late
                // NOT_FOUND starts no further frame request.
                if (state == STATE_PREVIEW) cameraManager.requestPreviewFrame(decodeWorker.getHandler(), DECODE);
                break;
            default:
                break;
        }
    }

    private void restartPreviewAndDecode() {
        // The guard makes repeated RESTART messages harmless: the first moves state to
        // STATE_PREVIEW and requests a frame, and later ones find STATE_PREVIEW and do nothing, so
        // one request is in flight at a time.
        if (state == STATE_SUCCESS) {
            state = STATE_PREVIEW;
            cameraManager.requestPreviewFrame(decodeWorker.getHandler(), DECODE);
            if (activity.viewfinderView != null) activity.viewfinderView.invalidate();
        }
    }

    /** The decoding thread: decodes the frames it is given and answers the scan handler. */
    public static final class DecodeWorker extends Thread {
        private final DecodeThread owner;
        private final MultiFormatReader reader = new MultiFormatReader();
        /**
         * Counted down in run only after handler is assigned; getHandler waits on it so callers do
         * not read handler before it exists.
         */
        private final CountDownLatch ready = new CountDownLatch(1);
        private Handler handler;

        DecodeWorker(DecodeThread owner, Map<DecodeHintType, Object> hints) {
            this.owner = owner;
            // The reader keeps these hints, and decodeWithState reuses them for every frame.
            reader.setHints(hints);
        }

        public Handler getHandler() {
            try {
                ready.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return handler;
        }

        @Override
        public void run() {
            Looper.prepare();
            // Created on this thread after Looper.prepare, so DECODE messages are handled here and
            // not on the main thread.
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == DECODE) {
                        decode((byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == RESTART) {
                        Looper looper = Looper.myLooper();
                        // Quitting ends Looper.loop in run, which lets the thread finish.
                        if (looper != null) looper.quit();
                    }
                }
            };
            ready.countDown();
            Looper.loop();
        }

        /** Decodes one frame; the answer goes back to the scan handler. */
        void decode(byte[] data, int width, int height) {
            Result result = null;
            // width and height are arg1 and arg2 of the DECODE message, the frame's bytes its obj.
            LuminanceSource source = owner.cameraManager.buildLuminanceSource(data, width, height);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                // reset in finally, so reader state from a failed frame is cleared before the next
                // one.
                reader.reset();
            }
            // Exactly one answer per frame, so the main handler always learns whether to stop or
            // ask for the next frame.
            if (result != null) Message.obtain(owner, DECODED, result).sendToTarget();
            else Message.obtain(owner, NOT_FOUND).sendToTarget();
        }
    }
}
