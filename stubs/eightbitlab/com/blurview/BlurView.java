// Stand-in for eightbitlab.com.blurview.BlurView (BlurView library, not served by a registry): a FrameLayout
// that draws, behind its children, the part of the root view it covers, scaled down and blurred by the blur
// algorithm; without an algorithm it draws the plain background (window background) it was given.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final float SCALE = 8f;

    ViewGroup root;
    Drawable frameClearDrawable;
    BlurAlgorithm algorithm;
    float radius = 16f;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup root) {
        this.root = root;
        invalidate();
        return new BlurViewFacade(this);
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            // This view is being drawn into its own blur source.
            return;
        }
        if (root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap blurred = algorithm.blur(captureRoot(), radius);
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(blurred, 0, 0, paint);
            canvas.restore();
        } else if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(canvas);
        }
        super.draw(canvas);
    }

    private Bitmap captureRoot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(getWidth() / SCALE)),
                Math.max(1, (int) Math.ceil(getHeight() / SCALE)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] rootPosition = new int[2];
        int[] position = new int[2];
        root.getLocationInWindow(rootPosition);
        getLocationInWindow(position);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootPosition[0] - position[0], rootPosition[1] - position[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
            frameClearDrawable.draw(canvas);
        }
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        return bitmap;
    }
}
