/*
 * Abstract data-binding base for the user-search screen. It holds a text view, the clearable
 * search input and the results list, and mUserItem is a writable field for the search view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityUserSearchNew;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class UserSearchBinding3 extends ViewDataBinding {
    public final TextView textView;
    public final CleanableEditText editSearch;
    public final RecyclerView recyclerView;
    public ActivityUserSearchNew.UserSearchViewModel mUserItem;

    /**
     * The plain TextView comes first, then the search input, then the list.
     */
    public UserSearchBinding3(Object obj, View view, int i, TextView textView, CleanableEditText cleanableEditText, RecyclerView recyclerView) {
        super(obj, view, i);
        this.textView = textView;
        this.editSearch = cleanableEditText;
        this.recyclerView = recyclerView;
    }
}
