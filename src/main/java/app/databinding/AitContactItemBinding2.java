/*
 * Binds one item view to an AitContactSelectorActivity.ItemViewModel: an avatar loaded from a URL,
 * a nickname, and administrator, mute and VIP badges that are shown or hidden from Boolean
 * LiveData. Each LiveData, and the view model itself, is observed under its own local field id,
 * and a change sets that field's bit in mDirtyFlags through onFieldChange(). executeBindings()
 * takes and clears the bits under the lock, re-reads only the values whose masks are hit and
 * writes only the matching views. Clicks on the row go through clickListener to onItemClick(),
 * which hands the clicked view's id to the view model.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.nim.business.ait.selector.AitContactSelectorActivity;

public class AitContactItemBinding2 extends AitContactItemBinding implements PositionClickListener.ClickHandler{

	public final ImageView administratorIcon;
	public final ImageView muteIcon;
	public final RelativeLayout rootLayout;
	public final ImageView vipIcon;
	/**
	 * Built with this binding as its ClickHandler and attached to rootLayout on the initial pass;
	 * onItemClick() routes by the clicked view's id, not by the 1 given here.
	 */
	public final View.OnClickListener clickListener;
	/**
	 * Pending-change bits: 1 profile picture, 2 VIP, 4 administrator, 8 mute, 16 view model, 32
	 * nickname, 64 initial pass. Outside the constructor it is only read or written inside
	 * synchronized(this).
	 */
	public long mDirtyFlags;

	public AitContactItemBinding2(DataBindingComponent dataBindingComponent, View root) {
		// mapBindings() collects the 6 tagged views of the layout into objs by index; no view is
		// looked up by id here, so the id table argument is null.
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, null));
	}

	// the views are mapped once and handed over to the superclass constructor
	private AitContactItemBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
		// 6 is the number of observed local fields, 0 to 5, that onFieldChange() dispatches on.
		super(dataBindingComponent, root, 6,  (CircleImageView) objs[1],  (TextView) objs[4]);
		// invalidateAll() at the end of the constructor replaces this with bit 64 alone.
		this.mDirtyFlags = -1L;
		// The tags are cleared once mapBindings() has used them to find these views.
		super.avatar.setTag((Object)null);
		this.rootLayout = (RelativeLayout) objs[0];
		this.rootLayout.setTag((Object)null);
		this.administratorIcon = (ImageView) objs[2];
		this.administratorIcon.setTag((Object)null);
		this.muteIcon = (ImageView) objs[3];
		this.muteIcon.setTag((Object)null);
		this.vipIcon = (ImageView) objs[5];
		this.vipIcon.setTag((Object)null);
		this.nameText.setTag((Object)null);
		// Storing the binding on the root view lets later lookups for this view return this same
		// binding instance.
		root.setTag(R.id.dataBinding, this);
		clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true ;
		if (2 == variableId) {
			setViewModel((AitContactSelectorActivity.ItemViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(AitContactSelectorActivity.ItemViewModel viewModel) {
		// Observing the view model as local field 4 means a change it reports about itself also
		// sets bit 16, through onChangeViewModel().
		updateRegistration(4, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			// Every mask in executeBindings() contains 16, so binding a different view model
			// re-reads all five LiveData and rewrites every view.
			mDirtyFlags |= 16L;
		}
		// 2 is the same variable id that setVariable() accepts for the view model.
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each local field id matches the updateLiveDataRegistration()/updateRegistration() index used in executeBindings(), and its handler sets that
		// field's own bit.
		switch (localFieldId) {
	        case 0 :
	            return onChangeViewModelProfilePicUrl((MutableLiveData) object, fieldId);
	        case 1 :
	            return onChangeViewModelIsVIP((MutableLiveData) object, fieldId);
	        case 2 :
	            return onChangeViewModelIsAdministrator((MutableLiveData) object, fieldId);
	        case 3 :
	            return onChangeViewModelIsMute((MutableLiveData) object, fieldId);
	        case 4 :
	            return onChangeViewModel((AitContactSelectorActivity.ItemViewModel) object, fieldId);
	        case 5 :
	            return onChangeViewModelNickname((MutableLiveData) object, fieldId);
			default :
				return false;
		}
	}
	/**
	 * As in each handler below, only fieldId 0 marks the field dirty; any other fieldId returns
	 * false and leaves the bits unchanged.
	 */
	private boolean onChangeViewModelProfilePicUrl(MutableLiveData ViewModelProfilePicUrl, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelIsVIP(MutableLiveData ViewModelIsVIP, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 2L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelIsAdministrator(MutableLiveData ViewModelIsAdministrator, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelIsMute(MutableLiveData ViewModelIsMute, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 8L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModel(AitContactSelectorActivity.ItemViewModel ViewModel, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 16L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelNickname(MutableLiveData ViewModelNickname, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 32L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the bits in one locked step means a change that arrives while
			// views are being written sets a fresh bit and stays pending for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		AitContactSelectorActivity.ItemViewModel viewModel = this.viewModel;
		LiveData viewModelNickname = null;
		java.lang.String viewModelProfilePicUrlGetValue = null;
		java.lang.CharSequence viewModelNicknameGetValue = null;
		int viewModelIsAdministratorViewVISIBLEVi = 0;
		int viewModelIsMuteViewVISIBLEVimpl2Vimpl = 0;
		boolean viewModelIsMuteGetValue = false;
		int viewModelIsVIPViewVISIBLEVimpl1Vimpl = 0;
		boolean viewModelIsAdministratorGetValue = false;
		LiveData viewModelProfilePicUrl = null;
		LiveData viewModelIsVIP = null;
		LiveData viewModelIsAdministrator = null;
		boolean viewModelIsVIPGetValue = false;
		LiveData viewModelIsMute = null;

		// 127 covers bits 1 to 64. Each group below is its field's own bit plus 16 and 64; for
		// example, when only the nickname LiveData changes dirtyFlags is 32, so only the 112 group
		// runs and the avatar, badges and listener are left alone.
		if ((dirtyFlags & 127L) != 0) {
			if ((dirtyFlags & 81L) != 0) {
				if (viewModel != null) {
					viewModelProfilePicUrl = viewModel.getProfilePicUrl();
				}
				// Registering under id 0 ties this LiveData to bit 1; with no view model, null is
				// registered under that id, so no LiveData drives the avatar.
				updateLiveDataRegistration(0, viewModelProfilePicUrl);

				if (viewModelProfilePicUrl != null) {
					viewModelProfilePicUrlGetValue = (java.lang.String) viewModelProfilePicUrl.getValue();
				}
			}
			if ((dirtyFlags & 82L) != 0) {
				if (viewModel != null) {
					viewModelIsVIP = viewModel.isVIP();
				}
				updateLiveDataRegistration(1, viewModelIsVIP);

				// A null LiveData or a null value is passed through safeUnbox(), whose result is used as
				// false, which makes the badge GONE.
				viewModelIsVIPGetValue = ViewDataBinding.safeUnbox(viewModelIsVIP != null ? (java.lang.Boolean) viewModelIsVIP.getValue() : null);


				if ((dirtyFlags & 82L) != 0) {
					if(viewModelIsVIPGetValue){
						dirtyFlags |= 4096L;
						viewModelIsVIPViewVISIBLEVimpl1Vimpl = android.view.View.VISIBLE;
					} else{
						dirtyFlags |= 2048L;
						viewModelIsVIPViewVISIBLEVimpl1Vimpl = android.view.View.GONE;
					}
				}
			}
			if ((dirtyFlags & 84L) != 0) {
				if (viewModel != null) {
					viewModelIsAdministrator = viewModel.isAdministrator();
				}
				updateLiveDataRegistration(2, viewModelIsAdministrator);

				viewModelIsAdministratorGetValue = ViewDataBinding.safeUnbox(viewModelIsAdministrator != null ? (java.lang.Boolean) viewModelIsAdministrator.getValue() : null);


				if ((dirtyFlags & 84L) != 0) {
					if(viewModelIsAdministratorGetValue){
						dirtyFlags |= 256L;
						viewModelIsAdministratorViewVISIBLEVi = android.view.View.VISIBLE;
					} else{
						dirtyFlags |= 128L;
						viewModelIsAdministratorViewVISIBLEVi = android.view.View.GONE;
					}
				}
			}
			if ((dirtyFlags & 88L) != 0) {
				if (viewModel != null) {
					viewModelIsMute = viewModel.isMute();
				}
				updateLiveDataRegistration(3, viewModelIsMute);

				viewModelIsMuteGetValue = ViewDataBinding.safeUnbox(viewModelIsMute != null ? (java.lang.Boolean) viewModelIsMute.getValue() : null);


				if ((dirtyFlags & 88L) != 0) {
					if(viewModelIsMuteGetValue){
						dirtyFlags |= 1024L;
						viewModelIsMuteViewVISIBLEVimpl2Vimpl = android.view.View.VISIBLE;
					} else{
						dirtyFlags |= 512L;
						viewModelIsMuteViewVISIBLEVimpl2Vimpl = android.view.View.GONE;
					}
				}
			}
			if ((dirtyFlags & 112L) != 0) {
				if (viewModel != null) {
					viewModelNickname = viewModel.getNickname();
				}
				updateLiveDataRegistration(5, viewModelNickname);

				if (viewModelNickname != null) {
					viewModelNicknameGetValue = (java.lang.CharSequence) viewModelNickname.getValue();
				}
			}
		}
		// The avatar is loaded with null when no view model is bound or its picture LiveData is
		// null.
		if ((dirtyFlags & 81L) != 0) {
			BindingAdapters.loadAvatar(this.avatar, viewModelProfilePicUrlGetValue);
		}
		if ((dirtyFlags & 64L) != 0) {
			// Bit 64 is set only by invalidateAll(), so the row listener is attached once.
			this.rootLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 84L) != 0) {
			this.administratorIcon.setVisibility(viewModelIsAdministratorViewVISIBLEVi);
		}
		if ((dirtyFlags & 88L) != 0) {
			this.muteIcon.setVisibility(viewModelIsMuteViewVISIBLEVimpl2Vimpl);
		}
		if ((dirtyFlags & 82L) != 0) {
			this.vipIcon.setVisibility(viewModelIsVIPViewVISIBLEVimpl1Vimpl);
		}
		if ((dirtyFlags & 112L) != 0) {
			// Receives null when the view model or its nickname LiveData is null.
			TextViewBindingAdapter.setText(this.nameText, viewModelNicknameGetValue);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int id, android.view.View view){
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel.onClick(viewInt)
		int viewInt = 0;
		// viewModel
		AitContactSelectorActivity.ItemViewModel viewModel = this.viewModel;



		// Does nothing when no view model is bound or the view is null; the id argument is not
		// consulted, only the clicked view's own id reaches the view model.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull && view != null) {


			viewInt = view.getId();
			viewModel.onClick(viewInt);
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including the initial-pass bit 64, counts as pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces all pending bits with only the initial-pass bit 64, so executeBindings() takes every
				// mask branch once.
				mDirtyFlags = 64;
		}
		requestRebind();
	}

}
