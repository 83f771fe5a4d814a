/*
 * Binds one question search result to its row: the AskResultItem is kept in searchHandler and
 * observed in slot 4, and its five LiveData fields (avatar URL, last-page flag, content, labels,
 * title) are each observed in their own slot from 0 to 5. A change only sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits, re-reads just the
 * affected fields, and writes text, visibility and the avatar image to the views. A click on the
 * clickable view comes back through onItemClick, which hands a details Intent to the item's view
 * model.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;

public class AskSearchItemBinding extends AskSearchBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Tells mapBindings which array slots the views with these ids go in: the labels list at 7 and
     * the space at 8, after the views in slots 0 to 6.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recyclerView_labels, 7);
        VIEW_IDS.put(R.id.space, 8);
    }
    /**
     * Pending-change bits are 0x1 avatar URL, 0x2 last-page flag, 0x4 content, 0x8 labels, 0x10
     * the item itself, 0x20 title and 0x40 a full rebind. The starting value of all ones is
     * replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View clickableView;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView titleText;
    /**
     * Built once with this binding as its handler; executeBindings attaches it to clickableView
     * only on a full rebind.
     */
    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * mapBindings walks root and fills a 9-slot array with its views before the private
     * constructor casts and stores them.
     */
    public AskSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    // The views are mapped first so that the superclass can receive its own views.
    private AskSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 6 is the number of observable slots this binding registers, matching cases 0 to 5 in
        // onFieldChange. Slots 2, 3, 5, 7 and 8 go to the superclass, and slots 0, 1, 4 and 6 are
        // kept in this class's own fields.
        super(bindingComponent, root, 6, (RecyclerViewDisabledToScroll) bindings[7], (Space) bindings[8],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each mapped view's plain tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.clickableView = (View) bindings[1];
        this.clickableView.setTag(null);
        this.avatarImage = (CircleImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        // Stores the binding under the R.id.dataBinding key so it can be looked up from the root
        // view later.
        root.setTag(R.id.dataBinding, this);
        // onItemClick ignores its sourceId argument, so the id 1 given here does not change what a
        // click does.
        this.clickListener = new PositionClickListener(this, 1);
        // Marks a full rebind so that the first executeBindings sets every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. fieldId 0 means the whole
        // value changed, and a true return makes the library schedule a rebind. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchHandlerAvatarUrl((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeSearchHandlerIsLastPage((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeSearchHandlerContent((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeSearchHandlerLabels((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return onChangeSearchHandler((ActivityAskSearch.AskResultItem) object, fieldId);
            case 5:
                return onChangeSearchHandlerTitle((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler ORs its own bit into mDirtyFlags under the same lock executeBindings
     * uses. Any fieldId other than 0 is ignored and returns false.
     */
    private boolean onChangeSearchHandlerIsLastPage(MutableLiveData<Boolean> SearchHandlerIsLastPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHandlerLabels(MutableLiveData<CharSequence> SearchHandlerLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHandlerContent(MutableLiveData<CharSequence> SearchHandlerContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHandlerAvatarUrl(MutableLiveData<String> SearchHandlerAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change on the item itself sets 0x10, which every field mask in executeBindings includes,
     * so all five LiveData fields get re-read.
     */
    private boolean onChangeSearchHandler(ActivityAskSearch.AskResultItem SearchHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHandlerTitle(MutableLiveData<CharSequence> SearchHandlerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs, so earlier bits are dropped; 0x40 alone still matches
            // every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including the full-rebind bit the constructor sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves state unchanged.
        if (2 == variableId) {
            setSearchHandler((ActivityAskSearch.AskResultItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchHandler(@Nullable ActivityAskSearch.AskResultItem SearchHandler) {
        // Moves the slot 4 observer from the old item to the new one before storing it, so change
        // events from the old item stop setting bits.
        updateRegistration(4, SearchHandler);
        this.searchHandler = SearchHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Property id 2 matches the variable id accepted in setVariable.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change that arrives while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item or a null LiveData value leaves the matching local at its starting false or
        // null.
        boolean searchHandlerAvatarUrlObservableAvatarImageViewAndroidStringEmptyBoolean = false;
        boolean searchHandlerIsLastPage = false;
        boolean searchHandlerContentObservableContentTextViewAndroidStringEmptyBoolean = false;
        java.lang.CharSequence searchHandlerLabels = null;
        java.lang.CharSequence searchHandlerTitle = null;
        ActivityAskSearch.AskResultItem searchHandler = this.searchHandler;
        int searchHandlerAvatarUrlObservableAvatarImageViewAndroidViewViewGONEAvatarImageViewAndroidViewViewVISIBLE = 0;
        int searchHandlerContentObservableContentTextViewAndroidViewViewGONEContentTextViewAndroidViewViewVISIBLE = 0;
        int searchHandlerIsLastPageTitleTextViewAndroidViewViewVISIBLETitleTextViewAndroidViewViewGONE = 0;
        java.lang.String searchHandlerAvatarUrl = null;
        java.lang.CharSequence searchHandlerContent = null;

        // 0x7f covers the seven stored bits. Bits from 0x80 up are only set further down, in this
        // local copy, to record which way each test went.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is avatar URL, item or full rebind. The LiveData is registered in slot 0 again
            // on each pass, so a new item's avatarUrl replaces the old one's observer; a null item
            // registers null.
            if ((dirtyFlags & 0x51L) != 0) {
                {
                    MutableLiveData<String> SearchHandlerAvatarUrl = null;
                    if (searchHandler != null) {
                        SearchHandlerAvatarUrl = searchHandler.avatarUrl;
                    }
                    updateLiveDataRegistration(0, SearchHandlerAvatarUrl);


                    if (SearchHandlerAvatarUrl != null) {
                        searchHandlerAvatarUrl = SearchHandlerAvatarUrl.getValue();
                    }


                    // At this point the flag only means the URL is non-null; the length test comes
                    // after.
                    searchHandlerAvatarUrlObservableAvatarImageViewAndroidStringEmptyBoolean = (searchHandlerAvatarUrl) != (null);
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (searchHandlerAvatarUrlObservableAvatarImageViewAndroidStringEmptyBoolean) {
                        // 0x400 marks the non-null case, the only one that needs the length test
                        // below; a null URL goes straight to GONE.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                {
                    MutableLiveData<Boolean> SearchHandlerIsLastPage = null;
                    if (searchHandler != null) {
                        SearchHandlerIsLastPage = searchHandler.isLastPage;
                    }
                    updateLiveDataRegistration(1, SearchHandlerIsLastPage);



                    // safeUnbox turns a missing LiveData or a null Boolean into false.
                    searchHandlerIsLastPage = ViewDataBinding.safeUnbox((SearchHandlerIsLastPage != null) ? SearchHandlerIsLastPage.getValue() : null);
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (searchHandlerIsLastPage) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // The last-page flag drives titleText's visibility: true gives VISIBLE, and false
                // or null gives GONE.
                searchHandlerIsLastPageTitleTextViewAndroidViewViewVISIBLETitleTextViewAndroidViewViewGONE = ((searchHandlerIsLastPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x54 is content, item or full rebind. It follows the avatar pattern, and bit 0x10000
            // marks a non-null value for the length test.
            if ((dirtyFlags & 0x54L) != 0) {
                {
                    MutableLiveData<CharSequence> SearchHandlerContent = null;
                    if (searchHandler != null) {
                        SearchHandlerContent = searchHandler.content;
                    }
                    updateLiveDataRegistration(2, SearchHandlerContent);


                    if (SearchHandlerContent != null) {
                        searchHandlerContent = SearchHandlerContent.getValue();
                    }


                    searchHandlerContentObservableContentTextViewAndroidStringEmptyBoolean = (searchHandlerContent) != (null);
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (searchHandlerContentObservableContentTextViewAndroidStringEmptyBoolean) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            // 0x58 is labels, item or full rebind; the labels text goes to labelThird further
            // down.
            if ((dirtyFlags & 0x58L) != 0) {
                {
                    MutableLiveData<CharSequence> SearchHandlerLabels = null;
                    if (searchHandler != null) {
                        SearchHandlerLabels = searchHandler.labels;
                    }
                    updateLiveDataRegistration(3, SearchHandlerLabels);


                    if (SearchHandlerLabels != null) {
                        searchHandlerLabels = SearchHandlerLabels.getValue();
                    }
                }
            }
            // 0x70 is title, item or full rebind; the title goes to labelFirst further down.
            if ((dirtyFlags & 0x70L) != 0) {
                {
                    MutableLiveData<CharSequence> SearchHandlerTitle = null;
                    if (searchHandler != null) {
                        SearchHandlerTitle = searchHandler.title;
                    }
                    updateLiveDataRegistration(5, SearchHandlerTitle);


                    if (SearchHandlerTitle != null) {
                        searchHandlerTitle = SearchHandlerTitle.getValue();
                    }
                }
            }
        }

        // The deferred length tests run only when the value was non-null, so length() here never
        // meets null. For example, content "" is non-null, sets 0x10000, then fails length > 0 and
        // ends up GONE.
        if ((dirtyFlags & 0x10000L) != 0) {



            if (searchHandlerContentObservableContentTextViewAndroidStringEmptyBoolean) {
                {
                    searchHandlerContentObservableContentTextViewAndroidStringEmptyBoolean = (searchHandlerContent.length()) > (0);
                }
            }
        }
        // The same test for the avatar: a URL "x" gives true and VISIBLE, and an empty URL gives
        // false and GONE.
        if ((dirtyFlags & 0x400L) != 0) {



            if (searchHandlerAvatarUrlObservableAvatarImageViewAndroidStringEmptyBoolean) {
                {
                    searchHandlerAvatarUrlObservableAvatarImageViewAndroidStringEmptyBoolean = (searchHandlerAvatarUrl.length()) > (0);
                }
            }
        }
        // The avatar and the content are only shown when their text is not empty.
        if ((dirtyFlags & 0x51L) != 0) {
            if (searchHandlerAvatarUrlObservableAvatarImageViewAndroidStringEmptyBoolean) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            searchHandlerAvatarUrlObservableAvatarImageViewAndroidViewViewGONEAvatarImageViewAndroidViewViewVISIBLE = ((searchHandlerAvatarUrlObservableAvatarImageViewAndroidStringEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            if (searchHandlerContentObservableContentTextViewAndroidStringEmptyBoolean) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            searchHandlerContentObservableContentTextViewAndroidViewViewGONEContentTextViewAndroidViewViewVISIBLE = ((searchHandlerContentObservableContentTextViewAndroidStringEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full rebind attaches the listener, since the listener does not depend on the item
        // or its fields.
        if ((dirtyFlags & 0x40L) != 0) {
            this.clickableView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The URL is passed on even when null; in that case the next line hides the avatar.
            BindingAdapters.loadAvatar(this.avatarImage, searchHandlerAvatarUrl);
            this.avatarImage.setVisibility(searchHandlerAvatarUrlObservableAvatarImageViewAndroidViewViewGONEAvatarImageViewAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.titleText.setVisibility(searchHandlerIsLastPageTitleTextViewAndroidViewViewVISIBLETitleTextViewAndroidViewViewGONE);
        }
        // The title is written to labelFirst, the content to labelSecond together with its
        // visibility, and the labels to labelThird.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.labelFirst, searchHandlerTitle);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.labelSecond, searchHandlerContent);
            this.labelSecond.setVisibility(searchHandlerContentObservableContentTextViewAndroidViewViewGONEContentTextViewAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.labelThird, searchHandlerLabels);
        }
    }


    @Override
    public final void onItemClick(int sourceId, View view) {
        // A click before an item is bound does nothing.
        ActivityAskSearch.AskResultItem askResultItem = this.searchHandler;
        boolean AskSearchModel = askResultItem != null;

        if (AskSearchModel) {
            ActivityAskSearch.AskSearchViewModel viewModel = askResultItem.viewModel;
            String questionId = askResultItem.askId;
            int source = askResultItem.sourceType;
            // The activity is not started here. The Intent is built from the application context,
            // carries the question id and source type as extras, and is set on the view model's
            // LiveData for its observers. setValue needs the main thread, which is where click
            // callbacks arrive.
            viewModel.getIntentOfStartingActivity()
                    .setValue(new Intent(viewModel.getMApplication().getApplicationContext(), ActivityQuestionDetails.class)
                            .putExtra("questionId", questionId).putExtra("source", source));
        }
    }
}
