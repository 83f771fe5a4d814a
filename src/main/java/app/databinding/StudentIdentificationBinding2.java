/*
 * Binds a student identification form to an IdentificationViewModel whose values are LiveData.
 * Seven TextViews show text from the model, and six of them write edits back to it. Three views
 * take their visibility or enabled state from the model, and eight clickable views report taps to
 * it. Each observed LiveData, and the included header, owns one bit of mDirtyFlags, numbered by
 * the same local field id used for registration. onFieldChange sets that bit, setVariable sets
 * 0x800 and invalidateAll sets 0x1000. executeBindings takes the flags, re-reads and re-registers
 * only the values whose mask matches, writes the affected views and finally runs the header's
 * pending bindings.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

public class StudentIdentificationBinding2 extends StudentIdentificationBinding implements PositionClickListener.ClickHandler {

	/**
	 * The size 29 matches the 29 binding slots passed to mapBindings. The one include puts the
	 * header layout, under root index 0, into slot 16, which the constructor casts to
	 * HeaderBarBinding.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
	static {
		sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{16}, new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
	}
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// These twelve views are found by id into slots 17 to 28, and all of them are handed to
		// the superclass constructor.
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_nickname, 17);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow0, 18);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_mobile, 19);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow5, 20);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_name, 21);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow1, 22);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_organization, 23);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow2, 24);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_gender, 25);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow3, 26);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_birthdate, 27);
		sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow4, 28);
	}
	// views
	public final RelativeLayout mRootLayout;
	/**
	 * Each TextView here is written in executeBindings from a LiveData of the view model. Every
	 * one except mTitleView copies edits back into that same LiveData through one of the listeners
	 * below, so the view and the model stay paired both ways.
	 */
	public final TextView mTitleView;
	public final TextView mNameView;
	public final TextView mMobileView;
	public final TextView mOrganizationView;
	public final TextView mGenderView;
	public final TextView mBirthdateView;
	public final TextView mSchoolView;
	/**
	 * Each listener carries an id from 1 to 8 into onItemClick. executeBindings attaches 1 to
	 * classItem, 2 to schoolItem, 3 to gradeItem, 4 to nameItem, 5 to studentItem, 6 to
	 * identityCardItem, 7 to divider and 8 to statusText.
	 */
	public final View.OnClickListener mClickListener6;
	public final View.OnClickListener mClickListener2;
	public final View.OnClickListener mClickListener7;
	public final View.OnClickListener mClickListener3;
	public final View.OnClickListener mClickListener8;
	public final View.OnClickListener mClickListener4;
	public final View.OnClickListener mClickListener1;
	public final View.OnClickListener mClickListener5;
	// listeners
	public InverseBindingListener mJTextChanged = new InverseBindingListener() {

		// Text typed into mNameView is stored into mViewModel.getSex(). The write is skipped when
		// the view model or that LiveData is null, so edits made before a view model is set are
		// not kept.
		@Override
		public void onChange() {
			// Inverse of mViewModel.getSex()
			java.lang.String valuesex = TextViewBindingAdapter.getTextString(mNameView);
			// mViewModel
			ActivityStudentIdentification.IdentificationViewModel mViewModel = StudentIdentificationBinding2.this.mViewModel;
			// mViewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// mViewModel.getSex() != null
			boolean viewModelSexJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (mViewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				// getSex() is called again for the write rather than reused, so the LiveData in
				// place at that moment receives the text.
				viewModelSexJavaLangObjectNull = (mViewModel.getSex()) != (null);
				if (viewModelSexJavaLangObjectNull) {


					// LiveData.setValue must run on the main thread; text change callbacks arrive
					// there.
					mViewModel.getSex().setValue(((java.lang.CharSequence) (valuesex)));
				}
			}
		}
	};
	/**
	 * Writes mMobileView's text into mViewModel.getBirthdateText(), skipping the write when either is
	 * null.
	 */
	public InverseBindingListener mKTextChanged = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of mViewModel.getBirthdateText()
			java.lang.String valuebirthdateText = TextViewBindingAdapter.getTextString(mMobileView);
			// mViewModel
			ActivityStudentIdentification.IdentificationViewModel mViewModel = StudentIdentificationBinding2.this.mViewModel;
			// mViewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// mViewModel.getBirthdateText() != null
			boolean viewModelBirthdateTextJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (mViewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelBirthdateTextJavaLangObjectNull = (mViewModel.getBirthdateText()) != (null);
				if (viewModelBirthdateTextJavaLangObjectNull) {


					mViewModel.getBirthdateText().setValue(((java.lang.CharSequence) (valuebirthdateText)));
				}
			}
		}
	};
	/**
	 * Writes mOrganizationView's text into mViewModel.getNickname(), skipping the write when either is
	 * null.
	 */
	public InverseBindingListener mLTextChanged = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of mViewModel.getNickname()
			java.lang.String valuenickname = TextViewBindingAdapter.getTextString(mOrganizationView);
			// mViewModel
			ActivityStudentIdentification.IdentificationViewModel mViewModel = StudentIdentificationBinding2.this.mViewModel;
			// mViewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// mViewModel.getNickname() != null
			boolean viewModelNicknameJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (mViewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelNicknameJavaLangObjectNull = (mViewModel.getNickname()) != (null);
				if (viewModelNicknameJavaLangObjectNull) {


					mViewModel.getNickname().setValue(((java.lang.CharSequence) (valuenickname)));
				}
			}
		}
	};
	/**
	 * Writes mGenderView's text into mViewModel.getMobile(), skipping the write when either is null.
	 */
	public InverseBindingListener mMTextChanged = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of mViewModel.getMobile()
			java.lang.String valuemobile = TextViewBindingAdapter.getTextString(mGenderView);
			// mViewModel
			ActivityStudentIdentification.IdentificationViewModel mViewModel = StudentIdentificationBinding2.this.mViewModel;
			// mViewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// mViewModel.getMobile() != null
			boolean viewModelMobileJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (mViewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelMobileJavaLangObjectNull = (mViewModel.getMobile()) != (null);
				if (viewModelMobileJavaLangObjectNull) {


					mViewModel.getMobile().setValue(((java.lang.CharSequence) (valuemobile)));
				}
			}
		}
	};
	/**
	 * Writes mBirthdateView's text into mViewModel.getTrueName(), skipping the write when either is
	 * null.
	 */
	public InverseBindingListener mNTextChanged = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of mViewModel.getTrueName()
			java.lang.String valuetrueName = TextViewBindingAdapter.getTextString(mBirthdateView);
			// mViewModel
			ActivityStudentIdentification.IdentificationViewModel mViewModel = StudentIdentificationBinding2.this.mViewModel;
			// mViewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// mViewModel.getTrueName() != null
			boolean viewModelTrueNameJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (mViewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelTrueNameJavaLangObjectNull = (mViewModel.getTrueName()) != (null);
				if (viewModelTrueNameJavaLangObjectNull) {


					mViewModel.getTrueName().setValue(((java.lang.CharSequence) (valuetrueName)));
				}
			}
		}
	};
	/**
	 * Writes mSchoolView's text into mViewModel.getOrganization(), skipping the write when either is
	 * null.
	 */
	public InverseBindingListener mOTextChanged = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of mViewModel.getOrganization()
			java.lang.String valueorganization = TextViewBindingAdapter.getTextString(mSchoolView);
			// mViewModel
			ActivityStudentIdentification.IdentificationViewModel mViewModel = StudentIdentificationBinding2.this.mViewModel;
			// mViewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// mViewModel.getOrganization() != null
			boolean viewModelOrganizationJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (mViewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelOrganizationJavaLangObjectNull = (mViewModel.getOrganization()) != (null);
				if (viewModelOrganizationJavaLangObjectNull) {


					mViewModel.getOrganization().setValue(((java.lang.CharSequence) (valueorganization)));
				}
			}
		}
	};
	/**
	 * Bits 0x1 to 0x400 follow the local field ids 0 to 10 handled in onFieldChange, 0x800 marks a
	 * new view model and 0x1000 a full invalidation. The initial -1 is replaced by invalidateAll
	 * in the constructor before any binding pass runs.
	 */
	public long mDirtyFlags = -1L;

	public StudentIdentificationBinding2(DataBindingComponent bindingComponent, View root) {
		// Uses 29 slots, with the header include table and the id lookup table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
	}

	private StudentIdentificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 11 is the count of observable local fields, matching ids 0 to 10 in onFieldChange.
		super(bindingComponent, root, 11
			, (HeaderBarBinding) bindings[16], (ImageView) bindings[18]
			, (ImageView) bindings[22], (ImageView) bindings[24]
			, (ImageView) bindings[26], (ImageView) bindings[28]
			, (ImageView) bindings[20], (RelativeLayout) bindings[12]
			, (RelativeLayout) bindings[10], (RelativeLayout) bindings[4]
			, (RelativeLayout) bindings[6], (RelativeLayout) bindings[2]
			, (RelativeLayout) bindings[8], (TextView) bindings[27]
			, (TextView) bindings[15], (TextView) bindings[25]
			, (TextView) bindings[19], (TextView) bindings[21]
			, (TextView) bindings[17], (TextView) bindings[23]
			, (View) bindings[14]);
		this.identityCardItem.setTag(null);
		this.studentItem.setTag(null);
		this.schoolItem.setTag(null);
		this.gradeItem.setTag(null);
		this.classItem.setTag(null);
		this.nameItem.setTag(null);
		this.statusText.setTag(null);
		this.divider.setTag(null);
		// Makes this binding the header's container, so a rebind the header requests is scheduled
		// through this binding.
		setContainedBinding(this.header);
		this.mRootLayout = (RelativeLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mTitleView = (TextView) bindings[1];
		this.mTitleView.setTag(null);
		this.mNameView = (TextView) bindings[11];
		this.mNameView.setTag(null);
		this.mMobileView = (TextView) bindings[13];
		this.mMobileView.setTag(null);
		this.mOrganizationView = (TextView) bindings[3];
		this.mOrganizationView.setTag(null);
		this.mGenderView = (TextView) bindings[5];
		this.mGenderView.setTag(null);
		this.mBirthdateView = (TextView) bindings[7];
		this.mBirthdateView.setTag(null);
		this.mSchoolView = (TextView) bindings[9];
		this.mSchoolView.setTag(null);
		// Tagging the root with this binding lets it be looked up again from the root view.
		root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
		// listeners
		mClickListener6 = new PositionClickListener(this, 6);
		mClickListener2 = new PositionClickListener(this, 2);
		mClickListener7 = new PositionClickListener(this, 7);
		mClickListener3 = new PositionClickListener(this, 3);
		mClickListener8 = new PositionClickListener(this, 8);
		mClickListener4 = new PositionClickListener(this, 4);
		mClickListener1 = new PositionClickListener(this, 1);
		mClickListener5 = new PositionClickListener(this, 5);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs, which drops any pending bits. Nothing is lost, because
			// 0x1000 is in every mask executeBindings tests, so every value is re-read and every
			// listener attached again.
			mDirtyFlags = 0x1000L;
		}
		// The header keeps its own dirty flags, so it has to be invalidated separately.
		header.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the header alone also counts, since executeBindings ends by running the
		// header's bindings.
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			this.mViewModel = (ActivityStudentIdentification.IdentificationViewModel) variable;
			synchronized(this) {
				// 0x800 is part of every value mask, so a new view model makes executeBindings
				// re-read and re-register all of its LiveData. Each registration id then points at
				// the new model's LiveData instead of the old one's.
				mDirtyFlags |= 0x800L;
			}
			notifyPropertyChanged(2);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// LiveData is observed only once a lifecycle owner is set, so the owner is passed on to
		// the header as well.
		header.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The case number is the local field id given to updateLiveDataRegistration in
		// executeBindings, and each handler sets bit 1 << id. For example, a change to
		// getMobile(), registered as 0, sets 0x1.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelMobile((MutableLiveData<java.lang.CharSequence>) object, fieldId);
			case 1 :
				return onChangeViewModelSex((MutableLiveData<java.lang.CharSequence>) object, fieldId);
			case 2 :
				return onChangeViewModelOrganization((MutableLiveData<java.lang.CharSequence>) object, fieldId);
			case 3 :
				return onChangeViewModelMobileUnbound((MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 4 :
				// Case 4 sets 0x10, which the 0x1fef check in executeBindings leaves out. A header
				// change therefore leads only to the closing header.executePendingBindings call.
				return onChangeHeader((HeaderBarBinding) object, fieldId);
			case 5 :
				return onChangeViewModelTitleTip((MutableLiveData<java.lang.CharSequence>) object, fieldId);
			case 6 :
				return onChangeViewModelMobileTip((MutableLiveData<java.lang.CharSequence>) object, fieldId);
			case 7 :
				return onChangeViewModelCommitEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 8 :
				return onChangeViewModelBirthdateText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
			case 9 :
				return onChangeViewModelTrueName((MutableLiveData<java.lang.CharSequence>) object, fieldId);
			case 10 :
				return onChangeViewModelNickname((MutableLiveData<java.lang.CharSequence>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelMobile(MutableLiveData<java.lang.CharSequence> ViewModelMobile, int fieldId) {
		// A LiveData change arrives with field id 0. Any other field id is reported as no change
		// and sets no bit; the same rule holds in each handler below.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSex(MutableLiveData<java.lang.CharSequence> ViewModelSex, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOrganization(MutableLiveData<java.lang.CharSequence> ViewModelOrganization, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelMobileUnbound(MutableLiveData<java.lang.Boolean> ViewModelMobileUnbound, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTitleTip(MutableLiveData<java.lang.CharSequence> ViewModelTitleTip, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelMobileTip(MutableLiveData<java.lang.CharSequence> ViewModelMobileTip, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCommitEnabled(MutableLiveData<java.lang.Boolean> ViewModelCommitEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelBirthdateText(MutableLiveData<java.lang.CharSequence> ViewModelBirthdateText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTrueName(MutableLiveData<java.lang.CharSequence> ViewModelTrueName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelNickname(MutableLiveData<java.lang.CharSequence> ViewModelNickname, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Copying and clearing under the lock means a change that lands mid-pass sets new bits
			// and schedules another pass instead of being lost.
			mDirtyFlags = 0;
		}
		java.lang.CharSequence viewModelMobileInverseViewModelMobile = null;
		LiveData<java.lang.CharSequence> viewModelMobile = null;
		boolean commitEnabled = false;
		LiveData<java.lang.CharSequence> viewModelMobileTip = null;
		// The view model is read once into a local, so the whole pass works against one model.
		ActivityStudentIdentification.IdentificationViewModel mViewModel = StudentIdentificationBinding2.this.mViewModel;
		java.lang.CharSequence viewModelSexInverseViewModelSex = null;
		java.lang.CharSequence viewModelTitleTipInverseViewModelTitleTip = null;
		int viewModelMobileUnboundViewVISIBLEViewGONE = 0;
		LiveData<java.lang.CharSequence> viewModelTrueName = null;
		LiveData<java.lang.CharSequence> viewModelNickname = null;
		int viewModelNewUserViewVISIBLEViewGONE = 0;
		LiveData<java.lang.CharSequence> viewModelSex = null;
		java.lang.CharSequence viewModelOrganizationInverseViewModelOrganization = null;
		LiveData<java.lang.Boolean> viewModelMobileUnbound = null;
		boolean viewModelMobileUnbound1 = false;
		java.lang.CharSequence viewModelTrueNameInverseViewModelTrueName = null;
		java.lang.CharSequence viewModelMobileTipInverseViewModelMobileTip = null;
		java.lang.CharSequence viewModelBirthdateTextInverseViewModelBirthdateText = null;
		LiveData<java.lang.CharSequence> viewModelTitleTip = null;
		boolean viewModelNewUser = false;
		LiveData<java.lang.CharSequence> viewModelOrganization = null;
		java.lang.CharSequence viewModelNicknameInverseViewModelNickname = null;
		LiveData<java.lang.CharSequence> viewModelBirthdateText = null;
		LiveData<java.lang.Boolean> viewModelCommitEnabled = null;

		// 0x1fef is every bit from 0x1 to 0x1000 except the header's 0x10. The reads below run
		// only when a model value, the view model itself or a full invalidation is pending.
		if ((dirtyFlags & 0x1fefL) != 0) {


			// Each block tests its own bit plus 0x800 and 0x1000. For example, after getMobile()
			// changes only 0x1 is set, so only this block runs and only mGenderView's text is
			// rewritten further down.
			if ((dirtyFlags & 0x1801L) != 0) {

					// read mViewModel.getMobile()
					viewModelMobile = null;
				if ((dirtyFlags & 0x1801L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getMobile()
						viewModelMobile = mViewModel.getMobile();
					}
					// Registering under id 0 routes later changes of this LiveData to
					// onFieldChange case 0. Passing null when there is no view model replaces the
					// earlier registration with none.
					updateLiveDataRegistration(0, viewModelMobile);


					if (viewModelMobile != null) {
						// read mViewModel.getMobile().getValue()
						viewModelMobileInverseViewModelMobile = viewModelMobile.getValue();
					}
				}
			}
			if ((dirtyFlags & 0x1802L) != 0) {

					// read mViewModel.getSex()
					viewModelSex = null;
				if ((dirtyFlags & 0x1802L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getSex()
						viewModelSex = mViewModel.getSex();
					}
					updateLiveDataRegistration(1, viewModelSex);


					if (viewModelSex != null) {
						// read mViewModel.getSex().getValue()
						viewModelSexInverseViewModelSex = viewModelSex.getValue();
					}
				}
			}
			if ((dirtyFlags & 0x1804L) != 0) {

					// read mViewModel.getOrganization()
					viewModelOrganization = null;
				if ((dirtyFlags & 0x1804L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getOrganization()
						viewModelOrganization = mViewModel.getOrganization();
					}
					updateLiveDataRegistration(2, viewModelOrganization);


					if (viewModelOrganization != null) {
						// read mViewModel.getOrganization().getValue()
						viewModelOrganizationInverseViewModelOrganization = viewModelOrganization.getValue();
					}
				}
			}
			if ((dirtyFlags & 0x1808L) != 0) {

					// read mViewModel.getMobileUnbound()
					viewModelMobileUnbound = null;
				if ((dirtyFlags & 0x1808L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getMobileUnbound()
						viewModelMobileUnbound = mViewModel.getMobileUnbound();
					}
					updateLiveDataRegistration(3, viewModelMobileUnbound);


					// read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.getMobileUnbound().getValue())
					viewModelMobileUnbound1 = ViewDataBinding.safeUnbox(viewModelMobileUnbound != null ? viewModelMobileUnbound.getValue() : null);
					if ((dirtyFlags & 0x1808L) != 0) {
						if (viewModelMobileUnbound1) {
							// These branch bits are set only in the local copy; mDirtyFlags is not
							// changed by them.
							dirtyFlags |= 0x10000L;
						}
						else {
							dirtyFlags |= 0x8000L;
						}
					}
					viewModelMobileUnboundViewVISIBLEViewGONE = viewModelMobileUnbound1 ? View.VISIBLE : View.GONE;
				}
			}
			// Mask 0x1800 has no bit of its own because getNewUser() is not observed. Only a new
			// view model or a full invalidation reaches this block.
			if ((dirtyFlags & 0x1800L) != 0) {

				// read mViewModel.getNewUser()
				viewModelNewUser = ViewDataBinding.safeUnbox(mViewModel != null ? mViewModel.getNewUser() : false);
				if ((dirtyFlags & 0x1800L) != 0) {
					if (viewModelNewUser) {
						dirtyFlags |= 0x4000L;
					}
					else {
						dirtyFlags |= 0x2000L;
					}
				}

					// read mViewModel.getNewUser() ? View.VISIBLE : View.GONE
					viewModelNewUserViewVISIBLEViewGONE = viewModelNewUser ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x1820L) != 0) {

					// read mViewModel.getTitleTip()
					viewModelTitleTip = null;
				if ((dirtyFlags & 0x1820L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getTitleTip()
						viewModelTitleTip = mViewModel.getTitleTip();
					}
					updateLiveDataRegistration(5, viewModelTitleTip);


					if (viewModelTitleTip != null) {
						// read mViewModel.getTitleTip().getValue()
						viewModelTitleTipInverseViewModelTitleTip = viewModelTitleTip.getValue();
					}
				}
			}
			if ((dirtyFlags & 0x1840L) != 0) {

					// read mViewModel.getMobileTip()
					viewModelMobileTip = null;
				if ((dirtyFlags & 0x1840L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getMobileTip()
						viewModelMobileTip = mViewModel.getMobileTip();
					}
					updateLiveDataRegistration(6, viewModelMobileTip);


					if (viewModelMobileTip != null) {
						// read mViewModel.getMobileTip().getValue()
						viewModelMobileTipInverseViewModelMobileTip = viewModelMobileTip.getValue();
					}
				}
			}
			if ((dirtyFlags & 0x1880L) != 0) {

					// read mViewModel.getCommitEnabled()
					viewModelCommitEnabled = null;
				if ((dirtyFlags & 0x1880L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getCommitEnabled()
						viewModelCommitEnabled = mViewModel.getCommitEnabled();
					}
					updateLiveDataRegistration(7, viewModelCommitEnabled);


					// read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.getCommitEnabled().getValue())
					commitEnabled = ViewDataBinding.safeUnbox(viewModelCommitEnabled != null ? viewModelCommitEnabled.getValue() : null);
				}
			}
			if ((dirtyFlags & 0x1900L) != 0) {

					// read mViewModel.getBirthdateText()
					viewModelBirthdateText = null;
				if ((dirtyFlags & 0x1900L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getBirthdateText()
						viewModelBirthdateText = mViewModel.getBirthdateText();
					}
					updateLiveDataRegistration(8, viewModelBirthdateText);


					if (viewModelBirthdateText != null) {
						// read mViewModel.getBirthdateText().getValue()
						viewModelBirthdateTextInverseViewModelBirthdateText = viewModelBirthdateText.getValue();
					}
				}
			}
			if ((dirtyFlags & 0x1a00L) != 0) {

					// read mViewModel.getTrueName()
					viewModelTrueName = null;
				if ((dirtyFlags & 0x1a00L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getTrueName()
						viewModelTrueName = mViewModel.getTrueName();
					}
					updateLiveDataRegistration(9, viewModelTrueName);


					if (viewModelTrueName != null) {
						// read mViewModel.getTrueName().getValue()
						viewModelTrueNameInverseViewModelTrueName = viewModelTrueName.getValue();
					}
				}
			}
			if ((dirtyFlags & 0x1c00L) != 0) {

					// read mViewModel.getNickname()
					viewModelNickname = null;
				if ((dirtyFlags & 0x1c00L) != 0) {
					if(mViewModel != null) {
						// read mViewModel.getNickname()
						viewModelNickname = mViewModel.getNickname();
					}
					updateLiveDataRegistration(10, viewModelNickname);


					if (viewModelNickname != null) {
						// read mViewModel.getNickname().getValue()
						viewModelNicknameInverseViewModelNickname = viewModelNickname.getValue();
					}
				}
			}
		}
		if ((dirtyFlags & 0x1820L) != 0) {

			// TextViewBindingAdapter.setText leaves a view alone when its text is unchanged. This
			// keeps the write-back listeners from echoing a value the user just typed back into
			// the model.
			TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleTipInverseViewModelTitleTip);
		}
		if ((dirtyFlags & 0x1802L) != 0) {

			TextViewBindingAdapter.setText(this.mNameView, viewModelSexInverseViewModelSex);
		}
		// Watchers and click listeners are attached only on a full invalidation, which the
		// constructor triggers. They read mViewModel when they fire, so a new view model needs no
		// re-attachment.
		if ((dirtyFlags & 0x1000L) != 0) {

			// Only the inverse listener is passed, so each text change in a view runs the listener
			// that copies that view's text into its LiveData.
			TextViewBindingAdapter.setTextWatcher(this.mNameView, null, null, null, mJTextChanged);
			TextViewBindingAdapter.setTextWatcher(this.mMobileView, null, null, null, mKTextChanged);
			TextViewBindingAdapter.setTextWatcher(this.mOrganizationView, null, null, null, mLTextChanged);
			TextViewBindingAdapter.setTextWatcher(this.mGenderView, null, null, null, mMTextChanged);
			TextViewBindingAdapter.setTextWatcher(this.mBirthdateView, null, null, null, mNTextChanged);
			TextViewBindingAdapter.setTextWatcher(this.mSchoolView, null, null, null, mOTextChanged);
			this.identityCardItem.setOnClickListener(mClickListener6);
			this.studentItem.setOnClickListener(mClickListener5);
			this.schoolItem.setOnClickListener(mClickListener2);
			this.gradeItem.setOnClickListener(mClickListener3);
			this.classItem.setOnClickListener(mClickListener1);
			this.nameItem.setOnClickListener(mClickListener4);
			this.statusText.setOnClickListener(mClickListener8);
			this.divider.setOnClickListener(mClickListener7);
		}
		if ((dirtyFlags & 0x1900L) != 0) {

			// mMobileView shows getBirthdateText(), and mKTextChanged writes its edits back there.
			TextViewBindingAdapter.setText(this.mMobileView, viewModelBirthdateTextInverseViewModelBirthdateText);
		}
		if ((dirtyFlags & 0x1c00L) != 0) {

			// mOrganizationView shows getNickname(), and mLTextChanged writes its edits back
			// there.
			TextViewBindingAdapter.setText(this.mOrganizationView, viewModelNicknameInverseViewModelNickname);
		}
		if ((dirtyFlags & 0x1840L) != 0) {

			// mGenderView takes getMobileTip() as its hint, while its text comes from getMobile()
			// just below.
			this.mGenderView.setHint(viewModelMobileTipInverseViewModelMobileTip);
		}
		if ((dirtyFlags & 0x1801L) != 0) {

			TextViewBindingAdapter.setText(this.mGenderView, viewModelMobileInverseViewModelMobile);
		}
		if ((dirtyFlags & 0x1a00L) != 0) {

			// mBirthdateView shows getTrueName(), and mNTextChanged writes its edits back there.
			TextViewBindingAdapter.setText(this.mBirthdateView, viewModelTrueNameInverseViewModelTrueName);
		}
		if ((dirtyFlags & 0x1804L) != 0) {

			// mSchoolView shows getOrganization(), and mOTextChanged writes its edits back there.
			TextViewBindingAdapter.setText(this.mSchoolView, viewModelOrganizationInverseViewModelOrganization);
		}
		if ((dirtyFlags & 0x1808L) != 0) {

			// schoolItem is shown only while getMobileUnbound() holds true.
			this.schoolItem.setVisibility(viewModelMobileUnboundViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x1880L) != 0) {

			this.statusText.setEnabled(commitEnabled);
		}
		if ((dirtyFlags & 0x1800L) != 0) {

			// divider is visible only when getNewUser() is true for the current view model.
			this.divider.setVisibility(viewModelNewUserViewVISIBLEViewGONE);
		}
		// The header's bindings run on each pass, even when none of this binding's own bits were
		// set.
		this.header.executePendingBindings();
	}

	/**
	 * The view model is read at tap time, so a tap reaches whichever model was set last.
	 */
	@Override
	public final void onItemClick(int id, View paramView) {
		// mViewModel
		ActivityStudentIdentification.IdentificationViewModel mViewModel = StudentIdentificationBinding2.this.mViewModel;
		// mViewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// mViewModel != null
		viewModelJavaLangObjectNull = (mViewModel) != (null);
		// All eight ids act the same way: the clicked view's own id is passed to
		// mViewModel.onClick. Clicks are dropped when the view model or the view is null.
		switch (id) {
			case 1: {
				if (viewModelJavaLangObjectNull) {

					if(paramView != null) {
						// paramView.getId()
						paramView.getId();
						mViewModel.onClick(paramView.getId());
					}
				}
				break;
			}
			case 2: {
				if (viewModelJavaLangObjectNull) {

					if(paramView != null) {
						// paramView.getId()
						paramView.getId();
						mViewModel.onClick(paramView.getId());
					}
				}
				break;
			}
			case 3: {
				if (viewModelJavaLangObjectNull) {

					if(paramView != null) {
						// paramView.getId()
						paramView.getId();
						mViewModel.onClick(paramView.getId());
					}
				}
				break;
			}
			case 4: {
				if (viewModelJavaLangObjectNull) {

					if(paramView != null) {
						// paramView.getId()
						paramView.getId();
						mViewModel.onClick(paramView.getId());
					}
				}
				break;
			}
			case 5: {
				if (viewModelJavaLangObjectNull) {

					if(paramView != null) {
						// paramView.getId()
						paramView.getId();
						mViewModel.onClick(paramView.getId());
					}
				}
				break;
			}
			case 6: {
				if (viewModelJavaLangObjectNull) {

					if(paramView != null) {
						// paramView.getId()
						paramView.getId();
						mViewModel.onClick(paramView.getId());
					}
				}
				break;
			}
			case 7: {
				if (viewModelJavaLangObjectNull) {

					if(paramView != null) {
						// paramView.getId()
						paramView.getId();
						mViewModel.onClick(paramView.getId());
					}
				}
				break;
			}
			case 8: {
				if (viewModelJavaLangObjectNull) {

					if(paramView != null) {
						// paramView.getId()
						paramView.getId();
						mViewModel.onClick(paramView.getId());
					}
				}
				break;
			}
		}
	}
	/* flag mapping
		flag 0 (0x1L): mViewModel.getMobile()
		flag 1 (0x2L): mViewModel.getSex()
		flag 2 (0x4L): mViewModel.getOrganization()
		flag 3 (0x8L): mViewModel.getMobileUnbound()
		flag 4 (0x10L): header
		flag 5 (0x20L): mViewModel.getTitleTip()
		flag 6 (0x40L): mViewModel.getMobileTip()
		flag 7 (0x80L): mViewModel.getCommitEnabled()
		flag 8 (0x100L): mViewModel.getBirthdateText()
		flag 9 (0x200L): mViewModel.getTrueName()
		flag 10 (0x400L): mViewModel.getNickname()
		flag 11 (0x800L): mViewModel
		flag 12 (0x1000L): null
		flag 13 (0x2000L): mViewModel.getNewUser() is false
		flag 14 (0x4000L): mViewModel.getNewUser() is true
		flag 15 (0x8000L): mViewModel.getMobileUnbound() is false
		flag 16 (0x10000L): mViewModel.getMobileUnbound() is true
	flag mapping end*/
}
