/*
 * Binds one article item view to a FragmentArticles.ArticleViewModel: title, text, avatar, a cover
 * image shown for forum entries, and up to three pictures from an images list whose layout depends
 * on an integer type. Seven observed local fields feed bits 1 to 64 of mDirtyFlags, and bit 128 is
 * the initial pass from invalidateAll(). executeBindings() re-reads the changed values, then
 * derives extra branch bits on a local copy from the type and the list size to decide which image
 * slot gets which URL, and finally writes only the views whose masks were hit. Any click on the
 * row asks the view model to open the detail.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentArticles;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

public class FragmentArticlesItemBinding extends ArticlesHeaderBinding implements PositionClickListener.ClickHandler{

	public final ConstraintLayout rootLayout;
	public final Group articleGroup;
	public final ImageView coverImage;
	public final TextView contentText;
	/**
	 * Built with this binding as its ClickHandler and attached to rootLayout once, on the initial
	 * pass.
	 */
	public final View.OnClickListener clickListener;
	/**
	 * Bits: 1 title, 2 avatar, 4 images list, 8 text, 16 forum flag, 32 view model, 64 type, 128
	 * initial pass. The higher bits used in executeBindings() are only set on its local copy,
	 * never here.
	 */
	public long mDirtyFlags;

	public FragmentArticlesItemBinding(DataBindingComponent dataBindingComponent, View root) {
		// 12 slots: tagged views fill indices 0 to 9, while the Space and Barrier are found by id
		// through sViewsWithIds and land in slots 10 and 11.
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, null, sViewsWithIds));
	}

	// the views are mapped once and handed over to the superclass constructor
	private FragmentArticlesItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
		// 7 is the number of observed local fields, ids 0 to 6.
		super(dataBindingComponent, root, 7,  (Barrier) objs[11],  (CircleImageView) objs[8],  (MaskImageView) objs[6],  (MaskImageView) objs[2],  (MaskImageView) objs[3],  (MaskImageView) objs[4],  (Space) objs[10],  (TextView) objs[1]);
		// invalidateAll() at the end of the constructor replaces this with bit 128 alone.
		this.mDirtyFlags = -1L;
		// Only the tagged views have their tags cleared; the Space and Barrier, found by id, are
		// left as they are.
		super.avatar.setTag((Object)null);
		super.imageOne.setTag((Object)null);
		super.imageTwo.setTag((Object)null);
		super.imageThree.setTag((Object)null);
		super.imageFour.setTag((Object)null);
		this.rootLayout = (ConstraintLayout) objs[0];
		this.rootLayout.setTag((Object)null);
		this.articleGroup = (Group) objs[5];
		this.articleGroup.setTag((Object)null);
		this.coverImage = (ImageView) objs[7];
		this.coverImage.setTag((Object)null);
		this.contentText = (TextView) objs[9];
		this.contentText.setTag((Object)null);
		super.title.setTag((Object)null);
		// Storing the binding on the root view lets later lookups for this view return this same
		// binding instance.
		root.setTag(R.id.dataBinding, this);
		clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.space3, 10);
		sViewsWithIds.put(R.id.barrier2, 11);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true ;
		if (2 == variableId) {
			FragmentArticles.ArticleViewModel viewModel = (FragmentArticles.ArticleViewModel) variable;
			// Observing the view model as local field 5 makes its own change notifications set bit
			// 32 as well; every group in executeBindings() contains 32, so a new view model
			// re-runs all of them.
			updateRegistration(5, viewModel);
			this.viewModel = viewModel;
			synchronized(this) {
				mDirtyFlags |= 32L;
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
		// Each local id is the index passed to updateLiveDataRegistration() or
		// updateRegistration() in executeBindings(), and its handler raises bit 2 to the power of
		// that id, so id 6 (type) sets 64.
		switch (localFieldId) {
	        case 0 :
	            return onChangeViewModelTitle((MutableLiveData) object, fieldId);
	        case 1 :
	            return onChangeViewModelAvatar((MutableLiveData) object, fieldId);
	        case 2 :
	            return onChangeViewModelImages((ObservableArrayList) object, fieldId);
	        case 3 :
	            return onChangeViewModelContent((MutableLiveData) object, fieldId);
	        case 4 :
	            return onChangeViewModelIsForum((MutableLiveData) object, fieldId);
	        case 5 :
	            return onChangeViewModel((FragmentArticles.ArticleViewModel) object, fieldId);
	        case 6 :
	            return onChangeViewModelType((MutableLiveData) object, fieldId);
			default :
				return false;
		}
	}
	/**
	 * As in each handler below, only fieldId 0 marks the field dirty; any other fieldId returns
	 * false.
	 */
	private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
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
	private boolean onChangeViewModelAvatar(MutableLiveData ViewModelAvatar, int fieldId) {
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
	private boolean onChangeViewModelImages(ObservableArrayList ViewModelImages, int fieldId) {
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
	private boolean onChangeViewModelContent(MutableLiveData ViewModelContent, int fieldId) {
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
	private boolean onChangeViewModelIsForum(MutableLiveData ViewModelIsForum, int fieldId) {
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
	private boolean onChangeViewModel(FragmentArticles.ArticleViewModel ViewModel, int fieldId) {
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
	private boolean onChangeViewModelType(MutableLiveData ViewModelType, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 64L;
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
			dirtyFlags = mDirtyFlags;
			// Snapshot and clear under the lock, so a change that lands while views are being
			// written stays pending for the next pass.
			mDirtyFlags = 0;
		}
		FragmentArticles.ArticleViewModel viewModel = this.viewModel;
		LiveData viewModelContent = null;
		java.lang.String viewModelAvatarGetValue = null;
		LiveData viewModelTitle = null;
		LiveData viewModelIsForum = null;
		LiveData viewModelAvatar = null;
		LiveData viewModelType = null;
		ObservableArrayList<java.lang.String> viewModelImages = null;
		java.lang.CharSequence viewModelContentGetValue = null;
		java.lang.CharSequence viewModelTitleGetValue = null;
		boolean viewModelIsForumGetValue = false;
		int viewModelIsForumViewVISIBLEViewGONEV = 0;
		boolean viewModelTypeGetValueEq4 = false;
		boolean viewModelTypeGetValueEq3 = false;
		int articleGroupVisibility = 0;
		int imageOneVisibility = 0;

		// Groups: 161 title, 162 avatar, 168 text, 176 forum flag, 228 type. Each is its field's
		// bit plus 32 and 128, and the type group also takes bit 4, so a change in the images list
		// re-reads the type needed to place the pictures.
		if ((dirtyFlags & 255L) != 0) {
			if ((dirtyFlags & 161L) != 0) {
				if (viewModel != null) {
					viewModelTitle = viewModel.getTitle();
				}
				updateLiveDataRegistration(0, viewModelTitle);

				if (viewModelTitle != null) {
					viewModelTitleGetValue = (java.lang.CharSequence) viewModelTitle.getValue();
				}
			}
			if ((dirtyFlags & 162L) != 0) {
				if (viewModel != null) {
					viewModelAvatar = viewModel.getAvatar();
				}
				updateLiveDataRegistration(1, viewModelAvatar);

				if (viewModelAvatar != null) {
					viewModelAvatarGetValue = (java.lang.String) viewModelAvatar.getValue();
				}
			}
			if ((dirtyFlags & 168L) != 0) {
				if (viewModel != null) {
					viewModelContent = viewModel.getText();
				}
				updateLiveDataRegistration(3, viewModelContent);

				if (viewModelContent != null) {
					viewModelContentGetValue = (java.lang.CharSequence) viewModelContent.getValue();
				}
			}
			if ((dirtyFlags & 176L) != 0) {
				if (viewModel != null) {
					viewModelIsForum = viewModel.isForumType();
				}
				updateLiveDataRegistration(4, viewModelIsForum);

				viewModelIsForumGetValue = ViewDataBinding.safeUnbox(viewModelIsForum != null ? (java.lang.Boolean) viewModelIsForum.getValue() : null);


				if ((dirtyFlags & 176L) != 0) {
					if(viewModelIsForumGetValue){
						dirtyFlags |= 512L;
						viewModelIsForumViewVISIBLEViewGONEV = android.view.View.VISIBLE;
					} else{
						dirtyFlags |= 256L;
						viewModelIsForumViewVISIBLEViewGONEV = android.view.View.GONE;
					}
				}
			}
			if ((dirtyFlags & 228L) != 0) {
				if (viewModel != null) {
					viewModelType = viewModel.getType();
				}
				updateLiveDataRegistration(6, viewModelType);

				// A null type reads through safeUnbox() as 0, which is neither 3 nor 4, so both image
				// layouts are hidden.
				int viewModelTypeGetValue = ViewDataBinding.safeUnbox(viewModelType != null ? (java.lang.Integer) viewModelType.getValue() : null);

				viewModelTypeGetValueEq4 = (viewModelTypeGetValue) == (4);
				viewModelTypeGetValueEq3 = (viewModelTypeGetValue) == (3);

				if ((dirtyFlags & 228L) != 0) {
					// For type 4, bits 2048 and 32768 allow reading the third and second image and
					// 33554432 the first; for any other type the neighbouring lower bits are set
					// instead. Bit 536870912, set below for type 3, also allows reading the first
					// image.
					if(viewModelTypeGetValueEq4){
						dirtyFlags |= 2048L | 32768L | 33554432L;
					} else{
						dirtyFlags |= 1024L | 16384L | 16777216L;
					}
				}
				if ((dirtyFlags & 224L) != 0) {
					dirtyFlags |= viewModelTypeGetValueEq4 ? 134217728L : 67108864L;
				}
				if ((dirtyFlags & 224L) != 0) {
					dirtyFlags |= viewModelTypeGetValueEq3 ? 524288L : 262144L;
				}
				if ((dirtyFlags & 228L) != 0) {
					dirtyFlags |= viewModelTypeGetValueEq3 ? 536870912L : 268435456L;
				}
				// type 4 shows the image group, type 3 the single first image
				if ((dirtyFlags & 224L) != 0) {
					articleGroupVisibility = viewModelTypeGetValueEq4 ? android.view.View.VISIBLE : android.view.View.GONE;
					imageOneVisibility = viewModelTypeGetValueEq3 ? android.view.View.VISIBLE : android.view.View.GONE;
				}
			}
		}

		boolean hasFirstImage = false;
		boolean hasThirdImage = false;
		boolean hasSecondImage = false;
		// 570460160 is 2048, 32768, 33554432 and 536870912, so the list is only read when the type
		// is 3 or 4. Example: type 4 with two images gives hasFirstImage and hasSecondImage true
		// and hasThirdImage false.
		if ((dirtyFlags & 570460160L) != 0) {
			if (viewModel != null) {
				viewModelImages = viewModel.getImages();
			}
			updateRegistration(2, viewModelImages);

			int viewModelImagesSize = viewModelImages != null ? viewModelImages.size() : 0;
			hasFirstImage = (dirtyFlags & 570425344L) != 0 && viewModelImagesSize > 0;
			hasThirdImage = (dirtyFlags & 2048L) != 0 && viewModelImagesSize > 2;
			hasSecondImage = (dirtyFlags & 32768L) != 0 && viewModelImagesSize > 1;
		}

		boolean showFirstImageInGroup = false;
		// Narrows the flags to the layout in use: the second and third images only for type 4, the
		// first image in imageOne only for type 3, and for type 4 the first image goes to the
		// group as showFirstImageInGroup.
		if ((dirtyFlags & 228L) != 0) {
			if (!viewModelTypeGetValueEq4) {
				hasThirdImage = false;
			}
			if (!viewModelTypeGetValueEq4) {
				hasSecondImage = false;
			}
			showFirstImageInGroup = viewModelTypeGetValueEq4 && hasFirstImage;
			if (!viewModelTypeGetValueEq3) {
				hasFirstImage = false;
			}
			// These bits tell the next block which URLs to fetch: 131072 the third, 8192 the
			// second, and 2097152 or 8388608 the first.
			dirtyFlags |= hasThirdImage ? 131072L : 65536L;
			if ((dirtyFlags & 228L) != 0) {
				dirtyFlags |= hasSecondImage ? 8192L : 4096L;
			}
			if ((dirtyFlags & 228L) != 0) {
				dirtyFlags |= showFirstImageInGroup ? 2097152L : 1048576L;
			}
			if ((dirtyFlags & 228L) != 0) {
				dirtyFlags |= hasFirstImage ? 8388608L : 4194304L;
			}
		} else {
			hasThirdImage = false;
			hasSecondImage = false;
			showFirstImageInGroup = false;
			hasFirstImage = false;
		}

		java.lang.String viewModelImagesGet1 = null;
		java.lang.String viewModelImagesGet0 = null;
		java.lang.String viewModelImagesGet2 = null;
		// 10625024 is 8388608, 2097152, 131072 and 8192, so the list is read again only when some
		// slot will show a picture; getFromList() gives null for a null list or an index outside
		// it.
		if ((dirtyFlags & 10625024L) != 0) {
			if (viewModel != null) {
				viewModelImages = viewModel.getImages();
			}
			updateRegistration(2, viewModelImages);

			viewModelImagesGet1 = (dirtyFlags & 8192L) != 0 && viewModelImages != null ? ViewDataBinding.getFromList(viewModelImages, 1) : null;
			if ((dirtyFlags & 10485760L) != 0 && viewModelImages != null) {
				viewModelImagesGet0 = ViewDataBinding.getFromList(viewModelImages, 0);
			}
			if ((dirtyFlags & 131072L) != 0 && viewModelImages != null) {
				viewModelImagesGet2 = ViewDataBinding.getFromList(viewModelImages, 2);
			}
		}

		java.lang.String groupFirstImage = null;
		// Slots not in use get null, so for type 3 only imageOne receives images[0], and for type
		// 4 imageTwo, imageThree and imageFour receive images[0], [1] and [2] as far as the list
		// reaches.
		if ((dirtyFlags & 228L) != 0) {
			if (!hasSecondImage) {
				viewModelImagesGet1 = null;
			}
			if (!hasThirdImage) {
				viewModelImagesGet2 = null;
			}
			groupFirstImage = showFirstImageInGroup ? viewModelImagesGet0 : null;
			if (!hasFirstImage) {
				viewModelImagesGet0 = null;
			}
		} else {
			viewModelImagesGet1 = null;
			groupFirstImage = null;
			viewModelImagesGet0 = null;
			viewModelImagesGet2 = null;
		}

		if ((dirtyFlags & 162L) != 0) {
			BindingAdapters.loadAvatar(this.avatar, viewModelAvatarGetValue);
		}
		// Visibility is rewritten for the view-model, type and initial-pass bits but not for bit
		// 4, since a list change alone does not alter which layout the type selects.
		if ((dirtyFlags & 224L) != 0) {
			this.imageOne.setVisibility(imageOneVisibility);
			this.articleGroup.setVisibility(articleGroupVisibility);
		}
		// Every slot is loaded on each pass of the type group, with null for any slot not in use.
		if ((dirtyFlags & 228L) != 0) {
			BindingAdapters.loadImage(this.imageOne, viewModelImagesGet0);
			BindingAdapters.loadImage(this.imageTwo, groupFirstImage);
			BindingAdapters.loadImage(this.imageThree, viewModelImagesGet1);
			BindingAdapters.loadImage(this.imageFour, viewModelImagesGet2);
		}
		if ((dirtyFlags & 128L) != 0) {
			// Bit 128 comes only from invalidateAll(), so the listener is attached once.
			this.rootLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 176L) != 0) {
			// The cover image is visible only when the forum flag holds true; a null LiveData or
			// value counts as false.
			this.coverImage.setVisibility(viewModelIsForumViewVISIBLEViewGONEV);
		}
		if ((dirtyFlags & 168L) != 0) {
			TextViewBindingAdapter.setText(this.contentText, viewModelContentGetValue);
		}
		if ((dirtyFlags & 161L) != 0) {
			TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int id, android.view.View view){
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		FragmentArticles.ArticleViewModel viewModel = this.viewModel;



		// Any click calls openDetail(), whatever view or id was passed, as long as a view model is
		// bound and the view is not null.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull && view != null) {



			{
				// viewModel.openDetail()
				viewModel.openDetail();
			}
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Every group mask contains 128, so the next executeBindings() rewrites every view
				// and attaches the click listener.
				mDirtyFlags = 128;
		}
		requestRebind();
	}

}
