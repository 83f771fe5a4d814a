/*
 * Binds an address form layout to a ForeignRegionsViewModel. Seven LiveData values from the model
 * are observed and pushed into text views and edit fields, and three edit fields write their text
 * back into model LiveData, so those fields are bound both ways. Each change is recorded as one
 * bit in dirtyFlags: one bit per observed LiveData, one for a new model and one for a full rebind.
 * executeBindings() takes and clears the bits under a lock, then re-reads only the values whose
 * bits are set. Clicks on the city picker and submit button reach onItemClick(), which passes the
 * clicked view's id to the model; until a model is set, each bound text and hint is set to null.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;

import app.ui.callbacks.FragmentForeignRegions;
import app.ui.click.PositionClickListener;

public class AddressFormBinding extends AddressFormBindingBase implements PositionClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots in the array that mapBindings() fills, so those views are
     * found by id; the array size of 13 passed to mapBindings() must stay above the highest slot,
     * 12.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.textView_country, 9);
        viewIdMap.put(R.id.textView_tip, 10);
        viewIdMap.put(R.id.textView_province, 11);
        viewIdMap.put(R.id.textView_city, 12);
    }
    // views
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final EditText addressInput;
    public final EditText streetInput;
    // listeners
    public final View.OnClickListener cityClickListener;
    public final View.OnClickListener submitClickListener;
    /**
     * When fieldOneInput's text changes, the current text is copied into model.getOrganization(),
     * the same LiveData that executeBindings() reads back into that field; with no model, or a
     * null LiveData, the edit stays only in the view.
     */
    public InverseBindingListener fieldOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes fieldOneInput's text back into model.fieldOne
            String fieldOneJavaLangObjectNullmModelFieldOneGet = TextViewBindingAdapter.getTextString(AddressFormBinding.this.fieldOneInput);

            // model
            FragmentForeignRegions.ForeignRegionsViewModel model = AddressFormBinding.this.viewModel;

            if (model != null) {
                // model.fieldOne
                MutableLiveData<CharSequence> modelFieldOne = model.getOrganization();

                if (modelFieldOne != null) {
                    // setValue notifies the observer registered under local id 1, which sets 0x2
                    // and writes the same text back; TextViewBindingAdapter.setText skips text
                    // that has not changed, so the round trip stops there.
                    modelFieldOne.setValue(fieldOneJavaLangObjectNullmModelFieldOneGet);
                }
            }
        }
    };
    /**
     * Copies addressInput's text into model.getProvince(), the LiveData that executeBindings()
     * reads into addressInput under local id 3 and bit 0x8.
     */
    public InverseBindingListener fieldTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes addressInput's text back into model.fieldThree
            String fieldTwoJavaLangObjectNullmModelFieldTwoGet = TextViewBindingAdapter.getTextString(AddressFormBinding.this.addressInput);

            // model
            FragmentForeignRegions.ForeignRegionsViewModel model = AddressFormBinding.this.viewModel;

            if (model != null) {
                // model.fieldThree
                MutableLiveData<CharSequence> modelFieldThree = model.getProvince();

                if (modelFieldThree != null) {
                    modelFieldThree.setValue(fieldTwoJavaLangObjectNullmModelFieldTwoGet);
                }
            }
        }
    };
    /**
     * Copies streetInput's text into model.getCity(), which executeBindings() reads back into
     * streetInput under local id 5 and bit 0x20; edits made while the model is null are not stored
     * anywhere.
     */
    public InverseBindingListener fieldThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes streetInput's text back into model.region
            String fieldThreeJavaLangObjectNullmModelFieldThreeGet = TextViewBindingAdapter.getTextString(AddressFormBinding.this.streetInput);

            // model
            FragmentForeignRegions.ForeignRegionsViewModel model = AddressFormBinding.this.viewModel;

            if (model != null) {
                // model.region
                MutableLiveData<CharSequence> modelRegion = model.getCity();

                if (modelRegion != null) {
                    modelRegion.setValue(fieldThreeJavaLangObjectNullmModelFieldThreeGet);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1;

    /**
     * mapBindings() walks the inflated view tree once and returns the 13-slot array that the
     * private constructor unpacks into typed fields.
     */
    public AddressFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIdMap));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 is the number of observed fields, matching local ids 0 to 6 used in updateLiveDataRegistration() and onFieldChange().
        super(bindingComponent, view, 7
                , (EditText) bindings[7]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        // Each setTag(null) clears the layout tag that mapBindings() read to place the view in the
        // array; the view is already held in a field, so the tag is no longer needed.
        this.fieldOneInput.setTag(null);
        this.cityPicker.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.addressInput = (EditText) bindings[4];
        this.addressInput.setTag(null);
        this.streetInput = (EditText) bindings[5];
        this.streetInput.setTag(null);
        this.organizationText.setTag(null);
        this.submitButton.setTag(null);
        this.typeLabelText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, the key
        // DataBindingUtil.getBinding() uses to find it again.
        view.setTag(R.id.dataBinding, this);
        // listeners
        cityClickListener = new PositionClickListener(this, 1);
        submitClickListener = new PositionClickListener(this, 2);
        // run bindings
        invalidateAll();
    }

    /**
     * Both positions forward view.getId() to model.onClick(), so the model decides what each
     * button means. A click with no model set, with a null view, or with any other position is
     * ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // model
        FragmentForeignRegions.ForeignRegionsViewModel model = this.viewModel;
        // model != null
        boolean modelJavaLangObjectNull = model != null;

        if (position == 1) {
            if (modelJavaLangObjectNull && view != null) {

                model.onClick(view.getId());

            }
        } else if (position == 2) {
            if (modelJavaLangObjectNull && view != null) {

                model.onClick(view.getId());

            }
        }
    }

    /**
     * Flag bits are 0x1 to 0x40 for the seven LiveData at local ids 0 to 6, 0x80 for a new model
     * from setVariable(), and 0x100 for invalidateAll(). Each block's mask joins its LiveData bit
     * with 0x80 and 0x100, so the block reruns when that value changes, when the model is
     * replaced, or on a full rebind.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change that lands while
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        FragmentForeignRegions.ForeignRegionsViewModel model = this.viewModel;
        // model.hintAddressThree.getValue()
        CharSequence vmHintAddressThreeGetValue = null;
        // model.fieldOne.getValue()
        CharSequence modelFieldOneGetValue = null;
        // model.fieldTwo.getValue()
        CharSequence modelFieldTwoGetValue = null;
        // model.fieldThree.getValue()
        CharSequence modelFieldThreeGetValue = null;
        // model.getOrganization().getValue()
        CharSequence modelOrganizationGetValue = null;
        // model.region.getValue()
        CharSequence modelRegionGetValue = null;
        // model.getTypeLabel().getValue()
        CharSequence modelTypeLabelGetValue = null;

        // 0x1ff covers all nine bits; with none set, nothing is read from the model.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Worked case: a new hint value sets only 0x1, and 0x1 & 0x181 is non-zero, so only
            // this block and the matching setHint below run; the other six LiveData are neither
            // re-read nor re-registered.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<? extends CharSequence> vmHintAddressThree = null;
                if (model != null) {
                    vmHintAddressThree = model.getHintText();
                }
                // Registering under local id 0 replaces the LiveData observed there before, and a
                // null argument drops the old observer, so a swapped or cleared model stops
                // feeding this slot. The library delivers LiveData updates only once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, vmHintAddressThree);

                if (vmHintAddressThree != null) {
                    vmHintAddressThreeGetValue = vmHintAddressThree.getValue();
                }
            }
            // getOrganization() feeds fieldOneInput's text and is also the target of
            // fieldOneListener, so this one slot carries both directions of that field.
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<? extends CharSequence> modelFieldOne = null;
                if (model != null) {
                    modelFieldOne = model.getOrganization();
                }
                updateLiveDataRegistration(1, modelFieldOne);

                if (modelFieldOne != null) {
                    modelFieldOneGetValue = modelFieldOne.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<? extends CharSequence> modelFieldTwo = null;
                if (model != null) {
                    // getRegionText() feeds titleView only; no listener writes back to it, so
                    // titleView is bound one way.
                    modelFieldTwo = model.getRegionText();
                }
                updateLiveDataRegistration(2, modelFieldTwo);

                if (modelFieldTwo != null) {
                    modelFieldTwoGetValue = modelFieldTwo.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<? extends CharSequence> modelFieldThree = null;
                if (model != null) {
                    modelFieldThree = model.getProvince();
                }
                updateLiveDataRegistration(3, modelFieldThree);

                if (modelFieldThree != null) {
                    modelFieldThreeGetValue = modelFieldThree.getValue();
                }
            }
            // getCountry() is read under local id 4 and bit 0x10, and its value ends up in
            // organizationText.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<? extends CharSequence> modelOrganization = null;
                if (model != null) {
                    modelOrganization = model.getCountry();
                }
                updateLiveDataRegistration(4, modelOrganization);

                if (modelOrganization != null) {
                    modelOrganizationGetValue = modelOrganization.getValue();
                }
            }
            // Worked case: the model sets getCity(), onFieldChange(5, ...) sets 0x20, and 0x20 &
            // 0x1a0 is non-zero, so this block reads the new value and streetInput is updated
            // below.
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<? extends CharSequence> modelRegion = null;
                if (model != null) {
                    modelRegion = model.getCity();
                }
                updateLiveDataRegistration(5, modelRegion);

                if (modelRegion != null) {
                    modelRegionGetValue = modelRegion.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<? extends CharSequence> modelTypeLabel = null;
                if (model != null) {
                    modelTypeLabel = model.getTypeLabel();
                }
                updateLiveDataRegistration(6, modelTypeLabel);

                if (modelTypeLabel != null) {
                    modelTypeLabelGetValue = modelTypeLabel.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            this.fieldOneInput.setHint(vmHintAddressThreeGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.fieldOneInput, modelFieldOneGetValue);
        }
        // 0x100 comes only from invalidateAll(), so listeners and text watchers are attached on a
        // full rebind, as in the first pass from the constructor, and not when only a value or the
        // model changes. They read the model when an event fires, so a new model needs no
        // re-attach.
        if ((dirtyFlags & 0x100L) != 0) {
            // setTextWatcher attaches a watcher that calls fieldOneListener.onChange() on each
            // text change; the three nulls leave the before-, on- and after-change hooks unset.
            TextViewBindingAdapter.setTextWatcher(this.fieldOneInput, null, null, null, fieldOneListener);
            this.cityPicker.setOnClickListener(cityClickListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, fieldTwoListener);
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, fieldThreeListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelFieldTwoGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, modelFieldThreeGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.streetInput, modelRegionGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.organizationText, modelOrganizationGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.typeLabelText, modelTypeLabelGetValue);
        }

    }

    /**
     * True while any bit is set, meaning a recorded change has not yet been applied by
     * executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags with 0x100 instead of OR-ing it in. Every mask in executeBindings()
     * includes 0x100, so this single bit reruns all reads and view writes and re-attaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * The library calls this when an observed value changes. localFieldId is the id given to
     * updateLiveDataRegistration(), so ids 0 to 6 select the matching handler. A true result makes
     * the library request a rebind; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHintAddressThree((MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelFieldOne((MutableLiveData) object, fieldId);
            case 2:
                return onChangeModelFieldTwo((MutableLiveData) object, fieldId);
            case 3:
                return onChangeModelFieldThree((MutableLiveData) object, fieldId);
            case 4:
                return onChangeModelOrganization((MutableLiveData) object, fieldId);
            case 5:
                return onChangeModelRegion((MutableLiveData) object, fieldId);
            case 6:
                return onChangeModelTypeLabel((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below sets one bit, 0x1 through 0x40 in local id order. LiveData changes arrive
     * with fieldId 0; any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelHintAddressThree(MutableLiveData ViewModelHintAddressThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFieldOne(MutableLiveData ModelFieldOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFieldTwo(MutableLiveData ModelFieldTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFieldThree(MutableLiveData ModelFieldThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOrganization(MutableLiveData ModelOrganization, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRegion(MutableLiveData ModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTypeLabel(MutableLiveData ModelTypeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, cast to ForeignRegionsViewModel. Its 0x80 bit reruns every
     * read block, so all seven LiveData are re-registered against the new model. An object of
     * another type throws ClassCastException, and any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            viewModel = (FragmentForeignRegions.ForeignRegionsViewModel) variable;

            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            // notifyPropertyChanged(2) informs callbacks registered on this binding that the
            // variable changed; requestRebind() then schedules executeBindings().
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
