/*
 * Turns an answer view model into the state of one answer row. executeBindings reads each LiveData
 * the model exposes, derives text, image resources and visibilities from them, and writes only the
 * views whose dirty bits are set. The bits are filled by onFieldChange when an observed LiveData
 * changes, by setViewModel when the model is swapped, and by invalidateAll for the first full
 * pass; requestRebind then schedules executeBindings. Five PositionClickListener callbacks all
 * route clicks to onItemClick, which forwards the clicked view's id to the model's onClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ClickHandler;

/**
 * Binds an answer row (viewholder_answer) to the AnswerViewModel the screen hands it: userAvatar,
 * userNickname, examineIcon (cover) and passerbyIcon images, content, showFold/expanded for the fold
 * text, footTime (selected while liked) and footNum. Bits 0x1 to 0x100 and 0x400 are its
 * LiveData fields, 0x200 is the handler, 0x800 is a full rebind, and higher bits only record the
 * branches taken.
 */
public class QuestionDetailsBinding8 extends QuestionDetailsBinding7 implements ClickHandler {
	/**
	 * Ids of the views that carry no binding expression, mapped to slots 10 to 12 of the array
	 * mapBindings fills; slots 0 to 9 are the bound views handed to the superclass and kept here.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Pending-change bits, read and cleared under this object's lock; the -1 start value is
	 * replaced by 0x800 when the constructor calls invalidateAll.
	 */
	public long mDirtyFlags = -1L;
	public final RelativeLayout mboundView0;
	public final ImageView mboundView4;
	/**
	 * Each callback carries a position from 1 to 5 that onItemClick receives: avatar 1, count 2,
	 * title 3, fold 4, time 5.
	 */
	public final View.OnClickListener mCallback5;
	public final View.OnClickListener mCallback1;
	public final View.OnClickListener mCallback3;
	public final View.OnClickListener mCallback2;
	public final View.OnClickListener mCallback4;
	static {
		sViewsWithIds.put(R.id.recyclerView_supplements, 10);
		sViewsWithIds.put(R.id.space_time, 11);
		sViewsWithIds.put(R.id.recyclerView_btns, 12);
	}

 public QuestionDetailsBinding8(DataBindingComponent bindingComponent, View root) {
 	// Resolves 13 view slots from the root, with sViewsWithIds supplying the untagged ones, then
 	// passes the array to the private constructor.
 	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
 }

 private QuestionDetailsBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
 	// 11 is the number of observable field slots, ids 0 to 10, used by updateRegistration and
 	// updateLiveDataRegistration below.
 	super(bindingComponent, root, 11, (ImageView) bindings[3], (CircleImageView) bindings[1], (RecyclerViewDisabledToScroll) bindings[12],
 			(RecyclerViewDisabledToScroll) bindings[10], (Space) bindings[7], (Space) bindings[11], (TextView) bindings[5],
 			(TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[9]);
 	// Clears the tag each bound view carried for mapBindings.
 	this.coverImage.setTag(null);
 	this.avatarImage.setTag(null);
 	this.mboundView0 = (RelativeLayout) bindings[0];
 	this.mboundView0.setTag(null);
 	this.mboundView4 = (ImageView) bindings[4];
 	this.mboundView4.setTag(null);
 	this.foldSpace.setTag(null);
 	this.titleText.setTag(null);
 	this.foldText.setTag(null);
 	this.timeText.setTag(null);
 	this.countText.setTag(null);
 	this.nameText.setTag(null);
 	// Stores this binding on the root under R.id.dataBinding so it can be fetched from the view.
 	root.setTag(R.id.dataBinding, this);
 	this.mCallback5 = new PositionClickListener(this, 5);
 	this.mCallback1 = new PositionClickListener(this, 1);
 	this.mCallback3 = new PositionClickListener(this, 3);
 	this.mCallback2 = new PositionClickListener(this, 2);
 	this.mCallback4 = new PositionClickListener(this, 4);
 	// Sets bit 0x800, so the first executeBindings runs every block and attaches the click
 	// listeners.
 	invalidateAll();
 }

 @Override
 public void setViewModel(ActivityQuestionDetails.AnswerViewModel value) {
 	// Field id 9 watches the model itself. A change marks 0x200, which every mask in
 	// executeBindings includes, so the whole row is rebound from the new model.
 	this.updateRegistration(9, value);
 	this.handler = value;
 	synchronized(this) {
 		this.mDirtyFlags |= 0x200L;
 	}
 	// 2 is the same variable id that setVariable accepts.
 	notifyPropertyChanged(2);
 	requestRebind();
 }

 @Override
 public final void onItemClick(int n, View view) {
 	ActivityQuestionDetails.AnswerViewModel absClickEventHandlerEight;
 	// Every position does the same thing: the clicked view's id, not the position, tells the model
 	// which part of the row was tapped. A click that arrives before a model is set, or without a
 	// view, is dropped.
 	switch (n) {
         case 1: {
             absClickEventHandlerEight = this.handler;
             if (absClickEventHandlerEight != null && view != null) {
                 view.getId();
                 absClickEventHandlerEight.onClick(view.getId());
             }
             break;
         }
         case 2: {
             absClickEventHandlerEight = this.handler;
             if (absClickEventHandlerEight != null && view != null) {
                 view.getId();
                 absClickEventHandlerEight.onClick(view.getId());
             }
             break;
         }
         
         case 3:{
             absClickEventHandlerEight = this.handler;
             if (absClickEventHandlerEight != null && view != null) {
                 view.getId();
                 absClickEventHandlerEight.onClick(view.getId());
             }
             break;
         }
         
         case 4:{
             absClickEventHandlerEight = this.handler;
             if (absClickEventHandlerEight != null && view != null) {
                 view.getId();
                 absClickEventHandlerEight.onClick(view.getId());
             }
             break;
         }
         case 5:{
             absClickEventHandlerEight = this.handler;
             if (absClickEventHandlerEight != null && view != null) {
                 view.getId();
                 absClickEventHandlerEight.onClick(view.getId());
             }
             break;
         }
     }
 }

 @Override
 public void executeBindings() {
 	long l1;
 	synchronized(this) {
 		// Snapshot and clear under the lock, so changes flagged while this pass runs set fresh
 		// bits and stay pending for the next pass.
 		l1 = this.mDirtyFlags;
 		this.mDirtyFlags = 0L;
 	}
 	ActivityQuestionDetails.AnswerViewModel handlerEight = this.handler;
 	CharSequence count = null;
 	CharSequence time;
 	boolean hasTime;
 	String string;
 	Integer cover;
 	int coverVisibility;
 	String avatarUrl;
 	CharSequence name;
 	boolean hasName;
 	CharSequence title;
 	int foldVisibility;
 	Boolean highlighted;
 	Integer avatar;
 	int avatarVisibility;
 	// 0xfff covers every field bit plus 0x200 and 0x800. Each block tests its own bit together
 	// with 0x200 and 0x800; for example, 0xa01 = 0x800 | 0x200 | 0x1. A new footTime value alone
 	// reruns only the time block, while a new model or invalidateAll reruns all of them.
 	if ((l1 & 0xfffL) != 0L) {
 		if ((l1 & 0xa01L) != 0L) {
 			LiveData liveData = null;
 			if (handlerEight != null) {
 				liveData = handlerEight.getFootTime();
 			}
     		// Registering on every pass moves the observer to the current model's LiveData, or
     		// drops it when the model is null.
     		updateLiveDataRegistration(0, liveData);
     		time = null;
     		if (liveData != null) {
     			time = (CharSequence)liveData.getValue();
     		}
     		hasTime = time != null;
     		// The high bits only record which branch was taken; 0x200000 later lets timeNotEmpty
     		// check the text length.
     		l1 |= hasTime ? 0x200000L : 0x100000L;
 		} else{
 			time = null;
 			hasTime = false;
 		}
 		if ((l1 & 0xa02L) != 0L) {
 			LiveData liveData = null;
 			if (handlerEight != null) {
 				liveData = handlerEight.getExpanded();
 			}
     		updateLiveDataRegistration(1, liveData);
     		// safeUnbox turns a missing model, LiveData or value into false, so the label then
     		// uses the unfold string; true picks the fold string.
     		boolean fold = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
     		l1 |= fold ? 134217728L : 67108864L;
     		Resources resources;
     		int labelId;
     		if (fold) {
     			resources = this.foldText.getResources();
     			labelId = R.string.fold;
     		} else {
     			resources = this.foldText.getResources();
     			labelId = R.string.unfold;
     		}
     		string = resources.getString(labelId);
     	} else{
     		string = null;
     	}
     	if ((l1 & 0xa04L) != 0L) {
     		LiveData liveData = null;
     		if (handlerEight != null) {
     			liveData = handlerEight.getExamineIcon();
     		}
         	updateLiveDataRegistration(2, liveData);
         	cover = null;
         	if (liveData != null) {
         		cover = (Integer)liveData.getValue();
         	}
         	boolean hasCover = cover != null;
         	l1 |= hasCover ? 33554432L : 16777216L;
         	// 0 is View.VISIBLE and 8 is View.GONE, so a null icon resource hides the cover image.
         	coverVisibility = hasCover ? 0 : 8;
     	} else {
     		cover = null;
     		coverVisibility = 0;
     	}
     	if ((l1 & 0xa08L) != 0L) {
     		LiveData liveData = null;
     		if (handlerEight != null) {
     			liveData = handlerEight.getUserAvatar();
     		}
         	updateLiveDataRegistration(3, liveData);
         	avatarUrl = null;
         	if (liveData != null) {
         		avatarUrl = (String)liveData.getValue();
         	}
     	} else {
     		avatarUrl = null;
     	}
     	if ((l1 & 0xa10L) != 0L) {
     		LiveData liveData = null;
     		if (handlerEight != null) {
     			liveData = handlerEight.getUserNickname();
     		}
         	updateLiveDataRegistration(4, liveData);
         	name = null;
         	if (liveData != null) {
         		name = (CharSequence)liveData.getValue();
         	}
         	hasName = name != null;
         	l1 |= hasName ? 0x2000L : 0x1000L;
     	} else {
     		name = null;
     		hasName = false;
     	}
     	if ((l1 & 0xa20L) != 0L) {
     		LiveData liveData = null;
     		if (handlerEight != null) {
     			liveData = handlerEight.getPasserbyIcon();
     		}
         	updateLiveDataRegistration(5, liveData);
         	avatar = null;
         	if (liveData != null) {
         		avatar = (Integer)liveData.getValue();
         	}
         	boolean hasAvatar = avatar != null;
         	l1 |= hasAvatar ? 524288L : 262144L;
         	avatarVisibility = hasAvatar ? 0 : 8;
     	} else {
     		avatar = null;
     		avatarVisibility = 0;
     	}
     	if ((l1 & 0xa40L) != 0L) {
     		LiveData liveData = null;
     		if (handlerEight != null) {
     			liveData = handlerEight.getContent();
     		}
         	updateLiveDataRegistration(6, liveData);
         	title = null;
         	if (liveData != null) {
         		title = (CharSequence)liveData.getValue();
         	}
     	} else {
     		title = null;
     	}
     	if ((l1 & 0xa80L) != 0L) {
     		LiveData liveData = null;
     		if (handlerEight != null) {
     			liveData = handlerEight.getShowFold();
     		}
         	updateLiveDataRegistration(7, liveData);
         	// A false or missing showFold hides both foldSpace and foldText.
         	boolean foldable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
         	l1 |= foldable ? 32768L : 16384L;
         	foldVisibility = foldable ? 0 : 8;
     	} else {
     		foldVisibility = 0;
     	}
     	if ((l1 & 0xb00L) != 0L) {
     		LiveData liveData = null;
     		if (handlerEight != null) {
     			liveData = handlerEight.getLiked();
     		}
         	updateLiveDataRegistration(8, liveData);
         	// A null liked value is passed to setSelected as is.
         	highlighted = null;
         	if (liveData != null) {
         		highlighted = (Boolean)liveData.getValue();
         	}
     	} else {
     		highlighted = null;
     	}
     	// 0xe00 pairs footNum's bit 0x400 with 0x200 and 0x800. When this block is skipped, count
     	// stays null and countText is not written.
     	if ((l1 & 0xe00L) != 0L) {
     		LiveData liveData = null;
     		if (handlerEight != null) {
     			liveData = handlerEight.getFootNum();
     		}
         	updateLiveDataRegistration(10, liveData);
         	if (liveData != null) {
         		count = (CharSequence)liveData.getValue();
         	}
     	}
 	} else {
 		// With no bit set, these defaults are never used, because every view write below tests a
 		// mask inside 0xfff.
 		avatar = null;
 		time = null;
 		string = null;
 		title = null;
 		avatarUrl = null;
 		highlighted = null;
 		name = null;
 		cover = null;
 		count = null;
 		foldVisibility = 0;
 		avatarVisibility = 0;
 		hasTime = false;
 		hasName = false;
 		coverVisibility = 0;
 	}

 	// A name is shown only when it is present and non-empty. Null gives hasName false; "" sets
 	// 0x2000 but has length 0. In both cases the name view ends up GONE.
 	boolean nameNotEmpty = (l1 & 0x2000L) != 0L && (name != null ? name.length() : 0) > 0;
 	boolean timeNotEmpty = (l1 & 0x200000L) != 0L && (time != null ? time.length() : 0) > 0;

 	int nameVisibility;
 	if ((l1 & 0xa10L) != 0L) {
 		if (!hasName) {
 			nameNotEmpty = false;
 		}
 		l1 |= nameNotEmpty ? 8388608L : 4194304L;
 		nameVisibility = nameNotEmpty ? 0 : 8;
 	} else {
 		nameVisibility = 0;
 	}

 	int timeVisibility;
 	if ((l1 & 0xa01L) != 0L) {
 		if (!hasTime) {
 			timeNotEmpty = false;
 		}
 		l1 |= timeNotEmpty ? 131072L : 65536L;
 		timeVisibility = timeNotEmpty ? 0 : 8;
 	} else {
 		timeVisibility = 0;
 	}

 	if ((l1 & 0xa04L) != 0L) {
 		// setImageRes gets a resource id that may be null; the visibility set right after hides
 		// the image in that case.
 		BindingAdapters.setImageRes(this.coverImage, cover);
 		this.coverImage.setVisibility(coverVisibility);
 	}

 	if ((l1 & 0xa08L) != 0L) {
 		// loadAvatar gets the url string unchanged, including null.
 		BindingAdapters.loadAvatar(this.avatarImage, avatarUrl);
 	}

 	// Listeners are attached only on the full-rebind bit, because the callbacks are final and
 	// don't depend on the model.
 	if ((l1 & 0x800L) != 0L) {
 		this.avatarImage.setOnClickListener(mCallback1);
 		this.titleText.setOnClickListener(mCallback3);
 		this.foldText.setOnClickListener(mCallback4);
 		this.timeText.setOnClickListener(mCallback5);
 		this.countText.setOnClickListener(mCallback2);
 	}

 	if ((l1 & 0xa20L) != 0L) {
 		// passerbyIcon drives mboundView4 the same way examineIcon drives the cover image.
 		BindingAdapters.setImageRes(this.mboundView4, avatar);
 		this.mboundView4.setVisibility(avatarVisibility);
 	}

 	if ((l1 & 0xa80L) != 0L) {
 		this.foldSpace.setVisibility(foldVisibility);
 		this.foldText.setVisibility(foldVisibility);
 	}

 	if ((l1 & 0xa40L) != 0L) {
 		TextViewBindingAdapter.setText(this.titleText, title);
 	}

 	if ((l1 & 0xa02L) != 0L) {
 		TextViewBindingAdapter.setText(this.foldText, string);
 	}

 	if ((l1 & 0xb00L) != 0L) {
 		// A liked value marks the time text as selected.
 		BindingAdapters.setSelected(this.timeText, highlighted);
 	}

 	if ((l1 & 0xa01L) != 0L) {
 		this.timeText.setVisibility(timeVisibility);
 		TextViewBindingAdapter.setText(this.timeText, time);
 	}

 	if ((l1 & 0xe00L) != 0L) {
 		TextViewBindingAdapter.setText(this.countText, count);
 	}

 	if ((l1 & 0xa10L) != 0L) {
 		TextViewBindingAdapter.setText(this.nameText, name);
 		this.nameText.setVisibility(nameVisibility);
 	}
 }

 @Override
 public boolean hasPendingBindings() {
 	synchronized(this) {
 		// True while any bit is waiting for executeBindings.
 		if(this.mDirtyFlags != 0)
 			return true;
 		else
 			return false;
 	}
 }

 @Override
 public void invalidateAll() {
 	synchronized(this) {
 		// Assigns rather than ORs, since 0x800 alone already makes every block run.
 		this.mDirtyFlags = 2048L;
 	}
 	this.requestRebind();
 }

 @Override
 public boolean onFieldChange(int n, Object var2, int n2) {
 	// n is the local field id given at registration, so case k sets bit 1 << k, and case 9 sets
 	// the model's bit 0x200. Only field id 0 marks a bit, and returning true asks for a rebind.
 	switch(n) {
 		case 0: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 1L;
 				}
 				return true;
 			}else
 				return false;
 		case 1: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 2L;
 				}
 				return true;
 			}else
 				return false;
 		case 2: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 4L;
 				}
 				return true;
 			}else
 				return false;
 		case 3: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 8L;
 				}
 				return true;
 			}else
 				return false;
 		case 4: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 16L;
 				}
 				return true;
 			}else
 				return false;
 		case 5: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 32L;
 				}
 				return true;
 			}else
 				return false;
 		case 6: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 64L;
 				}
 				return true;
 			}else
 				return false;
 		case 7: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 128L;
 				}
 				return true;
 			}else
 				return false;
 		case 8: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 256L;
 				}
 				return true;
 			}else
 				return false;
 		case 9: 
 			var2 = (ActivityQuestionDetails.AnswerViewModel)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 512L;
 				}
 				return true;
 			}else
 				return false;
 		case 10: 
 			var2 = (MutableLiveData)var2;
 			if(n2 == 0)  {
 				synchronized(this) {
 					this.mDirtyFlags |= 1024L;
 				}
 				return true;
 			}else
 				return false;
 		default: 
 			return false;
 	}
 }

 @Override
 public boolean setVariable(int variableId, Object value) {
 	boolean bl;
 	// 2 is the view-model variable id; any other id is reported as not handled.
 	if (2 == variableId) {
 		this.setViewModel((ActivityQuestionDetails.AnswerViewModel)value);
 		bl = true;
 	} else {
 		bl = false;
 	}
 	return bl;
 }
}
