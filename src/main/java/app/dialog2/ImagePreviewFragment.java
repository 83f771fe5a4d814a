/*
 * Displays a zoomable preview image inside the image preview watch activity. A timer polls that
 * activity every 10 ms off the UI thread. When the mask layer is visible, it decodes the cropped
 * file with downsampling, centers it on a black canvas sized from the crop width and the screen,
 * and stores the result in the activity. When the mask is hidden, it fits the activity's bitmap to
 * the screen. Polling then stops, zoom levels are set and the bitmap is shown on the UI thread.
 */
package app.dialog2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.text.TextHelper;
import app.util.ScreenUtils;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ImagePreviewWatchActivity;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import uk.co.senab.photoview.PhotoViewAttacher;

import java.util.Timer;
import java.util.TimerTask;

public class ImagePreviewFragment extends Fragment {
    public ImageView imageView;
    public PhotoViewAttacher imageZoomer;

    /**
     * Starting zoom: the crop width divided by the bitmap's shorter side when there is a mask, or
     * the screen-fit ratio without one; it stays 1 until one of these is computed.
     */
    public float scale = 1.0f;
    /**
     * Bitmap handed to the image view; in the mask case the same bitmap is also stored in the
     * activity's bitmaps[0], where it is recycled when a later result replaces it.
     */
    public Bitmap bitmap;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        imageView = (ImageView) view.findViewById(R.id.preview_image);
        imageZoomer = new PhotoViewAttacher(imageView);
        imageZoomer.setScaleType(ImageView.ScaleType.CENTER);
        imageZoomer.setAllowParentInterceptOnEdge(true);

        Timer timer = new Timer();
        // First runs after 10 ms, then every 10 ms until one of the cancel calls below; a tick
        // that finds nothing ready returns and waits for the next.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                float imageCropedWidth;
                final ImagePreviewWatchActivity activity = (ImagePreviewWatchActivity) getActivity();
                if (activity == null) {
                    timer.cancel();
                    return;
                }
                // imageCropedWidth encodes the state: a positive value is the crop width, 0 means
                // the mask is hidden, and -1 means the mask is visible but has no rectangle yet,
                // which skips this tick.
                if (activity.maskLayer.getVisibility() == View.VISIBLE) {
                    if (activity.maskLayer.getRectF() != null) {
                        imageCropedWidth = activity.maskLayer.getRectF().width();
                    } else {
                        imageCropedWidth = -1;
                    }
                } else imageCropedWidth = 0;
                if (imageCropedWidth >= 0) {
                    int[] screenSize = ScreenUtils.getScreenSize(activity);
                    if (imageCropedWidth > 0) {
                        String imagePath = activity.getCropPath();

                        int halfScreenWidth = screenSize[0] / 2;
                        int halfScreenHeight = screenSize[1] / 2;

                        Bitmap mLastBm = null;
                        if (!"".equals(imagePath) && imagePath != null) {
                            // 获取这个图片的宽和高
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true; // 设置了此属性一定要记得将值设置为false
                            BitmapFactory.decodeFile(imagePath, options);

                            // calc rate
                            final int mImageWidth = options.outWidth;
                            final int mImageHeight = options.outHeight;
                            // Ceiling of the image size over half the screen, per axis. For
                            // example, a 3000 px wide image on a 1080 px screen gives 3000/540 = 5
                            // remainder 60, so 6. The larger axis value, at least 1, becomes
                            // inSampleSize.
                            int widthTmp = mImageWidth % halfScreenWidth != 0 ? mImageWidth / halfScreenWidth + 1 : mImageWidth / halfScreenWidth;
                            int heightTmp = mImageHeight % halfScreenHeight != 0 ? mImageHeight / halfScreenHeight + 1 : mImageHeight / halfScreenHeight;
                            int scale = Math.max(widthTmp, heightTmp);
                            scale = Math.max(scale, 1);
                            options.inSampleSize = scale;
                            options.inJustDecodeBounds = false;
                            // decode to bitmap from local file
                            mLastBm = BitmapFactory.decodeFile(imagePath, options);
                        }
                        mLastBm = ImageUtil.rotateBitmapInNeeded(activity.getCropPath(), mLastBm);
                        if (mLastBm == null) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(activity, R.string.fail2DecodeImageFile, Toast.LENGTH_SHORT).show();
                                }
                            });
                            // The timer is cancelled in this case, so decoding is not retried.
                            timer.cancel();
                            return;
                        }

                        // Scale maps the shorter side onto the crop width; for example, a 540 px
                        // short side under a 270 px crop gives 0.5. vertical is true for portrait
                        // or square images.
                        int width = mLastBm.getWidth() <= mLastBm.getHeight() ? mLastBm.getWidth() : mLastBm.getHeight();
                        boolean vertical = mLastBm.getWidth() <= mLastBm.getHeight();
                        scale = imageCropedWidth / width;
                        ImagePreviewFragment.this.scale = scale;
                        Bitmap cacheBitmap;
                        int s = 2;
                        float bitmapWidth;
                        float bitmapHeight;
                        // Canvas sizes are in unscaled pixels. The short axis spans the screen
                        // plus twice the crop width. The long axis comes from
                        // TextHelper.scaleOffsetFloat applied to the screen size, the mask offset
                        // and the scaled bitmap length. Both are then divided by scale.
                        if(vertical){
                            bitmapWidth=(screenSize[0]+(s*imageCropedWidth))/scale;
                            bitmapHeight=TextHelper.scaleOffsetFloat(screenSize[1], activity.maskLayer.getRectF().top, 2.0f, mLastBm.getHeight()*ImagePreviewFragment.this.scale)/ImagePreviewFragment.this.scale;
                        }else{
                            bitmapWidth=TextHelper.scaleOffsetFloat(screenSize[0], activity.maskLayer.getRectF().left, 2.0f, mLastBm.getWidth()*ImagePreviewFragment.this.scale)/ImagePreviewFragment.this.scale;
                            bitmapHeight=(screenSize[1]+(s*imageCropedWidth))/scale;
                        }
                        cacheBitmap = Bitmap.createBitmap(Float.valueOf(bitmapWidth).intValue(), Float.valueOf(bitmapHeight).intValue(), Bitmap.Config.ARGB_8888);
                        cacheBitmap.eraseColor(Color.parseColor("#FF000000"));

                        // drawSrc2Dest draws onto a mutable copy of the canvas, which is why both
                        // the black canvas and the decoded bitmap can be recycled right after.
                        bitmap = drawSrc2Dest(mLastBm, cacheBitmap, (cacheBitmap.getWidth() - mLastBm.getWidth()) / 2, (cacheBitmap.getHeight() - mLastBm.getHeight()) / 2);
                        cacheBitmap.recycle();
                        mLastBm.recycle();
                        System.gc();

                        Bitmap last = bitmap;
                        // Recycles the activity's previous result before the new one takes its
                        // slot.
                        if (activity.bitmaps[0] != null) {
                            activity.bitmaps[0].recycle();
                            System.gc();
                        }
                        activity.bitmaps[0] = last;
                    } else {
                        // Without a mask the activity's bitmap is used directly; until it exists,
                        // each tick returns and polling continues.
                        if (activity.getBitmap() == null) {
                            return;
                        }
                        bitmap = activity.getBitmap();
                        // Fit ratio: a 2160x1080 bitmap on a 1080x2340 screen gives min(0.5, 2.17)
                        // = 0.5.
                        scale = Math.min(screenSize[0] *1.0f/ bitmap.getWidth() , screenSize[1] *1.0f/ bitmap.getHeight() );
                    }
                    String msg = TextHelper.newBuilderOf("ImagePreviewWatchFragment.scale: ")
                            .append(scale).append(" ,width=" + bitmap.getWidth())
                            .append(" ,height=" + bitmap.getHeight())
                            .append(" ,size=" + bitmap.getByteCount()).toString();
                    // logs only in debug or beta builds
                    if ("debug".equals("release") || "beta".equals("release")) {
                        Log.e("DevPath", msg);
                    }
                    // Polling ends here, so the zoom setup below runs once; with a starting scale
                    // of 0.5 the levels become 0.5, 1 and 5.
                    timer.cancel();
                    // 初始放大倍数
                    final float minScale = scale;
                    final float midScale = minScale * 2f;
                    final float maxScale = minScale * 10f;
                    imageZoomer.setScaleLevels(minScale, midScale, maxScale);
                    // Image view changes must run on the UI thread; update() refreshes the zoomer
                    // for the new drawable before the starting scale is applied.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                            imageZoomer.update();
                            imageZoomer.setScale(scale);
                        }
                    });
                }
            }
        }, 10, 10);

        return view;
    }

    /**
     * Returns null if either bitmap is recycled; otherwise draws src at the given offset onto a
     * mutable ARGB_8888 copy of dst, leaving both inputs unchanged.
     */
    private Bitmap drawSrc2Dest(Bitmap src, Bitmap dst, float left, float top) {
        if (dst.isRecycled() || src.isRecycled()) {
            return null;
        }
        Bitmap result = dst.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, left, top, null);
        return result;
    }
}
