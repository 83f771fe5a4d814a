/*
 * Holds the views of a contact search screen: the search field, a clear icon, a chip row, two
 * lists (contactList and selectedList) and the nested header bar binding. The constructor stores
 * them after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch;

public abstract class ShareContactsSearchBinding extends ViewDataBinding {
    public final EditText searchEdit;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public ActivityShareContactsSearch.SearchViewModel mViewModel;
    public final ImageView clearImage;
    public final LinearLayout chipLayout;
    public final RecyclerView contactList;
    public final RecyclerView selectedList;
    public final HeaderBarBinding toolbarLayout;

    public ShareContactsSearchBinding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      EditText searchEdit,
                                      HeaderBarBinding toolbarLayout,
                                      ImageView clearImage,
                                      LinearLayout searchLayout,
                                      LinearLayout chipLayout,
                                      RecyclerView contactList,
                                      RecyclerView selectedList,
                                      TextView empty
                                      ) {
        // searchLayout and empty are taken but not stored, so no field refers to them.
        super(bindingComponent, root, localFieldCount);
        this.searchEdit = searchEdit;
        this.toolbarLayout = toolbarLayout;
        this.clearImage = clearImage;
        this.chipLayout = chipLayout;
        this.contactList = contactList;
        this.selectedList = selectedList;
    }
}
