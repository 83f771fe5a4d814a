/*
 * Connects the feedback layout to a FeedbackViewModel through two-way text bindings. Two
 * MutableLiveData values, contact and content, are read in executeBindings and pushed into
 * contentInput and titleInput. Two InverseBindingListener callbacks carry edits back,
 * contentCallback into contact and titleCallback into content. setVariable, onFieldChange and
 * invalidateAll set bits in mDirtyFlags under a lock, and the next pass refreshes only the views
 * whose masks match. The included header shares the lifecycle owner and is rebound at the end of
 * every pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityFeedback;

/**
 * Binding for the feedback layout. Dirty bits: 0x1 contact, 0x2 content, 0x4 toolbar, 0x8
 * mViewModel, 0x10 full rebind.
 */
public class ActivityFeedbackBinding extends FeedbackBinding   {
    /**
     * Five slots: 0 is the root layout, 1 and 2 the two inputs, 3 the header include and 4 the
     * subtitle view found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"header_common_databinding"}, new int[] {3}, new int[] {R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_subtitle1, 4);
    }
    // views
    public final RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener contentCallback = new InverseBindingListener(){

		// Called on each edit of contentInput; it writes the text into mViewModel.getContact(),
		// the LiveData contentInput is bound from, and drops the edit when the view model or that
		// LiveData is null.
		@Override
		public void onChange(){
			//  Inverse Binding Event Handler Implementation
        String edittextValue = TextViewBindingAdapter.getTextString(contentInput);
                    // localize variables for thread safety
                    // mViewModel
                    ActivityFeedback.FeedbackViewModel mViewModel = ActivityFeedbackBinding.this.mViewModel;
                    // mViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // mViewModel.getContact() != null
                    boolean viewModelContactJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (mViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelContactJavaLangObjectNull = (mViewModel.getContact()) != (null);
                        if (viewModelContactJavaLangObjectNull) {




                        // setValue makes the contact observer set 0x1, and the next pass writes
                        // the same text back into contentInput, which
                        // TextViewBindingAdapter.setText skips when the text is unchanged.
                        mViewModel.getContact().setValue(((java.lang.CharSequence) (edittextValue)));
                    }
                }
            }
    };
    /**
     * Runs on edits of titleInput and writes the text into mViewModel.getContent(), the source
     * titleInput is bound from.
     */
    public InverseBindingListener titleCallback = new InverseBindingListener(){

		@Override
		public void onChange(){
			//  Inverse Binding Event Handler Implementation
        String edittextValue = TextViewBindingAdapter.getTextString(titleInput);
                    // localize variables for thread safety
                    // mViewModel
                    ActivityFeedback.FeedbackViewModel mViewModel = ActivityFeedbackBinding.this.mViewModel;
                    // mViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // mViewModel.getContent() != null
                    boolean viewModelContentJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (mViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelContentJavaLangObjectNull = (mViewModel.getContent()) != (null);
                        if (viewModelContentJavaLangObjectNull) {




                        // When mViewModel or getContent() is null, the typed text is not passed on
                        // to the view model.
                        mViewModel.getContent().setValue(((java.lang.CharSequence) (edittextValue)));
                    }
                }
            }
    };
    /**
     * Overwritten with 0x10 by the constructor's invalidateAll before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Local ids 0 and 1 are the contact and content registrations made in executeBindings, and id
     * 2 is the header; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1 :
                return onChangeViewModelContent((MutableLiveData<CharSequence>) object, fieldId);
            case 0 :
                return onChangeViewModelContact((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole value, sets 0x1 and returns true; the next pass then
     * reads contact into contentInput.
     */
    private boolean onChangeViewModelContact(MutableLiveData<CharSequence> ViewModelContact, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * On field id 0 sets 0x2, so the next pass reads content into titleInput.
     */
    private boolean onChangeViewModelContent(MutableLiveData<CharSequence> ViewModelContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The toolbar bit 0x4 is not part of any mask in executeBindings, because the header is
     * refreshed through executeBindingsOn(toolbar) on every pass.
     */
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the owner to the header so its LiveData observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the view tree into five slots, the size sIncludes was built with, before the private
     * constructor runs.
     */
    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    // the view array has to be mapped before the super constructor can receive its views
    private ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field ids: 0 contact, 1 content, 2 header.
        super(bindingComponent, root, 3
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (HeaderBarBinding) bindings[3]
            , (TextView) bindings[4]
            );
        this.titleInput.setTag(null);
        this.titleInput.setTag(null);
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        // Starts with a full rebind, so the first pass attaches both watchers and reads both
        // values.
        invalidateAll();
    }
    /**
     * True while this binding has dirty bits or the header has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under one lock; a change during the pass sets new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<CharSequence> viewModelContact = null;
        MutableLiveData<CharSequence> viewModelContent = null;
        CharSequence viewModelContactGet = null;
        CharSequence viewModelContentGet = null;
        ActivityFeedback.FeedbackViewModel mViewModel = ActivityFeedbackBinding.this.mViewModel;

        // 0x1b combines contact, content, mViewModel and full rebind. The toolbar bit alone does
        // not reread anything.
        if ((dirtyFlags & 0x1bL) != 0) {


                // 0x19 is contact (0x1), mViewModel (0x8) and full rebind (0x10).
                if ((dirtyFlags & 0x19L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getContact()
                            viewModelContact = mViewModel.getContact();
                        }
                        // Registering a null LiveData removes the earlier observer under id 0; a
                        // nonnull one is observed and reports through onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelContact);

                        if (viewModelContact != null) {
                            // read mViewModel.getContact().get()
                            viewModelContactGet = viewModelContact.getValue();
                        }
                }
                // 0x1a is content (0x2), mViewModel (0x8) and full rebind (0x10).
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getContent()
                            viewModelContent = mViewModel.getContent();
                        }
                        // The content LiveData is registered the same way under id 1.
                        updateLiveDataRegistration(1, viewModelContent);

                        if (viewModelContent != null) {
                            // read mViewModel.getContent().get()
                            viewModelContentGet = viewModelContent.getValue();
                        }
                }
        }
        // titleInput shows content. Example: a content change sets only 0x2; 0x2 & 0x1a is nonzero
        // but 0x2 & 0x19 is zero, so titleInput is rewritten and contentInput is left as it is.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleInput, viewModelContentGet);
        }
        // The watchers are attached only on a full rebind. titleInput gets titleCallback and
        // contentInput gets contentCallback.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleCallback);
            TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, null, contentCallback);
        }
        // contentInput shows contact.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.contentInput, viewModelContactGet);
        }
        // The header is rebound last, on every pass.
        executeBindingsOn(toolbar);
    }
    /**
     * Assigns 0x10, which every mask in executeBindings includes, so any single bits set earlier
     * are not needed. The header is invalidated too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 2 is stored; any other id returns false. The view model is stored before
     * bit 0x8 is set, so the scheduled pass reads both LiveData values from the new one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            this.mViewModel = (ActivityFeedback.FeedbackViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
