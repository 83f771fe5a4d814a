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

    public final CleanableEditText searchEdit;

    public final LinearLayout leftPanel, rightPanel;
    public final RecyclerView regionList;
    public final RelativeLayout content;

    public ActivityRegions.RegionsViewModel viewModel;

    public RegionsBinding(Object bindingComponent, View root, int localFieldCount,
                                  CleanableEditText searchEdit,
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

        this.searchEdit = searchEdit;
        this.headerBinding = headerBinding;

        // The fields are named leftPanel and rightPanel, but they take the leftLayout and
        // rightLayout parameters.
        this.leftPanel = leftLayout;
        this.rightPanel = rightLayout;

        this.regionList = regionList;
        this.content = content;
    }
}
