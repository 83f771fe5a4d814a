/*
 * Binds one search row: the handler's title LiveData goes to the label, and two position click
 * listeners route clicks on the icon and on the whole row back into onItemClick. dirtyFlags uses
 * bit 1 for the title, 2 for the handler and 4 for full invalidation; setHandler, onFieldChange
 * and invalidateAll set them, and executeBindings consumes them. Clicks do nothing while no
 * handler is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

public class AskSearchItemBinding2 extends AskSearchBinding3 implements PositionClickListener.ClickHandler {
    public final View.OnClickListener acceptClickListener;
    // Bit set of the bindings that still have to be evaluated.
    public long dirtyFlags;
    public final View.OnClickListener rejectClickListener;
    public final RelativeLayout rootLayout;

    public AskSearchItemBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns 3 views: index 0 the root, 1 the label and 2 the icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the mapped views so the layout is only walked once.
    private AskSearchItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observer slots: id 0 for the title LiveData and id 1 for the
        // handler.
        super(bindingComponent, view, 2, (ImageView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both listeners exist before invalidateAll, so the first executeBindings, which attaches
        // them under bit 4, finds them set; each passes its own id (2 or 1) to onItemClick.
        this.acceptClickListener = new PositionClickListener(this, 2);
        this.rejectClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object object) {
        if (2 == i) {
            setHandler((ActivityAskSearch.SearchTextWatcher) object);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(ActivityAskSearch.SearchTextWatcher searchTextWatcher) {
        // Observes the handler under local id 1; a change it reports sets bit 2, which makes the
        // title be re-read through mask 7.
        updateRegistration(1, searchTextWatcher);
        this.handler = searchTextWatcher;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();

    }

    // Id 1 is the click on the whole row, id 2 the click on the icon.
    @Override
    public final void onItemClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                ActivityAskSearch.SearchTextWatcher searchTextWatcher = this.handler;
                if (searchTextWatcher != null) {
                    // The entry is removed from the list before the delete task is handed to
                    // TaskExecutor (the screen's onClick2 does both).
                    searchTextWatcher.onClick2();
                }
            }
        } else {
            ActivityAskSearch.SearchTextWatcher searchTextWatcher2 = this.handler;
            if (searchTextWatcher2 != null) {
                // Runs the view model's search with the keyword held by the handler's text source;
                // a null handler skips the click.
                searchTextWatcher2.viewModel.search(searchTextWatcher2.textSource.keyword);
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        CharSequence charSequence;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityAskSearch.SearchTextWatcher searchTextWatcher = this.handler;
        // 7 covers the title, handler and full-invalidation bits, so any of them re-reads the
        // title and re-registers id 0; a null handler or LiveData gives the label null text.
        if ((j & 7) != 0) {
            LiveData liveData = searchTextWatcher != null ? searchTextWatcher.title : null;
            updateLiveDataRegistration(0, liveData);
            charSequence = liveData != null ? (CharSequence) liveData.getValue() : null;
        } else {
            charSequence = null;
        }
        // Listeners are attached only under bit 4, which only invalidateAll sets, because they
        // never change after construction.
        if ((j & 4) != 0) {
            this.icon.setOnClickListener(this.acceptClickListener);
            this.rootLayout.setOnClickListener(this.rejectClickListener);
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.label, charSequence);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 4 alone still refreshes the label, because mask 7 includes bit 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Id 0 is the title LiveData (bit 1) and id 1 the handler (bit 2); other ids, and any
        // field id but 0, return false and request no rebind.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ActivityAskSearch.SearchTextWatcher searchTextWatcher = (ActivityAskSearch.SearchTextWatcher) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        MutableLiveData mutableLiveData = (MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
