/*
 * Binds one region row. The mHandler's name LiveData fills rightText0, its type label LiveData
 * fills rightText2, and a click on the root layout packs the region's fields into an Intent sent
 * through the mHandler's view model. setOrganization, or a change to any watched LiveData, sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and reruns only the steps whose masks match. Observer slots 0 to 2 are numbered the same in
 * updateRegistration, updateLiveDataRegistration and onFieldChange.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityRegions;

import app.ui.click.PositionClickListener;

public class RegionSelectBinding extends RegionsBinding3 implements PositionClickListener.ClickHandler {

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final View.OnClickListener mCallback1;

    public RegionSelectBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, null, null));
    }
    private RegionSelectBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 3 is the number of observable slots: 0 for right text, 1 for mHandler, 2 for title.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The root layout is the click target; its listener is installed in executeBindings, not
        // here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightText0.setTag(null);
        this.rightText2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets only flag 3 (0x8). Both label masks, 0xb and 0xe, include that bit, so the first
        // executeBindings fills both labels and also installs the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set by setOrganization, a LiveData change or invalidateAll,
            // until executeBindings clears them.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 (the mHandler) is accepted; any other id returns false and the value
        // is not stored.
        if (2 == variableId) {
            setOrganization((ActivityRegions.Organization) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrganization(@Nullable ActivityRegions.Organization Handler) {
        // A replaced mHandler sets flag 1, which is part of both label masks, so both LiveData
        // registrations move to the new mHandler.
        updateRegistration(1, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable id 2, the same id setVariable accepts, to property-change callbacks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed at registration. Each handler below marks its
        // flag only when fieldId is 0; any other fieldId returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRightText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHandler((ActivityRegions.Organization) object, fieldId);
            case 2 :
                return onChangeTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 watches the type label LiveData, so its change sets flag 0, which only mask 0xb
     * contains.
     */
    private boolean onChangeRightText(MutableLiveData RightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(ActivityRegions.Organization Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.CharSequence handlerRightTextGet = null;
        java.lang.CharSequence handlerTitleGet = null;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData handlerRightText = null;
        ActivityRegions.Organization mHandler = RegionSelectBinding.this.mHandler;
        LiveData handlerTitle = null;

        // 0xf covers all four flags, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is flags 0, 1 and 3: right text changed, mHandler replaced, or a full refresh.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read mHandler.rightText2
                    handlerRightText = null;
                if (mHandler != null) {
                    // read mHandler.rightText2
                    handlerRightText = mHandler.getTypeLabel();
                }
                // Re-registers slot 0 even when the value is null, which drops the observer on a
                // previous mHandler's LiveData.
                updateLiveDataRegistration(0, handlerRightText);


                if (handlerRightText != null) {
                    // read mHandler.rightText2.getValue()
                    handlerRightTextGet = (java.lang.CharSequence) handlerRightText.getValue();
                }
            }


            // 0xe is flags 1, 2 and 3: name changed, mHandler replaced, or a full refresh. For
            // example, a name change alone gives 0x4; 0x4 & 0xb is 0, so the type label is neither
            // re-read nor rewritten.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read mHandler.title
                    handlerTitle = null;
                if (mHandler != null) {
                    // read mHandler.title
                    handlerTitle = mHandler.getName();
                }
                updateLiveDataRegistration(2, handlerTitle);


                if (handlerTitle != null) {
                    // read mHandler.title.getValue()
                    handlerTitleGet = (java.lang.CharSequence) handlerTitle.getValue();
                }
            }
        }
        // mCallback1 never changes, so the listener is set only on a full refresh (flag 3).
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Text may be null when the mHandler is missing or its name LiveData has no value yet.
            TextViewBindingAdapter.setText(this.rightText0, handlerTitleGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.rightText2, handlerRightTextGet);
        }
    }
    /**
     * sourceView is not checked, because this binding creates only one callback.
     */
    @Override
    public final void onItemClick(int sourceView, android.view.View data0) {
        // localize variables for thread safety
        // mHandler
        ActivityRegions.Organization mHandler = RegionSelectBinding.this.mHandler;
        // data0 != null
        boolean data0JavaLangObjectNull = false;
        // mHandler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (mHandler) != (null);
        // Clicks do nothing without a mHandler or with a null view. Unlike executeBindings, this
        // path requires getName() to return a LiveData, or the read below throws.
        if (handlerJavaLangObjectNull) {

            data0JavaLangObjectNull = (data0) != (null);
            if (data0JavaLangObjectNull) {

                // data0.getId()
                data0.getId();

                // data0.getId()

                data0.getId();

                // returns the selected region to the caller
                java.lang.CharSequence handlerTitleValue = mHandler.getName().getValue();
                java.lang.String title = null;
                if (handlerTitleValue != null) {
                    title = handlerTitleValue.toString();
                }
                // A missing name becomes an empty string, so the "title" extra is always a
                // non-null String.
                if (title == null) {
                    title = "";
                }

                // Location fields come from the mHandler, while regionCode and region come from
                // its view model; positionMode is always 1.
                mHandler.getViewModel().sendIntent(new Intent().putExtra("title", title).putExtra("country", mHandler.getCountry()).putExtra("province", mHandler.getProvince()).putExtra("city", mHandler.getCity()).putExtra("district", mHandler.getDistrict()).putExtra("address", mHandler.getAddress()).putExtra("poi", mHandler.getPoi()).putExtra("category", mHandler.getCategory()).putExtra("lng", mHandler.getLng()).putExtra("lat", mHandler.getLat()).putExtra("regionCode", mHandler.getViewModel().getRegionCode()).putExtra("region", mHandler.getViewModel().getRegionName()).putExtra("positionMode", 1));
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler.rightText2
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): mHandler.title
        flag 3 (0x8L): null
      flag mapping end*/
}
