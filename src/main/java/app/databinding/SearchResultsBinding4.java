/*
 * Abstract data-binding base for a search-result row: a CircleImageView avatar, a container and
 * text views for title, subtitle, date, price and status. Its ExpertViewModel sits in mHandler;
 * the subclass implements setHandler and getHandler returns the field unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySearchResults;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class SearchResultsBinding4 extends ViewDataBinding {

    public final CircleImageView avatar;

    public final RelativeLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView dateText;

    public final TextView priceText;

    public final TextView statusText;

    /**
     * Protected and null until assigned, so getHandler returns null for a row that has not been
     * bound yet.
     */
    protected ActivitySearchResults.ExpertViewModel mHandler;

    /**
     * The six TextView arguments are positional; statusText is the fifth, so passing them out of
     * order compiles but fills the wrong views.
     */
    public SearchResultsBinding4(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, RelativeLayout container,
            TextView titleText, TextView subtitleText, TextView dateText, TextView priceText, TextView statusText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    public ActivitySearchResults.ExpertViewModel getHandler() {
        return mHandler;
    }

    /**
     * Implemented by the concrete binding to assign the mHandler and update the row.
     */
    public abstract void setHandler(ActivitySearchResults.ExpertViewModel mHandler);
}
