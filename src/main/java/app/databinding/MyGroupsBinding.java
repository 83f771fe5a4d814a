/*
 * Holds the views of a group list screen: a search box, a nested header bar binding, a back icon
 * and the group list. The screen's view model sits in a public field. The constructor receives the
 * scan icon and header root as well but keeps only these four.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityMyGroups;

public abstract class MyGroupsBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final RecyclerView groupList;
    public final EditText searchBox;
    public ActivityMyGroups.MyGroupsViewModel viewModel;
    /**
     * The header is a separate nested binding, so its own views are reached through this object
     * rather than through fields here.
     */
    public final HeaderBarBinding header;

    public MyGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchBox, HeaderBarBinding headerBinding, ImageView backIcon
        , ImageView scanIcon, LinearLayout headerRoot, RecyclerView groupList) {
        super( _bindingComponent, _root, _localFieldCount);
        this.searchBox = searchBox;
        this.header = headerBinding;
        this.backIcon = backIcon;
        this.groupList = groupList;
    }
}
