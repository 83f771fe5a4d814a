package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen metrics in pixels, and whether the caller runs on the main thread.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width and height. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** The system's status bar height; 0 where the system gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The status bar colour of the context's theme. */
    public static int getStatusBarColor(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    /** Above this height (100dp) the part of the screen a window lost is taken for a soft keyboard. */
    public static int getKeyboardThreshold(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f,
                context.getResources().getDisplayMetrics());
    }

    /** Whether a navigation bar takes part of the activity's display (the usable size is smaller than the real one). */
    public static boolean hasNavigationBar(Activity activity) {
        Point real = new Point();
        Point usable = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(real);
        activity.getWindowManager().getDefaultDisplay().getSize(usable);
        return real.y > usable.y || real.x > usable.x;
    }

    /** The system's navigation bar height; 0 where the system gives none. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
