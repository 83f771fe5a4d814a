/*
 * Stores the longitude and latitude of a received location as strings on the share view model. A
 * null location leaves the stored values unchanged.
 */
package app.ui.callbacks2;

import android.location.Location;

import com.welvefen.ddstudy.android.activity.ActivityShare;

import app.text.TextHelper;
import app.ui.base.BaseActivity;
import app.util.LocationCallback;

import java.util.Objects;

public final class ShareLocationListener implements LocationCallback {
    public final ActivityShare activity;
    public ShareLocationListener(ActivityShare activity) {this.activity = activity;
    }
    @Override
    public final void onLocation(Location location) {
        BaseActivity baseActivity = activity;
        Objects.requireNonNull(baseActivity);
        if (location != null) {
            ActivityShare.ShareViewModel viewModel = (ActivityShare.ShareViewModel) baseActivity.getViewModel();
            // StringBuilder.append(double) formats the value as Double.toString does, so a
            // longitude of 116.4 is appended as 116.4.
            StringBuilder newBuilderOf = TextHelper.newBuilderOf("");
            newBuilderOf.append(location.getLongitude());
            viewModel.longitude = newBuilderOf.toString();
            // The view model is fetched again for the latitude. Both fields are plain String
            // assignments, so no observer is notified of the change.
            ActivityShare.ShareViewModel viewModel2 = (ActivityShare.ShareViewModel) baseActivity.getViewModel();
            StringBuilder newBuilderOf2 = TextHelper.newBuilderOf("");
            newBuilderOf2.append(location.getLatitude());
            viewModel2.latitude = newBuilderOf2.toString();
        }
    }
}
