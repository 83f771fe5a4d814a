/*
 * Switches the regions screen between its main content and the foreign-regions fragment according
 * to an integer mode. Mode 0 shows the content, deselects the second title-bar button and hides
 * the fragment. Mode 1 hides the content, selects the button and shows the fragment in the
 * container. Null or any other value changes nothing.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityRegions;

import app.databinding.RegionsBinding;
import app.ui.callbacks.FragmentForeignRegions;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class RegionsVisibilityObserver implements Observer {
    public final ActivityRegions activity;

    public RegionsVisibilityObserver(ActivityRegions activityRegions) {
        this.activity = activityRegions;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityRegions regionsActivity = this.activity;
        Integer num = (Integer) obj;
        if (num != null && num.intValue() == 0) {
            regionsActivity.getBinding().content.setVisibility(View.VISIBLE);
            regionsActivity.getBinding().titleBar.imageButtonSecond.setSelected(false);
            FragmentForeignRegions fragment = regionsActivity.getCountryDialog();
            // The fragment may be absent, but the content and button updates above are applied
            // either way.
            if (fragment != null) {
                regionsActivity.hideFragment(fragment, 0, 0);
            }
        } else if (num != null && num.intValue() == 1) {
            regionsActivity.getBinding().content.setVisibility(View.GONE);
            regionsActivity.getBinding().titleBar.imageButtonSecond.setSelected(true);
            FragmentForeignRegions fragment2 = regionsActivity.getCountryDialog();
            // The fragment is shown in frameLayout_container only when it exists; the content
            // stays hidden either way.
            if (fragment2 != null) {
                regionsActivity.showFragment(R.id.frameLayout_container, fragment2, 0, 0);
            }
        }
    }
}
