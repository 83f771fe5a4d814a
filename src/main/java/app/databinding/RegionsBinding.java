/*
 * Abstract holder for the region picker: a nested header bar binding, a cleanable search input,
 * two layouts, a list and the content layout. The constructor forwards localFieldCount to
 * ViewDataBinding and keeps these. layoutSearch, imageSearch, countryLayout and countryText are
 * accepted but not kept, and viewModel is a public slot left null here.
 */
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

public abstract class RegionsBinding extends ViewDataBinding {

    public final HeaderBarBinding titleBar;

    public final CleanableEditText editTextContent;

    public final LinearLayout searchLayout, cancelLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout content;

    public ActivityRegions.RegionsViewModel viewModel;

    /**
     * Parameters are matched by position. leftLayout, rightLayout and countryLayout share the
     * LinearLayout type, so a swapped argument would still compile.
     */
    public RegionsBinding(Object bindingComponent, View root, int localFieldCount,
                                  CleanableEditText editTextContent,
                                  FrameLayout layoutSearch,
                                  HeaderBarBinding titleBar,
                                  ImageView imageSearch,
                                  LinearLayout leftLayout,
                                  LinearLayout rightLayout,
                                  LinearLayout countryLayout,
                                  RecyclerView recyclerView,
                                  RelativeLayout content,
                                  TextView countryText) {

        super(bindingComponent, root, localFieldCount);

        this.editTextContent = editTextContent;
        this.titleBar = titleBar;

        // The fields are named searchLayout and cancelLayout, but they take the leftLayout and
        // rightLayout parameters.
        this.searchLayout = leftLayout;
        this.cancelLayout = rightLayout;

        this.recyclerView = recyclerView;
        this.content = content;
    }
}
