package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityRegions;
import com.welvefen.ddstudy.view.CleanableEditText;

/**
 * Base holder for the region picker; the search frame, search icon, country layout and country
 * text are accepted but not kept.
 */
public abstract class RegionsBinding extends ViewDataBinding {

    public final HeaderBarBinding headerBinding;

    public final CleanableEditText searchInput;

    public final LinearLayout searchLayout, cancelLayout;
    public final RecyclerView regionList;
    public final RelativeLayout content;

    public ActivityRegions.RegionsViewModel viewModel;

    public RegionsBinding(Object bindingComponent, View root, int localFieldCount,
                                  CleanableEditText searchInput,
                                  FrameLayout layoutSearch,
                                  HeaderBarBinding headerBinding,
                                  ImageView imageSearch,
                                  LinearLayout leftLayout,
                                  LinearLayout rightLayout,
                                  LinearLayout countryLayout,
                                  RecyclerView regionList,
                                  RelativeLayout content,
                                  TextView countryText) {

        super(bindingComponent, root, localFieldCount);

        this.searchInput = searchInput;
        this.headerBinding = headerBinding;

        // The fields are named searchLayout and cancelLayout, but they take the leftLayout and
        // rightLayout parameters.
        this.searchLayout = leftLayout;
        this.cancelLayout = rightLayout;

        this.regionList = regionList;
        this.content = content;
    }
}
