/*
 * Binds an articles screen layout and routes taps on its icon and title text to the
 * ArticlesViewModel held in handler. The constructor maps seven views, creates
 * PositionClickListener instances with positions 2 and 1, then invalidates so the first
 * executeBindings attaches them. Both positions end in the same call, handler.onClick with the id
 * of the tapped view, so the handler tells the two targets apart by view id and not by position.
 * Bit 0x1 marks a new handler and 0x2 a full rebind, and only 0x2 changes any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvefen.ddstudy.R;

public class ArticlesBinding5 extends ArticlesBinding4 implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Gives the id-based slots 3 to 6 to the header, tab list, bar and article pager; slots 0 to 2
     * hold the root, icon and title text.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener tabClickListener;
    @Nullable
    public final android.view.View.OnClickListener articlesClickListener;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout_header, 3);
        sViewsWithIds.put(R.id.recyclerView_tabs, 4);
        sViewsWithIds.put(R.id.view_blueBar, 5);
        sViewsWithIds.put(R.id.recyclerView_articles, 6);
    }

    public ArticlesBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the highest slot, 6, plus one, so adding a slot means raising this
        // count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ArticlesBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[5]
        );

        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.tabClickListener = new app.ui.click.PositionClickListener(this, 2);
        // Position 1 (articlesClickListener) is attached to titleText and position 2
        // (tabClickListener) to icon.
        this.articlesClickListener = new app.ui.click.PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps only the full-rebind bit; a pending 0x1 is dropped, which loses nothing
            // because executeBindings ignores it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, such as the one the constructor
        // makes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.icon.setOnClickListener(tabClickListener);
            this.titleText.setOnClickListener(articlesClickListener);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            // The cast throws ClassCastException for a value of another type, while null passes
            // and makes later taps do nothing.
            this.handler = (com.welvefen.ddstudy.android.fragments.FragmentArticles.ArticlesViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // callbacks
    @Override
    public final void onItemClick(int positionClick, android.view.View callbackArg) {
        // Both cases run the same code, so the view id passed on is what separates the icon from
        // the title.
        switch (positionClick) {
            case 1:
            {
                com.welvefen.ddstudy.android.fragments.FragmentArticles.ArticlesViewModel handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                // Both the handler and the view must be non-null, since getId is called on the
                // view; otherwise the tap is ignored.
                if ((handlerJavaLangObjectNull) && (callbackArg) != null) {
                    int callbackArgId = callbackArg.getId();
                    handler.onClick(callbackArgId);
                }
                break;
            }
            case 2:
            {
                com.welvefen.ddstudy.android.fragments.FragmentArticles.ArticlesViewModel handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if ((handlerJavaLangObjectNull) && (callbackArg) != null) {
                    int callbackArgId = callbackArg.getId();
                    handler.onClick(callbackArgId);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
