/*
 * Abstract data-binding base for a regions row with two text views, bound to an Organization that
 * the subclass writes via setOrganization and getOrganization reads back from mHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

public abstract class RegionsBinding3 extends ViewDataBinding {

    public final TextView rightText0;

    public final TextView rightText2;

    /**
     * Null until a subclass assigns it.
     */
    protected ActivityRegions.Organization mHandler;

    public ActivityRegions.Organization getOrganization() {
        return mHandler;
    }

    public abstract void setOrganization(ActivityRegions.Organization mHandler);

    public RegionsBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView rightText0, TextView rightText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightText0 = rightText0;
        this.rightText2 = rightText2;
    }
}
