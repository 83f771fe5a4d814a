/*
 * Shows or hides parts of a peer-to-peer message menu from the mMenuHandler, and sends clicks on
 * four text views to its onClick with the clicked view's id. Only showBtnEnd is LiveData, observed
 * as local field 1. isOwnUser() and getRecentContact() are plain reads, taken again only when the
 * mMenuHandler bit (0x4) or the invalidateAll bit (0x8) is set. Field changes and setVariable add
 * bits to mDirtyFlags, and executeBindings takes them under the lock before writing views under
 * matching masks. The included header is invalidated, given the lifecycle owner and executed
 * alongside.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu.P2PMessageMenuViewModel;

import app.ui.click.PositionClickListener;

/**
 * Binding for the peer-to-peer message menu. The menu handler drives three visibility rules, and
 * four text views forward clicks to mMenuHandler.onClick with the view id.
 */
public class P2PMessageMenuBindingImpl extends ActivityP2PMessageMenuBinding implements PositionClickListener.ClickHandler {

    /**
     * The header is included at slot 8, and the six views at 9 to 14 are found by id. That leaves
     * slots 1 to 7 for tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{8}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.switchView_top, 10);
        sViewsWithIds.put(R.id.relativeLayout_noDisturbing, 11);
        sViewsWithIds.put(R.id.switchView_noDisturbing, 12);
        sViewsWithIds.put(R.id.relativeLayout1, 13);
        sViewsWithIds.put(R.id.relativeLayout_userInfo, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * mboundView4 and mboundView6 have no names of their own; both follow isOwnUser together with
     * summaryText.
     */
    @NonNull
    public final android.view.View mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView6;

    public P2PMessageMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots: the root at 0, tagged views at 1 to 7, the header at 8 and
        // id-only views at 9 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private P2PMessageMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: the header (id 0) and mMenuHandler.showBtnEnd (id 1).
        super(bindingComponent, root, 2
            , (app.databinding.HeaderBarBinding) bindings[8], (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Space) bindings[9], (com.welvefen.ddstudy.view.SwitchView) bindings[12], (com.welvefen.ddstudy.view.SwitchView) bindings[10]
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]);
        // Lets header changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.relativeLayoutClear.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        // The numbers 1 to 4 are the ids onItemClick switches on. executeBindings attaches 1 to
        // titleText, 2 to countText, 3 to summaryText and 4 to timeText.
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        mCallback3 = new app.ui.click.PositionClickListener(this, 3);
        mCallback4 = new app.ui.click.PositionClickListener(this, 4);
        // Replaces the all-ones starting value with 0x8, so the first pass evaluates every section
        // and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it. No pending work is lost, because 0x8 is in every mask
     * used in executeBindings (0xf, 0xe, 0xc and 0x8).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. A value of another type throws a ClassCastException at the cast.
        if (2 == variableId) {
            this.mMenuHandler = (P2PMessageMenuViewModel) variable;
            synchronized(this) {
                // Flag 0x4 (mMenuHandler) re-reads showBtnEnd, isOwnUser and recentContact on the
                // next pass.
                mDirtyFlags |= 0x4L;
            }
            // Notifies observers of this binding about variable 2; requestRebind schedules the
            // pass that re-reads the new handler.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 1 is the showBtnEnd LiveData registered in executeBindings. A value change
        // sets 0x2, which passes only the 0xe test and so updates only timeText's visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeMenuHandlerShowBtnEnd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding.HeaderBarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHandlerShowBtnEnd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MenuHandlerShowBtnEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits in one locked step, so changes made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once, so every section uses the same instance.
        com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu.P2PMessageMenuViewModel mMenuHandler = P2PMessageMenuBindingImpl.this.mMenuHandler;
        int menuHandlerIsOwnUserViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> menuHandlerShowBtnEnd = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMenuHandlerShowBtnEndGetValue = false;
        java.lang.Boolean menuHandlerShowBtnEndGetValue = null;
        com.netease.nimlib.sdk.msg.model.RecentContact menuHandlerRecentContact = null;
        int menuHandlerShowBtnEndGetValueViewVISIBLEViewGONE = 0;
        boolean menuHandlerIsOwnUser = false;
        int menuHandlerRecentContactViewVISIBLEViewGONE = 0;

        // 0xf includes the header bit, but neither inner mask does, so a header-only change (0x1)
        // reads nothing from the mMenuHandler.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe = showBtnEnd (0x2) | mMenuHandler (0x4) | invalidateAll (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    // A null mMenuHandler leaves the LiveData null. That unregisters the old
                    // observer, and safeUnbox then yields false, which makes timeText GONE.
                    if (mMenuHandler != null) {
                        // read mMenuHandler.getShowBtnEnd()
                        menuHandlerShowBtnEnd = mMenuHandler.getShowBtnEnd();
                    }
                    updateLiveDataRegistration(1, menuHandlerShowBtnEnd);


                    if (menuHandlerShowBtnEnd != null) {
                        // read mMenuHandler.getShowBtnEnd().getValue()
                        menuHandlerShowBtnEndGetValue = menuHandlerShowBtnEnd.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMenuHandler.getShowBtnEnd().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMenuHandlerShowBtnEndGetValue = androidx.databinding.ViewDataBinding.safeUnbox(menuHandlerShowBtnEndGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMenuHandlerShowBtnEndGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMenuHandler.getShowBtnEnd().getValue()) ? View.VISIBLE : View.GONE
                    menuHandlerShowBtnEndGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxMenuHandlerShowBtnEndGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The 0xc mask is mMenuHandler | invalidateAll. isOwnUser() and getRecentContact() are
            // not observed, so changes to them reach the views only after setVariable or
            // invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null mMenuHandler, isOwnUser stays false and recentContact stays
                    // null. The three isOwnUser views then become VISIBLE and relativeLayoutClear
                    // becomes GONE.
                    if (mMenuHandler != null) {
                        // read mMenuHandler.isOwnUser()
                        menuHandlerIsOwnUser = mMenuHandler.isOwnUser();
                        // read mMenuHandler.getRecentContact()
                        menuHandlerRecentContact = mMenuHandler.getRecentContact();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(menuHandlerIsOwnUser) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(menuHandlerRecentContact != null) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read mMenuHandler.isOwnUser() ? View.GONE : View.VISIBLE
                    menuHandlerIsOwnUserViewGONEViewVISIBLE = menuHandlerIsOwnUser ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read mMenuHandler.getRecentContact() == null ? View.GONE : View.VISIBLE
                    menuHandlerRecentContactViewVISIBLEViewGONE = menuHandlerRecentContact == null ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Example: isOwnUser true with a non-null recent contact makes mboundView4, mboundView6
        // and summaryText GONE, and relativeLayoutClear VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setVisibility(menuHandlerIsOwnUserViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(menuHandlerIsOwnUserViewGONEViewVISIBLE);
            this.relativeLayoutClear.setVisibility(menuHandlerRecentContactViewVISIBLEViewGONE);
            this.summaryText.setVisibility(menuHandlerIsOwnUserViewGONEViewVISIBLE);
        }
        // Listeners depend on the invalidateAll bit alone, so ordinary value changes never
        // re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
            this.summaryText.setOnClickListener(mCallback3);
            this.timeText.setOnClickListener(mCallback4);
            this.countText.setOnClickListener(mCallback2);
        }
        // timeText is VISIBLE when showBtnEnd holds true, and GONE when it holds false or null, or
        // when there is no handler.
        if ((dirtyFlags & 0xeL) != 0) {
            this.timeText.setVisibility(menuHandlerShowBtnEndGetValueViewVISIBLEViewGONE);
        }
        // Runs the header's pending bindings on every pass.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    public final android.view.View.OnClickListener mCallback3;
    /**
     * These four listeners are assigned in the constructor before invalidateAll, so they exist
     * before any pass attaches them.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;

    /**
     * All four cases do the same thing, so the mMenuHandler must tell the views apart by view id.
     * A click is dropped when the mMenuHandler or the view is null. The order of the cases does
     * not affect the result.
     */
    @Override
    public final void onItemClick(int id, View view) {
        switch(id) {
            case 1: {
                P2PMessageMenuViewModel mMenuHandler = P2PMessageMenuBindingImpl.this.mMenuHandler;
                boolean menuHandlerJavaLangObjectNull = false;
                boolean menuHandlerJavaLangObjectNullViewNotNull = false;
                int viewId = 0;

                menuHandlerJavaLangObjectNull = (mMenuHandler) != (null);
                if (menuHandlerJavaLangObjectNull) {


                    menuHandlerJavaLangObjectNullViewNotNull = view != null;
                    if (menuHandlerJavaLangObjectNullViewNotNull) {

                        viewId = view.getId();

                        mMenuHandler.onClick(viewId);
                    }
                }
                break;
            }
            case 4: {
                P2PMessageMenuViewModel mMenuHandler = P2PMessageMenuBindingImpl.this.mMenuHandler;
                boolean menuHandlerJavaLangObjectNull = false;
                boolean menuHandlerJavaLangObjectNullViewNotNull = false;
                int viewId = 0;

                menuHandlerJavaLangObjectNull = (mMenuHandler) != (null);
                if (menuHandlerJavaLangObjectNull) {


                    menuHandlerJavaLangObjectNullViewNotNull = view != null;
                    if (menuHandlerJavaLangObjectNullViewNotNull) {

                        viewId = view.getId();

                        mMenuHandler.onClick(viewId);
                    }
                }
                break;
            }
            case 2: {
                P2PMessageMenuViewModel mMenuHandler = P2PMessageMenuBindingImpl.this.mMenuHandler;
                boolean menuHandlerJavaLangObjectNull = false;
                boolean menuHandlerJavaLangObjectNullViewNotNull = false;
                int viewId = 0;

                menuHandlerJavaLangObjectNull = (mMenuHandler) != (null);
                if (menuHandlerJavaLangObjectNull) {


                    menuHandlerJavaLangObjectNullViewNotNull = view != null;
                    if (menuHandlerJavaLangObjectNullViewNotNull) {

                        viewId = view.getId();

                        mMenuHandler.onClick(viewId);
                    }
                }
                break;
            }
            case 3: {
                P2PMessageMenuViewModel mMenuHandler = P2PMessageMenuBindingImpl.this.mMenuHandler;
                boolean menuHandlerJavaLangObjectNull = false;
                boolean menuHandlerJavaLangObjectNullViewNotNull = false;
                int viewId = 0;

                menuHandlerJavaLangObjectNull = (mMenuHandler) != (null);
                if (menuHandlerJavaLangObjectNull) {


                    menuHandlerJavaLangObjectNullViewNotNull = view != null;
                    if (menuHandlerJavaLangObjectNullViewNotNull) {

                        viewId = view.getId();

                        mMenuHandler.onClick(viewId);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): mMenuHandler.getShowBtnEnd()
        flag 2 (0x4L): mMenuHandler
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): mMenuHandler.getShowBtnEnd() is false
        flag 5 (0x20L): mMenuHandler.getShowBtnEnd() is true
        flag 6 (0x40L): mMenuHandler.isOwnUser() is false
        flag 7 (0x80L): mMenuHandler.isOwnUser() is true
        flag 8 (0x100L): mMenuHandler.getRecentContact() is null
        flag 9 (0x200L): mMenuHandler.getRecentContact() is not null
    flag mapping end*/
}
