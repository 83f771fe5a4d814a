package app.ui.callbacks2;

import app.ui.callbacks.FragmentForeignRegions;
import com.welvefen.ddstudy.android.activity.ActivityRegions;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public final class LocationChangedListener implements AMapLocationListener {
    public final ActivityRegions this$0;

    public LocationChangedListener(ActivityRegions activityRegions) {
        this.this$0 = activityRegions;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        ActivityRegions activityRegions = this.this$0;
        activityRegions.dismissLoadingDialog();
        if (location == null) {
            int i = ActivityRegions.DEFAULT_CODE;
            ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).setLongitude("");
            ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).setLatitude("");
            FragmentForeignRegions fragmentForeignRegions = activityRegions.foreignRegions;
            if (fragmentForeignRegions != null) {
                fragmentForeignRegions.setLngLat(((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).longitude, ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).latitude);
            }
            ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).locationFailed.setValue(Boolean.TRUE);
            return;
        }
        int i2 = ActivityRegions.DEFAULT_CODE;
        ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).setLongitude(String.valueOf(location.getLongitude()));
        ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).setLatitude(String.valueOf(location.getLatitude()));
        FragmentForeignRegions fragmentForeignRegions2 = activityRegions.foreignRegions;
        if (fragmentForeignRegions2 != null) {
            fragmentForeignRegions2.setLngLat(((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).longitude, ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).latitude);
        }
        (((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).listState).finished = false;
        ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).loadRegions();
    }
}
