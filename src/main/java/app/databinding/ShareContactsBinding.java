/*
 * Abstract binding for a recent-contacts sharing screen. It holds an optional included header
 * binding, a footer container, the contacts recycler view, two panels and a text view, all
 * assigned once in the constructor. The view model is a public field with no accessors that starts
 * as null and is assigned directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityShareRecentContacts.ShareRecentContactsViewModel;

public abstract class ShareContactsBinding extends ViewDataBinding {
    /**
     * The only nullable field here, so check it before use.
     */
    @Nullable
    public final HeaderBarBinding titleBarLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout firstPanel;
    @NonNull
    public final RelativeLayout secondPanel;
    @NonNull
    public final TextView emptyText;
    public ShareRecentContactsViewModel viewModel;

    public ShareContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding titleBarLayout, LinearLayout footerLayout, RecyclerView recyclerView, RelativeLayout firstPanel, RelativeLayout secondPanel, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarLayout = titleBarLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.emptyText = emptyText;
    }

}
