/*
 * Prepares an activity for swipe-back: setupSwipeBack clears the window backgrounds, inflates the
 * swipe layout, and registers a listener. On any scroll state change the listener converts the
 * activity to translucent. The layout is left in a public field for the owning activity to attach.
 */
package app.base.swipeback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.welvefen.ddstudy.R;
import com.welvefen.library.widget.swipebacklayout.lib.SwipeBackLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class SwipeBackHelper {
    public SwipeBackLayout swipeLayout;
    public Activity activity;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    public void setupSwipeBack() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);

        swipeLayout = (SwipeBackLayout)
                LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
        SwipeBackLayout.SwipeListener listener = new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state) {
                // Runs for every state value; nothing here converts the activity back to opaque.
                toggleTranslucent(activity);
            }

            @Override
            public void onScrollPercent(int position, float percentage) {
            }

            @Override
            public void onScrollOverThreshold() {
            }
        };
        // A fresh layout may have no listener list yet; calling setupSwipeBack twice on one helper
        // would add a second listener.
        if (swipeLayout.listeners == null) {
            swipeLayout.listeners = new ArrayList<>();
        }
        swipeLayout.listeners.add(listener);
    }


    // calls the hidden Activity.convertToTranslucent via reflection
    private void toggleTranslucent(Activity a) {
        try {
            // The listener type is hidden, so it is found by simple name; if it is absent, the
            // null parameter type makes the method lookup throw.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().equals("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                    break;
                }
            }
            Method m = Activity.class.
                    getDeclaredMethod("convertToTranslucent",
                            translucentConversionListenerClazz, ActivityOptions.class);
            m.setAccessible(true);
            // Both arguments are null: no conversion listener and no options.
            m.invoke(a, null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
