/*
 * Binds one related-article row. It reads six LiveData fields of a RelatedArticleItemViewModel
 * into a cover image, an avatar, two text views and four dividers, and turns taps on the tag area
 * into a request to open another article. Each setter and change callback ORs a bit into
 * mDirtyFlags under the object lock. executeBindings then takes a snapshot, clears the field and
 * redoes only the work whose mask meets the snapshot. The slot numbers 0–6 given to
 * updateLiveDataRegistration and updateRegistration are the same numbers onFieldChange switches
 * on, so the three places must stay in step.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * The PositionClickListener built in the constructor calls back into onItemClick through this
 * interface, passing its fixed command number.
 */
public class ArticleDetailBinding4 extends ArticleDetailBinding3
		implements app.ui.click.PositionClickListener.ClickHandler {

	// views
	@NonNull
	public final android.widget.LinearLayout articleLayout;
	/**
	 * The dividers work in pairs: divider1 and divider2 follow item.isFirst, and divider3 and
	 * divider4 follow item.isLast. Each is VISIBLE when its flag is true and GONE otherwise.
	 */
	@NonNull
	public final View divider1;
	@NonNull
	public final View divider2;
	@NonNull
	public final android.widget.RelativeLayout tagContainer;
	@NonNull
	public final android.widget.TextView titleView;
	@NonNull
	public final View divider3;
	@NonNull
	public final View divider4;
	/**
	 * Built once with command 1. It is attached to tagContainer only when the full-invalidation
	 * bit 0x80 is set, because the listener object never changes.
	 */
	@Nullable
	public final android.view.View.OnClickListener clickListener1;

	/**
	 * Collects the 10 tagged views under root into an array, with no included layouts and no id
	 * map, and passes it to the private constructor.
	 */
	public ArticleDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
	}

	private ArticleDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 7 is the number of observable slots (0–6) this binding registers. The three cast
		// views fill fields held by the superclass.
		super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[5]
                , (com.welvefen.ddstudy.view.CircleImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
		// Clearing the tag removes the layout marker that mapBindings matched on.
		this.coverImage.setTag(null);
		this.authorAvatar.setTag(null);
		this.articleLayout = (android.widget.LinearLayout) bindings[0];
		this.articleLayout.setTag(null);
		this.divider1 = (View) bindings[1];
		this.divider1.setTag(null);
		this.divider2 = (View) bindings[2];
		this.divider2.setTag(null);
		this.tagContainer = (android.widget.RelativeLayout) bindings[3];
		this.tagContainer.setTag(null);
		this.titleView = (android.widget.TextView) bindings[7];
		this.titleView.setTag(null);
		this.divider3 = (View) bindings[8];
		this.divider3.setTag(null);
		this.divider4 = (View) bindings[9];
		this.divider4.setTag(null);
		this.authorName.setTag(null);
		// Storing this binding on the root under the dataBinding id lets the root view be mapped
		// back to its binding.
		root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
		// listeners
		clickListener1 = new app.ui.click.PositionClickListener(this, 1);
		// Field initializers run before this body, so mDirtyFlags first holds all ones.
		// invalidateAll then overwrites it with 0x80 alone and schedules the first pass.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 2 is the only one accepted; any other id returns false. A value of the wrong
		// class fails the cast with ClassCastException.
		if (2 == variableId) {
			setItem((com.welvefen.ddstudy.android.activity.ActivityArticleDetail.RelatedArticleItemViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable com.welvefen.ddstudy.android.activity.ActivityArticleDetail.RelatedArticleItemViewModel Item) {
		// Slot 6 observes the item object itself, which is why onFieldChange has a case 6.
		// Registering a new item replaces the observer on the old one.
		updateRegistration(6, Item);
		this.item = Item;
		synchronized(this) {
			// Bit 0x40 is part of every property mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so
			// swapping the item recomputes all six bound values.
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
    public final void onItemClick(int command, android.view.View view) {
              // The command is not checked because this binding creates a single listener.
              com.welvefen.ddstudy.android.activity.ActivityArticleDetail.RelatedArticleItemViewModel item = this.item;
            
            
            boolean itemNotNull = false;
            itemNotNull  = (item) != (null);
            // A tap with no item, or with a null view, does nothing. Otherwise item.viewModel is
            // dereferenced directly, so it must be set on any item that can be clicked.
            if (itemNotNull && view != null) {
                view.getId();
                view.getId();
                    com.welvefen.ddstudy.android.activity.ActivityArticleDetail.ArticleDetailViewModel viewModel = item.viewModel;
                  java.lang.String tid = item.tid;
                // The Intent is published through the view model's LiveData, so whoever observes
                // it does the actual start. The item's tid goes into the "id" extra, and a null
                // tid gives a null extra.
                viewModel.getIntentOfStartingActivity().setValue(new Intent(viewModel.getApplication(), ActivityArticleDetail.class).putExtra("id", tid));
            }
    }

	@Override
	public void executeBindings() {
		// Reading and zeroing the flags in one locked step means a change arriving while views
		// update sets a fresh bit for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		androidx.lifecycle.LiveData itemIsFirst = null;
		androidx.lifecycle.LiveData itemAvatar = null;
		int itemIsLastViewVISIBLEGONE = 0;
		int itemIsFirstViewVISIBLEGONE = 0;
		boolean itemIsFirstSafeUnbox = false;
		com.welvefen.ddstudy.android.activity.ActivityArticleDetail.RelatedArticleItemViewModel item = this.item;
		java.lang.String itemTextGetValue = null;
		java.lang.Boolean itemIsFirstGetValue = null;
		androidx.lifecycle.LiveData itemImage = null;
		androidx.lifecycle.LiveData itemText = null;
		java.lang.Boolean itemIsLastGetValue = null;
		androidx.lifecycle.LiveData itemIsLast = null;
		java.lang.String itemImageGetValue = null;
		androidx.lifecycle.LiveData itemTitle = null;
		java.lang.String itemAvatarGetValue = null;
		java.lang.String itemTitleGetValue = null;
		boolean itemIsLastSafeUnbox = false;

		// Run dirty field expressions and stash results.
		if ((dirtyFlags & 0xffL) != 0) {
			// Mask 0xc1 is isFirst's bit 0x1 plus the item bit 0x40 and the full bit 0x80.
			// Example: only isFirst changes, so the snapshot is 0x1. This block runs, but 0x1 &
			// 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 are all zero, so the other five reads are skipped.
			if ((dirtyFlags & 0xc1L) != 0) {

					if (item != null) {
						// read Item.isFirst
						itemIsFirst = item.isFirst;
					}
				// Registering slot 0 on each pass moves the observer to whatever LiveData the
				// current item holds. With no item the value is null and the slot is cleared.
				updateLiveDataRegistration(0, itemIsFirst);


				if (itemIsFirst != null) {
					// read Item.isFirst.getValue()
					itemIsFirstGetValue = (java.lang.Boolean) itemIsFirst.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.isFirst.getValue())
				itemIsFirstSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemIsFirstGetValue);
			// These bits record which side of the isFirst ternary was taken. safeUnbox turns a
			// null value or a missing LiveData into false, which hides both top dividers.
			if((dirtyFlags & 0xc1L) != 0) {
				if(itemIsFirstSafeUnbox) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.isFirst.getValue()) ? View.VISIBLE : View.GONE
				itemIsFirstViewVISIBLEGONE = (itemIsFirstSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
			if ((dirtyFlags & 0xc2L) != 0) {

					if (item != null) {
						// read Item.image
						itemImage = item.image;
					}
				updateLiveDataRegistration(1, itemImage);


				// The string is handed to loadImage unchanged, null included.
				if (itemImage != null) {
					// read Item.image.getValue()
					itemImageGetValue = (java.lang.String) itemImage.getValue();
				}
			}
			if ((dirtyFlags & 0xc4L) != 0) {

					if (item != null) {
						// read Item.avatar
						itemAvatar = item.avatar;
					}
				updateLiveDataRegistration(2, itemAvatar);


				if (itemAvatar != null) {
					// read Item.avatar.getValue()
					itemAvatarGetValue = (java.lang.String) itemAvatar.getValue();
				}
			}
			if ((dirtyFlags & 0xc8L) != 0) {

					if (item != null) {
						// read Item.isLast
						itemIsLast = item.isLast;
					}
				updateLiveDataRegistration(3, itemIsLast);


				if (itemIsLast != null) {
					// read Item.isLast.getValue()
					itemIsLastGetValue = (java.lang.Boolean) itemIsLast.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.isLast.getValue())
				itemIsLastSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLastGetValue);
			// Same branch recording as for isFirst. A null isLast unboxes to false and hides
			// divider3 and divider4.
			if((dirtyFlags & 0xc8L) != 0) {
				if(itemIsLastSafeUnbox) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.isLast.getValue()) ? View.VISIBLE : View.GONE
				itemIsLastViewVISIBLEGONE = (itemIsLastSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
			// Mask 0xd0 is the text bit 0x10 plus the item and full bits.
			if ((dirtyFlags & 0xd0L) != 0) {

					if (item != null) {
						// read Item.text
						itemText = item.text;
					}
				updateLiveDataRegistration(4, itemText);


				if (itemText != null) {
					// read Item.text.getValue()
					itemTextGetValue = (java.lang.String) itemText.getValue();
				}
			}
			if ((dirtyFlags & 0xe0L) != 0) {

					if (item != null) {
						// read Item.title
						itemTitle = item.title;
					}
				updateLiveDataRegistration(5, itemTitle);


				if (itemTitle != null) {
					// read Item.title.getValue()
					itemTitleGetValue = (java.lang.String) itemTitle.getValue();
				}
			}
		}
		// Each apply check uses the same mask as its compute block, so a view is never updated
		// from a value left at its default by a skipped read.
		if ((dirtyFlags & 0xc2L) != 0) {
			BindingAdapters.loadImage(this.coverImage, itemImageGetValue);
		}
		if ((dirtyFlags & 0xc4L) != 0) {
			BindingAdapters.loadAvatar(this.authorAvatar, itemAvatarGetValue);
		}
		if ((dirtyFlags & 0xc1L) != 0) {
			this.divider1.setVisibility(itemIsFirstViewVISIBLEGONE);
			this.divider2.setVisibility(itemIsFirstViewVISIBLEGONE);
		}
		// Only invalidateAll sets 0x80, so the listener is attached on the first pass and after
		// each full invalidation.
		if ((dirtyFlags & 0x80L) != 0) {
			this.tagContainer.setOnClickListener(clickListener1);
		}
		if ((dirtyFlags & 0xd0L) != 0) {
			// titleView shows item.text, while authorName below shows item.title.
			TextViewBindingAdapter.setText(this.titleView, itemTextGetValue);
		}
		if ((dirtyFlags & 0xc8L) != 0) {
			this.divider3.setVisibility(itemIsLastViewVISIBLEGONE);
			this.divider4.setVisibility(itemIsLastViewVISIBLEGONE);
		}
		if ((dirtyFlags & 0xe0L) != 0) {
			TextViewBindingAdapter.setText(this.authorName, itemTitleGetValue);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Plain assignment replaces any pending bits with 0x80, and every mask in
				// executeBindings includes that bit.
				mDirtyFlags = 0x80L;
		}

		requestRebind();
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the registration slot. A true result tells the base binding the change
		// counts and a rebind should follow; unknown slots return false.
		switch (localFieldId) {
			case 0 :
				return onChangeItemIsFirst((MutableLiveData) object, fieldId);
			case 1 :
				return onChangeItemImage((MutableLiveData) object, fieldId);
			case 2 :
				return onChangeItemAvatar((MutableLiveData) object, fieldId);
			case 3 :
				return onChangeItemIsLast((MutableLiveData) object, fieldId);
			case 4 :
				return onChangeItemText((MutableLiveData) object, fieldId);
			case 5 :
				return onChangeItemTitle((MutableLiveData) object, fieldId);
			case 6 :
				return onChangeItem((com.welvefen.ddstudy.android.activity.ActivityArticleDetail.RelatedArticleItemViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeItemIsFirst(MutableLiveData ItemIsFirst, int fieldId) {
		// LiveData changes arrive with fieldId 0. Any other id leaves the flags alone and returns
		// false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemImage(MutableLiveData ItemImage, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemAvatar(MutableLiveData ItemAvatar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemIsLast(MutableLiveData ItemIsLast, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemText(MutableLiveData ItemText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemTitle(MutableLiveData ItemTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItem(com.welvefen.ddstudy.android.activity.ActivityArticleDetail.RelatedArticleItemViewModel Item, int fieldId) {
		// For the item object, only a whole-object change (fieldId 0) marks it dirty;
		// single-property notifications are ignored.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): item.isFirst
        flag 1 (0x2L): item.image
        flag 2 (0x4L): item.avatar
        flag 3 (0x8L): item.isLast
        flag 4 (0x10L): item.text
        flag 5 (0x20L): item.title
        flag 6 (0x40L): item
        flag 7 (0x80L): null
        flag 8 (0x100L): item.isLast ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.isLast ? View.VISIBLE : View.GONE
        flag 10 (0x400L): item.isFirst ? View.VISIBLE : View.GONE
        flag 11 (0x800L): item.isFirst ? View.VISIBLE : View.GONE
    flag mapping end*/
}
