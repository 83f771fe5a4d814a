package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityMain;

import c.c.a.d.a;
import c.c.a.d.d_2;

/**
 * Shared listener whose location callback does nothing.
 */
public final class EmptyLocationListener implements d_2 {
    public static final EmptyLocationListener instance = new EmptyLocationListener();

    @Override
    public final void onLocationChanged(a location) {
        boolean defaultFlag = ActivityMain.defaultFlag;
    }
}
