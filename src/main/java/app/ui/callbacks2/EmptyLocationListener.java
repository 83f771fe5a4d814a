/*
 * A location listener whose callback takes no action on any received location. One shared instance
 * is held in a static field.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityMain;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public final class EmptyLocationListener implements AMapLocationListener {
    public static final EmptyLocationListener instance = new EmptyLocationListener();

    @Override
    public final void onLocationChanged(AMapLocation location) {
        boolean defaultFlag = ActivityMain.defaultFlag;
    }
}
