/*
 * Binds the group-nickname layout to a NicknameViewModel one way and adds one click path.
 * executeBindings reads three MutableLiveData values: nicknameValue feeds
 * BindingAdapters.loadAvatar for avatarImage, hintText becomes the text of titleView, and subtitle
 * becomes the text of subtitleView. Clicks on subtitleView go through a PositionClickListener to
 * onItemClick, which passes the clicked view's id to the view model's onClick. setVariable,
 * onFieldChange and invalidateAll set dirty bits under a lock, and those bits decide which views
 * the next pass refreshes. The header include is rebound on every pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Binding for the group-nickname layout. Dirty bits: 0x1 nicknameValue, 0x2 toolbar, 0x4 subtitle,
 * 0x8 hintText, 0x10 mViewModel, 0x20 full rebind.
 */
public class ActivityGroupNicknameBinding extends GroupNicknameBinding implements PositionClickListener.ClickHandler  {
    /**
     * Seven slots: 0 root, 1 avatar, 2 and 3 the two text views, 4 the header include, and 5 and 6
     * the preview layout and recycler view found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"header_common_databinding"}, new int[] {4}, new int[] {R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout_preview, 5);
        sViewsWithIds.put(R.id.recyclerView_input, 6);
    }
    // views
    public final CircleImageView avatarImage;
    public final RelativeLayout rootLayout;
    // click listener
    public final View.OnClickListener clickListener;
    /**
     * Overwritten with 0x20 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Local id 0 is nicknameValue, 2 subtitle and 3 hintText, as registered in executeBindings; id
     * 1 is the header. An unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 2 :
                return onChangeViewModelSubtitle((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelHintText((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
            case 0 :
                return onChangeViewModelNicknameValue((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * On field id 0 sets 0x4, so the next pass reads subtitle into subtitleView.
     */
    private boolean onChangeViewModelSubtitle(MutableLiveData<CharSequence> ViewModelSubtitle, int fieldId) {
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
     * On field id 0 sets 0x8, so the next pass reads hintText into titleView.
     */
    private boolean onChangeViewModelHintText(MutableLiveData<CharSequence> ViewModelHintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The toolbar bit 0x2 is not in any mask in executeBindings, because the header rebinds
     * through executeBindingsOn(toolbar) on every pass.
     */
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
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
     * On field id 0 sets 0x1, so the next pass reloads the avatar from nicknameValue.
     */
    private boolean onChangeViewModelNicknameValue(MutableLiveData<java.lang.String> ViewModelNicknameValue, int fieldId) {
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
     * Forwards the owner to the header so both bindings observe LiveData under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the view tree into seven slots, the size sIncludes was built with.
     */
    public ActivityGroupNicknameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    // the view array has to be mapped before the super constructor can receive its views
    private ActivityGroupNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local field ids: 0 nicknameValue, 1 header, 2 subtitle, 3 hintText.
        super(bindingComponent, root, 4
            , (HeaderBarBinding) bindings[4]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (com.welvefen.ddstudy.view.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Position 1 is passed along, but onItemClick never reads it, because this binding has
        // only one click listener.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    /**
     * True while this binding has dirty bits or the header has pending work of its own.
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
        // Bits are taken and cleared under one lock, so a change during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<CharSequence> viewModelSubtitle = null;
        java.lang.String viewModelNicknameValueGet = null;
        MutableLiveData<CharSequence> viewModelHintText = null;
        MutableLiveData<java.lang.String> viewModelNicknameValue = null;
        ActivityGroupNickname.NicknameViewModel mViewModel = ActivityGroupNicknameBinding.this.mViewModel;
        CharSequence viewModelSubtitleGet = null;
        CharSequence viewModelHintTextGet = null;

        // 0x3d is every bit except the header's 0x2. Example: a hintText change sets 0x8; 0x8 &
        // 0x3d is nonzero, and of the inner masks only 0x38 matches, so only hintText is reread.
        if ((dirtyFlags & 0x3dL) != 0) {


                // 0x31 is nicknameValue (0x1), mViewModel (0x10) and full rebind (0x20).
                if ((dirtyFlags & 0x31L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getNicknameValue()
                            viewModelNicknameValue = mViewModel.getNicknameValue();
                        }
                        // Registering null removes an earlier observer under id 0; a nonnull
                        // LiveData reports back through onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelNicknameValue);

                        if (viewModelNicknameValue != null) {
                            // read mViewModel.getNicknameValue().get()
                            viewModelNicknameValueGet = viewModelNicknameValue.getValue();
                        }
                }
                // 0x34 is subtitle (0x4) with mViewModel (0x10) and full rebind (0x20); registered
                // under id 2.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getSubtitle()
                            viewModelSubtitle = mViewModel.getSubtitle();
                        }
                        updateLiveDataRegistration(2, viewModelSubtitle);

                        if (viewModelSubtitle != null) {
                            // read mViewModel.getSubtitle().get()
                            viewModelSubtitleGet = viewModelSubtitle.getValue();
                        }
                }
                // 0x38 is hintText (0x8) with mViewModel and full rebind; registered under id 3.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getHintText()
                            viewModelHintText = mViewModel.getHintText();
                        }
                        updateLiveDataRegistration(3, viewModelHintText);

                        if (viewModelHintText != null) {
                            // read mViewModel.getHintText().get()
                            viewModelHintTextGet = viewModelHintText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // loadAvatar receives the nickname string, which is null when the view model, its
            // LiveData or the value is missing.
            BindingAdapters.loadAvatar(this.avatarImage, viewModelNicknameValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // titleView shows hintText.
            TextViewBindingAdapter.setText(this.titleView, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind; onItemClick reads mViewModel when the click happens,
            // so a later view model needs no new listener.
            this.subtitleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        // The header is rebound last, on every pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view){
        // localize variables for thread safety
        // view
        android.view.View view1 = view;
        // mViewModel
        ActivityGroupNickname.NicknameViewModel mViewModel = ActivityGroupNicknameBinding.this.mViewModel;
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // The position is not used; when either the view model or the view is null, the click is
        // dropped.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        viewJavaLangObjectNull = (view) != (null);
        if (viewModelJavaLangObjectNull) {




            if (viewJavaLangObjectNull) {

                int viewId = view1.getId();
                mViewModel.onClick(viewId);
            }
        }
    }
    /**
     * Assigns 0x20, which every mask in executeBindings includes, invalidates the header as well,
     * and schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 2 is stored; any other id returns false. The view model is stored before
     * bit 0x10 is set, so the scheduled pass reads all three LiveData values from it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            this.mViewModel = (ActivityGroupNickname.NicknameViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
