/*
 * Concrete binding for a page layout with an image, three text views and four guidelines, driven
 * by a WelcomePage handler. The handler arrives through setVariable and is observed as local field
 * 3, while its image resource, subtitle, description and title LiveData are observed at fields 0,
 * 1, 2 and 4. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * consumes the bits, re-reads only the affected LiveData, and writes the image through
 * BindingAdapters and the texts through TextViewBindingAdapter.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityWelcomePages;

public class WelcomePagesBinding4 extends ActivityWelcomePagesBinding {

    /**
     * Mapped slots: 0 is the root layout, 1 textView, 2 mTitleView, 3 imageView and 4
     * mSubtitleView.
     */
    public final ConstraintLayout mRootLayout;
    public final TextView mTitleView;
    public final TextView mSubtitleView;
    // values
    public static final SparseIntArray sViewsWithIds;

    static {
        // The four guidelines have ids but no bound expressions, so they are listed here with
        // slots 5 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 follow the image, subtitle, description and title LiveData, 0x8
     * is the handler and 0x20 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public WelcomePagesBinding4(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the five tagged views and the four guidelines; no included layouts are
        // declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WelcomePagesBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares five observed local fields: the four LiveData properties plus the handler.
        super(bindingComponent, root, 5,
                (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8],
                (ImageView) bindings[3], (TextView) bindings[1]);
        // Removes the binding tags that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[4];
        this.mSubtitleView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Queues a first full pass; while no handler is set, every value it reads is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because every mask in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted. The handler setter is inlined here: the page is
        // registered at local field 3, stored, marked with 0x8 and a rebind is requested.
        if (2 == variableId) {
            updateRegistration(3, (ActivityWelcomePages.WelcomePage) variable);
            this.handler = (ActivityWelcomePages.WelcomePage) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches a registration index in executeBindings: 0 image, 1
        // subtitle, 2 description, 3 handler, 4 title.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerImageRes((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeHandlerSubtitle((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeHandlerDescription((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeHandler((ActivityWelcomePages.WelcomePage) object, fieldId);
            case 4 :
                return onChangeHandlerTitle((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandlerImageRes(MutableLiveData<Integer> HandlerImageRes, int fieldId) {
        // Only fieldId 0 sets a bit, and other ids return false; the handlers below repeat this
        // pattern with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerSubtitle(MutableLiveData<CharSequence> HandlerSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerDescription(MutableLiveData<CharSequence> HandlerDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(ActivityWelcomePages.WelcomePage Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerTitle(MutableLiveData<CharSequence> HandlerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing handler or LiveData binds null to its view.
        LiveData handlerImageResGet = null;
        ActivityWelcomePages.WelcomePage handler = this.handler;
        Integer handlerImageResGetJavaLangObjectNull = null;
        LiveData handlerSubtitleGet = null;
        CharSequence handlerSubtitleGetJavaLangObjectNull = null;
        LiveData handlerDescriptionGet = null;
        CharSequence handlerDescriptionGetJavaLangObjectNull = null;
        LiveData handlerTitleGet = null;
        CharSequence handlerTitleGetJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask is its own bit plus 0x8 and 0x20. Example: 0x29 = 0x20 | 0x8 | 0x1, so the
            // image resource is read again on a full invalidation, a handler change or its own
            // LiveData change, but not when only the title (0x10) changes.
            if ((dirtyFlags & 0x29L) != 0) {

                if (handler != null) {
                    // read handler.getImageRes()
                    handlerImageResGet = handler.getImageRes();
                }

                // Points local field 0 at the current handler's LiveData, or clears it when there
                // is none; each block below does the same for its own index.
                updateLiveDataRegistration(0, handlerImageResGet);

                if (handlerImageResGet != null) {
                    // read handler.getImageRes().getValue()
                    handlerImageResGetJavaLangObjectNull = (Integer) handlerImageResGet.getValue();
                }
            }

            if ((dirtyFlags & 0x2aL) != 0) {

                if (handler != null) {
                    // read handler.getSubtitle()
                    handlerSubtitleGet = handler.getSubtitle();
                }
                updateLiveDataRegistration(1, handlerSubtitleGet);

                if (handlerSubtitleGet != null) {
                    // read handler.getSubtitle().getValue()
                    handlerSubtitleGetJavaLangObjectNull = (CharSequence) handlerSubtitleGet.getValue();
                }
            }

            if ((dirtyFlags & 0x2cL) != 0) {

                if (handler != null) {
                    // read handler.getDescription()
                    handlerDescriptionGet = handler.getDescription();
                }

                updateLiveDataRegistration(2, handlerDescriptionGet);

                if (handlerDescriptionGet != null) {
                    // read handler.getDescription().getValue()
                    handlerDescriptionGetJavaLangObjectNull = (CharSequence) handlerDescriptionGet.getValue();
                }
            }

            // Title uses 0x38 = 0x20 | 0x10 | 0x8 and registers at field 4, because field 3
            // belongs to the handler.
            if ((dirtyFlags & 0x38L) != 0) {

                if (handler != null) {
                    // read handler.getTitle()
                    handlerTitleGet = handler.getTitle();
                }

                updateLiveDataRegistration(4, handlerTitleGet);

                if (handlerTitleGet != null) {
                    // read handler.getTitle().getValue()
                    handlerTitleGetJavaLangObjectNull = (CharSequence) handlerTitleGet.getValue();
                }
            }
        }
        // The apply phase reuses the read masks, so each view is updated only when its value was
        // just read.
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setImageRes(this.imageView, handlerImageResGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, handlerSubtitleGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, handlerDescriptionGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textView, handlerTitleGetJavaLangObjectNull);
        }
    }
}
