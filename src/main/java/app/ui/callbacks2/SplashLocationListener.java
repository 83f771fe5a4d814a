/*
 * Handles the splash screen's location result. With a location, it stores the longitude text
 * through setUserId and the latitude text through setToken. In every case it then sets urlType to
 * 1 and requests data with null and 500.
 */
package app.ui.callbacks2;

import android.location.Location;

import com.welvefen.ddstudy.android.activity.ActivitySplashNew;

import app.text.TextHelper;
import app.util.LocationCallback;
import app.viewmodel.group.SplashViewModel;

/**
 * 定位回调：取得位置时把经纬度写入ViewModel，
 * 之后无论是否取得位置都请求启动数据
 * Action when location is changed or failed during [onLocation]
 */
public final class SplashLocationListener implements LocationCallback {
    public final ActivitySplashNew activity;

    @Override
    public final void onLocation(Location location) {
        ActivitySplashNew target = this.activity;
        if (location != null) {
            SplashViewModel viewModel = (SplashViewModel) target.getViewModel();
            // Each coordinate is appended to an empty builder to turn the double into its decimal
            // string; for example, 116.4 becomes 116.4 as text.
            String userId = TextHelper.newBuilderOf("").append(location.getLongitude()).toString();
            viewModel.setUserId(userId);
            SplashViewModel viewModel3 = (SplashViewModel) target.getViewModel();
            String token = TextHelper.newBuilderOf("").append(location.getLatitude()).toString();
            viewModel3.setToken(token);
        }
        // These calls also run when location is null, so startup goes on without coordinates and
        // the earlier userId and token values stay as they were.
        target.getViewModel().setUrlType(1);
        target.getViewModel().getData(null, 500);
    }

    public SplashLocationListener(ActivitySplashNew activity) {
        this.activity = activity;
    }
}
