package app.databinding;

import androidx.databinding.ObservableArrayList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.QueriedKeyword;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;
import com.welvefen.ddstudy.persistence.DDStudyDatabase;

/**
 * Data binding for the search screen: keeps the clear icon's visibility in step with the mHandler's
 * watcher list and deletes those keywords when the icon is clicked.
 */
public class AskSearchBinding5 extends app.databinding.AskSearchBinding4 implements app.ui.click.PositionClickListener.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The values are slots in the bindings array; slots 0 and 1 are the root and the icon,
        // which carry binding tags instead of ids.
        sViewsWithIds.put(R.id.recycler_hot_search, 2);
        sViewsWithIds.put(R.id.recycler_history_search, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public AskSearchBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 must cover every slot used below, 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AskSearchBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing the binding tags keeps these views from being matched again as bound views.
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        // Forces a first full bind, so the click listener is attached even before a mHandler is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 2 (0x4) marks the one-time listener setup; the mask 0x7 in
                // executeBindings still recomputes visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((ActivityAskSearch.SearchHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ActivityAskSearch.SearchHistoryViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 1 (0x2) makes the next bind reread mHandler.watchers and re-register the list
            // observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers, the mHandler's watcher list.
        if (localFieldId != 0) {
            return false;
        }
        ObservableArrayList handlerWatchers = (ObservableArrayList) object;
        // field id 0 stands for any property of the watched list
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes that arrive during the
            // bind are kept for the next pass.
            mDirtyFlags = 0;
        }
        ObservableArrayList<ActivityAskSearch.SearchTextWatcher> androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchers = null;
        int androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchersSizeInt0 = 0;
        int viewGONEViewVISIBLE = 0;
        ActivityAskSearch.SearchHistoryViewModel mHandler = AskSearchBinding5.this.mHandler;
        boolean androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchersSizeInt0Int0Boolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



            if (mHandler != null) {
                // read mHandler.watchers
                androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchers = mHandler.watchers;
            }
            // Re-registering on each pass moves the observer to the current list, or drops it when
            // the mHandler or its list is null.
            updateRegistration(0, androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchers);


            if (androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchers != null) {
                // read mHandler.watchers.size()
                androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchersSizeInt0 = androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchers.size();
            }


            // read mHandler.watchers.size() == 0
            androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchersSizeInt0Int0Boolean = (androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchersSizeInt0) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                // Flags 3 and 4 record which branch of the ternary was taken; no code shown reads
                // them later.
                if (androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchersSizeInt0Int0Boolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mHandler.watchers.size() == 0 ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((androidDatabindingDataAskActivityAskSearchSearchHistoryViewModelWatchersSizeInt0Int0Boolean) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once, on the first bind or after invalidateAll.
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.iconView.setVisibility(viewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mHandler
        ActivityAskSearch.SearchHistoryViewModel mHandler = AskSearchBinding5.this.mHandler;
        // mHandler != null
        boolean androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean = false;

        androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mHandler != null);
        // Clicks are ignored while no mHandler is set.
        if (androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean && callbackArg_0 != null) {

            callbackArg_0.getId();
            // read callbackArg_0.getId()
            int callbackArg_0GetId = callbackArg_0.getId();

            // the clear icon deletes every keyword shown in the history
            if (callbackArg_0GetId == R.id.iv_history_clear_icon) {
                // The size is read again on every loop pass, so a list that changes in between can
                // overrun the array or leave null entries at its end.
                QueriedKeyword[] keywords = new QueriedKeyword[mHandler.watchers.size()];
                for (int i = 0; i < mHandler.watchers.size(); i++) {
                    keywords[i] = mHandler.watchers.get(i).textSource;
                }
                // The delete runs on the calling thread, here the click mHandler.
                DDStudyDatabase.getDatabase(mHandler.getMApplication().getApplicationContext()).getOrganizationDao().delete(keywords);
            }
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler.watchers
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): mHandler.watchers.size() == 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): mHandler.watchers.size() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
