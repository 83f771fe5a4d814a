/*
 * Location callback for the ask search screen that stores the fix as text coordinates on the view
 * model, marks location as settled, and replays a search that was waiting for it.
 */
package app.ui.callbacks2;

import android.location.Location;

import app.ui.base.BaseActivity;
import app.util.LocationCallback;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

import java.util.Objects;

public final class AskSearchLocationListener implements LocationCallback {
    public final ActivityAskSearch f$0;

    public AskSearchLocationListener(ActivityAskSearch activityAskSearch) {
        this.f$0 = activityAskSearch;
    }

    public final void onLocation(Location location) {
        BaseActivity baseActivity = this.f$0;
        Objects.requireNonNull(baseActivity);
        // With no fix the earlier latitude and longitude stay; a fix of 31.2, 121.5 is stored as
        // the strings "31.2" and "121.5".
        if (location != null) {
            String valueOf = String.valueOf(location.getLatitude());
            String valueOf2 = String.valueOf(location.getLongitude());
            ActivityAskSearch.AskSearchViewModel askSearchViewModel = (ActivityAskSearch.AskSearchViewModel) baseActivity.getViewModel();
            askSearchViewModel.latitude = valueOf;
            askSearchViewModel.longitude = valueOf2;
        }
        ((ActivityAskSearch.AskSearchViewModel) baseActivity.getViewModel()).locationReady = true;
        // locationReady is set even when location is null, so searches stop waiting after any
        // answer; a waiting search is replayed with the current search bar title text.
        if (((ActivityAskSearch.AskSearchViewModel) baseActivity.getViewModel()).pendingSearch) {
            ((ActivityAskSearch.AskSearchViewModel) baseActivity.getViewModel()).search((String) ((ActivityAskSearch.AskSearchViewModel) baseActivity.getViewModel()).searchBar.titleText.getValue());
        }
    }
}
