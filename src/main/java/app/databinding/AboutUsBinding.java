/*
 * Binds an about-us screen: a view model's two LiveData texts fill two TextViews, three TextViews
 * get click listeners that pass the clicked view's ID to the view model, and an included header
 * binding is kept in step. setVariable, invalidateAll and the onFieldChange handlers record
 * changes as bits in dirtyFlags. executeBindings later reads and clears those bits and redraws
 * only what they select. Each method that changes state ends in requestRebind, which schedules the
 * pass instead of running it inline.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAboutUs;

public class AboutUsBinding extends AboutUsBindingBase implements PositionClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Each callback carries a position, but onItemClick treats all three alike, so the view model
     * tells the taps apart only by the clicked view's ID.
     */
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;
    public long dirtyFlags = -1;
    public final ConstraintLayout root;

    static {
        // Nine binding slots: 0 is the root, the header layout included in it lands in slot 5, and
        // the views found by ID take slots 6 to 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{5}, new int[]{R.layout.header_common_databinding});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView_logo, 6);
        viewsWithIds.put(R.id.textView_subtitle, 7);
        viewsWithIds.put(R.id.textView_copyright, 8);
    }

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (HeaderBarBinding) bindings[5], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2]);
        setContainedBinding(this.titleBarLayout);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.aboutUsTextView.setTag(null);
        this.firstLinkTextView.setTag(null);
        this.secondLinkTextView.setTag(null);
        this.copyrightTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.callback3 = new PositionClickListener(this, 3);
        this.callback1 = new PositionClickListener(this, 1);
        this.callback2 = new PositionClickListener(this, 2);
        // Sets dirtyFlags to 16, which every mask in executeBindings includes, so the first pass
        // sets both texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable ID is rejected with false and leaves state untouched.
        if (2 != variableId) {
            return false;
        }
        viewModel = (ActivityAboutUs.AboutUsViewModel) variable;
        synchronized (this) {
            // Bit 8 is in both text masks (25 and 28), so a new view model makes the next pass
            // re-read both LiveData values.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        CharSequence copyrightStr;
        // Flags are copied and cleared under the lock, so changes that land during the pass stay
        // set for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityAboutUs.AboutUsViewModel aboutUs = viewModel;
        CharSequence aboutUsText = null;
        CharSequence copyrightText = null;
        if ((29 & dirtyFlags) != 0) {
            CharSequence aboutUs2;
            if ((dirtyFlags & 25) != 0) {
                LiveData aboutUsTextLvd = aboutUs != null ? aboutUs.getAboutUsText() : null;
                // Observes this LiveData in slot 0 so its later changes reach onFieldChange(0) and
                // set bit 1. With no view model, nothing is observed and the text is set to null.
                updateLiveDataRegistration(0, aboutUsTextLvd);
                if (aboutUsTextLvd != null) {
                    aboutUs2 = (CharSequence) aboutUsTextLvd.getValue();
                } else {
                    aboutUs2 = null;
                }
            } else {
                aboutUs2 = null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData copyrightTextLvd = aboutUs != null ? aboutUs.getCopyrightText() : null;
                updateLiveDataRegistration(2, copyrightTextLvd);
                if (copyrightTextLvd != null) {
                    copyrightStr = (CharSequence) copyrightTextLvd.getValue();
                } else {
                    copyrightStr = null;
                }
            } else {
                copyrightStr = null;
            }
            copyrightText = copyrightStr;
            aboutUsText = aboutUs2;
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.aboutUsTextView, aboutUsText);
        }
        // Bit 16 comes only from invalidateAll, so listeners are attached on the first pass and
        // after full refreshes, not on text changes.
        if ((dirtyFlags & 16) != 0) {
            this.firstLinkTextView.setOnClickListener(this.callback2);
            this.secondLinkTextView.setOnClickListener(this.callback3);
            this.copyrightTextView.setOnClickListener(this.callback1);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.copyrightTextView, copyrightText);
        }
        // Runs the header's own pending bindings. Bit 2 is in no mask above, so a header change
        // only keeps hasPendingBindings true until this pass clears it.
        executeBindingsOn(titleBarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, even when this binding's own flags are
        // clear.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAboutUsText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeHeader((HeaderBarBinding) object, fieldId);
            case 2:
                return onChangeViewModelCopyrightText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAboutUsText(MutableLiveData MutableLiveData, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the text dirty; any other ID returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeader(HeaderBarBinding HeaderBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCopyrightText(MutableLiveData MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                ActivityAboutUs.AboutUsViewModel vm = viewModel;
                // The click is dropped when there is no view model or no view. Otherwise the
                // view's ID goes to onClick, exactly as in the other two cases.
                if ((vm != null ? 1 : 0) != 0 && view != null) {
                    view.getId();
                    vm.onClick(view.getId());
                    return;
                }
                return;
            case 2:
                ActivityAboutUs.AboutUsViewModel vm2 = viewModel;
                if ((vm2 != null ? 1 : 0) != 0 && view != null) {
                    view.getId();
                    vm2.onClick(view.getId());
                    return;
                }
                return;
            case 3:
                ActivityAboutUs.AboutUsViewModel vm3 = viewModel;
                if ((vm3 != null ? 1 : 0) != 0 && view != null) {
                    view.getId();
                    vm3.onClick(view.getId());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Passes the owner on so the header's LiveData bindings follow the same lifecycle.
        titleBarLayout.setLifecycleOwner(lifecycle_owner);
    }

}
